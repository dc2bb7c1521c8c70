/*
 * Shows a consent screen that lists the privacy terms, links to the privacy policy and the service
 * agreement, and returns RESULT_OK or RESULT_CANCELED to its caller. All wiring happens in
 * onCreate. Two image views work as one checkbox backed by isAggree. The positive button accepts
 * only when that flag is set, then fades the root out and finishes when the fade ends, while the
 * negative button finishes at once. Every click handler reports the tap to SensorsData
 * auto-tracking after its own work.
 */
package com.brarevio.lotterymanNew.ui.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.CommonRequestMethod;
import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

public class PrivacyActivity extends Activity {

    /**
     * Loaded near the end of onCreate, but the positive button reads it only when tapped, after
     * onCreate has returned, so it is already set by then.
     */
    private Animation animationOut;
    /**
     * Starts false, so the positive button refuses until the user has tapped the not-agreed icon
     * once.
     */
    private boolean isAggree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        // On API 21 and up the layout extends under a transparent status bar. KitKat only has the
        // translucent-status flag, so it uses that, and older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (window.getDecorView() != null) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence both calls come before it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_privacy);
        TextView contentTv = findViewById(R.id.contentTv);
        final TextView readAgreeTv = findViewById(R.id.tvReadAgree);

        SpannableStringBuilder sb = new SpannableStringBuilder("本隐私政策将向您说明:\n");
        sb.append("1、根据相关法律法规要求，为了让您能够正常使用本APP主要功能，我们将申请获取您的手机系统设备权限，包括电话权限（为了识别手机设备，保证平台和用户的账户安全）、存储权限（图片上传、授权头像修改等功能所需的文件存取权限，降低流量消耗）、获取手机唯一码，您有权拒绝或者撤回授权；\n");
        sb.append("2、未经您同意，我们不会从第三方获取，共享或者对外提供您的信息；\n");
        sb.append("3、我们会采取安全防护措施来保护您的隐私。\n");
        contentTv.setText(sb);

        SpannableStringBuilder rb = new SpannableStringBuilder("请先阅读并同意《隐私政策》和《服务协议》");
        ClickableSpan clickableSpanprivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonOpenBrowserUtil.toPrivacy(new WeakReference<Context>(PrivacyActivity.this).get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        // Offsets count back from the end of the 20-character prompt. length-13 to length-7 (7 to
        // 13) covers the bracketed privacy-policy title, and length-6 to the end (14 to 20) covers
        // the bracketed service-agreement title. Rewording the text before the titles keeps the
        // spans right, but changing a title's length means changing these numbers.
        rb.setSpan(clickableSpanprivacy, rb.length() - 13, rb.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanuser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonOpenBrowserUtil.toAgreementIntro(new WeakReference<Context>(PrivacyActivity.this).get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        rb.setSpan(clickableSpanuser, rb.length() - 6, rb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        readAgreeTv.setText(rb);
        // Without LinkMovementMethod the TextView does not route touches to its ClickableSpans, so
        // the two links would not respond.
        readAgreeTv.setMovementMethod(LinkMovementMethod.getInstance());

        final ImageView aggree = findViewById(R.id.ivAggree);
        final ImageView noAggree = findViewById(R.id.ivNotAggree);
        // Only one of the two icons is visible at a time. Tapping the agreed icon clears the flag
        // and swaps to the not-agreed icon, and the listener below does the reverse.
        aggree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isAggree = false;
                aggree.setVisibility(View.INVISIBLE);
                noAggree.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        noAggree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isAggree = true;
                aggree.setVisibility(View.VISIBLE);
                noAggree.setVisibility(View.INVISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.positiveButton).setOnClickListener(v -> {
            if (isAggree) {
                // The result is set before the fade starts because finish() runs later, from
                // onAnimationEnd. The grant result goes out with the application context, which
                // stays valid after this activity finishes.
                setResult(RESULT_OK);
                findViewById(R.id.root).setBackgroundResource(R.color.alpha);
                findViewById(R.id.root).startAnimation(animationOut);
                CommonRequestMethod.submitPrivacyGrantResult(getApplicationContext());
            } else {
                Toast.makeText(getBaseContext(), "请先阅读并同意《隐私政策》和《用户服务协议", Toast.LENGTH_SHORT).show();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.negativeButton).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(0, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Fade out, then close the activity
        animationOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_anim);
        // On the accept path, onAnimationEnd is the only place that finishes the activity, so the
        // screen stays until the fade completes.
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                PrivacyActivity.this.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the newly delivered intent to the SensorsData push auto-track helper after the
        // default handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
