/*
 * Shared helpers for the login tests. start and end wrap each test: start clears both signed-in
 * user models, gives AuthManager a fresh LiveData and routes RxJava's computation scheduler to one
 * TestScheduler, and end undoes the scheduler routing. click performs a click, then moves that
 * scheduler on and drains the main looper. wechatAnswer builds the intent that WXEntryActivity
 * receives after an auth request.
 */
package com.brarevio.lotteryman;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lotteryman.wxapi.WXEntryActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Login tests: a signed-out start, clicks past the 500 ms throttle, WeChat's answer. */
public final class LoginRig {

    /**
     * One scheduler shared by all tests; each click moves it one second, more than the 500 ms
     * throttle, so every click gets past it.
     */
    private static final TestScheduler RX = new TestScheduler();

    public static void start() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> RX);
        LotteryManApplication.vipcLoginUserModel = null;
        LotteryManApplication.userModel = null;
        // A new LiveData keeps a login value from an earlier test away from observers in this one.
        AuthManager.isLoginSuccess = new MutableLiveData<>();
    }

    public static void end() {
        RxJavaPlugins.reset();
    }

    public static void click(View v) {
        v.performClick();
        // Rx time is moved on first so timer-delayed work gets posted, then the looper is idled to
        // run it.
        RX.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // Returns null when no toast has been shown yet, which tests use to assert that nothing
        // was posted.
        return t == null ? null : t.toString();
    }

    /** The intent WeChat starts the app's entry activity with after an auth request. */
    public static Intent wechatAnswer(Context context, int errCode, String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "daren_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + context.getString(R.string.wechat_app_id), pkg = "com.tencent.mm";
        int sdkVersion = 638058496;
        // The checksum is the hex MD5 of characters 1 to 8 of content, SDK version, package and a
        // constant suffix joined together; the extras below carry that same content, version and
        // package, so the four values must stay in step.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((content + sdkVersion + pkg + "mMcShCsTr").substring(1, 9).getBytes());
        StringBuilder checksum = new StringBuilder();
        for (byte b : md5) checksum.append(String.format("%02x", b));
        // The response fields travel as bundle extras from SendAuth.Resp.toBundle, next to the
        // message metadata and checksum.
        return new Intent(context, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", checksum.toString().getBytes());
    }
}
