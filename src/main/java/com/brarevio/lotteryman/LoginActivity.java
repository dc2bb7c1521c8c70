/*
 * Runs the login screen: password login, SMS-code login and WeChat login, plus links to
 * registration and password recovery. onCreate must call AppInit, ViewInit, ViewListen and
 * DataInit in that order. The layout is set before any view is looked up, and listeners and text
 * watchers are attached before saved credentials are filled in, so the clear buttons match the
 * prefilled text. DataInit also fetches the server's signNeedCode setting, which later feeds
 * password login and registration. WeChat results arrive over EventBus as a ThirdLoginEvent, and
 * sending an SMS code starts a Timer-to-Handler countdown that onDestroy stops.
 */
package com.brarevio.lotteryman;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brarevio.lottery.event.ThirdLoginEvent;
import com.brarevio.lottery.uitl.ApiAddressHelper;
import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.uitl.CacheUtil;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.CommonRequestMethod;
import com.brarevio.lottery.uitl.HttpHelper;
import com.brarevio.lottery.uitl.MarkingStatisticalUtil;
import com.brarevio.lottery.uitl.PasswordHelp;
import com.brarevio.lottery.uitl.StrUtil;
import com.brarevio.lottery.uitl.ToastUtils;
import com.brarevio.lottery.view.ProgressView;
import com.brarevio.lotteryman.activities.BaseActivity;
import com.brarevio.lotteryman.databinding.ActivityLoginBinding;
import com.brarevio.lotteryman.wxapi.WXEntryActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    private CheckBox cbProtocol;
    private EditText phoneNumEt;
    private EditText passWordEt;
    private CheckBox savePw;
    private TextView forgetPw;
    private Button loginBtn;
    private Button registerBtn;

    private ImageView seePswImg;
    private ImageView delNameImg;
    protected ProgressDialog pgView;
    protected HashMap<String, String> param;
    /**
     * Built in AppInit with HTML escaping turned off; in this class it only parses the
     * auth-setting response into a map.
     */
    protected Gson gson;

    //sms
    private Button loginBtn_sms;
    private EditText phoneNumEt_sms;
    private EditText msnCodeEt_sms;
    private TextView sendMSNCodeBtn_sms;
    private View delNameImg_sms;

    //type
    private TextView tvLoginType;

    //login
    private ActivityLoginBinding binding;
    private View llLoginSms;
    private View llLoginPwd;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInit();
        ViewInit();
        ViewListen();
        DataInit();

        // Registered last, so onMessageEvent can only run after every view and field it relies on
        // is set up; onDestroy unregisters it again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A running SMS countdown stops with the screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * 初始化应用程序参数
     */
    protected void AppInit() {
        param = new HashMap<String, String>();
        this.gson = new GsonBuilder().disableHtmlEscaping().create();
        // Data binding sets the content view here, so every findViewById in ViewInit and
        // ViewListen depends on this running first; binding also supplies btnWxLogin.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    /**
     * 初始化界面控件
     */
    protected void ViewInit() {
        this.cbProtocol = findViewById(R.id.cbProtocol);
        this.cbProtocol.setVisibility(View.VISIBLE);

        // The clickable ranges are counted back from the end of the text because the app name in
        // the middle can have any length.
        SpannableStringBuilder protocol = new SpannableStringBuilder(
                "登录表明您已同意" + getResources().getString(R.string.app_name) + "《服务协议》和《隐私政策》");
        // The offsets from the end select 《服务协议》 and 《隐私政策》
        protocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonOpenBrowserUtil.toAgreementIntro(new WeakReference<Context>(LoginActivity.this).get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, protocol.length() - 13, protocol.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonOpenBrowserUtil.toPrivacy(new WeakReference<Context>(LoginActivity.this).get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, protocol.length() - 6, protocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tvProtocol = findViewById(R.id.protocol);
        tvProtocol.setText(protocol);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the spans
        // are drawn but never receive clicks.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setVisibility(View.VISIBLE);

        phoneNumEt_sms = findViewById(R.id.phoneNumEt_sms);
        msnCodeEt_sms = findViewById(R.id.msnCodeEt_sms);
        sendMSNCodeBtn_sms = findViewById(R.id.sendMSNCodeBtn_sms);
        loginBtn_sms = findViewById(R.id.loginBtn_sms);
        llLoginPwd = findViewById(R.id.ll_login_pwd);
        delNameImg_sms = findViewById(R.id.delNameImg_sms);

        this.phoneNumEt = findViewById(R.id.phoneNumEt);
        this.passWordEt = findViewById(R.id.passWordEt);
        this.savePw = findViewById(R.id.savePw);
        this.forgetPw = findViewById(R.id.forgetPw);
        this.loginBtn = findViewById(R.id.loginBtn);
        this.registerBtn = findViewById(R.id.registerBtn);
        delNameImg = findViewById(R.id.delNameImg);
        seePswImg = findViewById(R.id.seePswImg);

        findViewById(R.id.rl_third_login).setVisibility(View.GONE);
    }

    /**
     * 监听事件
     */
    protected void ViewListen() {

        llLoginSms = findViewById(R.id.ll_login_sms);
        llLoginPwd = findViewById(R.id.ll_login_pwd);

        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvLoginType = findViewById(R.id.tv_login_type);
        // The label always names the mode that is not shown. When it reads 密码登录, a click hides the
        // SMS panel, shows the password panel and relabels it 手机号登录; the reverse case swaps back.
        // Any other label text does nothing.
        tvLoginType.setOnClickListener(v -> {
            if ("密码登录".contentEquals(tvLoginType.getText())) {
                tvLoginType.setText("手机号登录");
                llLoginSms.setVisibility(View.GONE);
                llLoginPwd.setVisibility(View.VISIBLE);
            } else if ("手机号登录".contentEquals(tvLoginType.getText())) {
                tvLoginType.setText("密码登录");
                llLoginSms.setVisibility(View.VISIBLE);
                llLoginPwd.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Common.setRxClicks(loginBtn_sms, o -> {
            String loginPhone = phoneNumEt_sms.getText().toString().trim();

            // The check is on length only: any 11 trimmed characters pass, whether or not they are
            // digits.
            if (loginPhone.length() != 11) {
                ToastUtils.show(mContext, "请正确输入手机号");
                return;
            }

            String smsCode = msnCodeEt_sms.getText().toString().trim();

            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }

            // The SMS code is passed on as typed, even when empty, together with the newcomer flag
            // from the launching intent.
            AuthManager.darenLoginSms(mContext, loginPhone, smsCode, null, isNewcomerActivity());
        });
        Common.setRxClicks(sendMSNCodeBtn_sms, o -> {
            String loginPhone = phoneNumEt_sms.getText().toString().trim();

            if (loginPhone.length() != 11) {
                ToastUtils.show(mContext, "请正确输入手机号");
                return;
            }

            // The dialog is dismissed in both callbacks, but only success starts the countdown, so
            // a failed send leaves the button enabled for another try.
            ProgressDialog dlg = ProgressView.createProgress(this);
            AuthManager.sendLoginSmsVerificationCode(this, loginPhone, new AuthManager.Callback() {
                @Override
                public void onSuccess() {
                    ProgressView.dismissProgress(dlg);
                    startCounter();
                }

                @Override
                public void onFailure(String error) {
                    ProgressView.dismissProgress(dlg);
                }
            });
        });
        phoneNumEt_sms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the row does not
                // shift as the text empties.
                if (s.toString().length() > 0) {
                    delNameImg_sms.setVisibility(View.VISIBLE);
                } else {
                    delNameImg_sms.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Both fields are cleared here; DataInit runs afterwards and refills them from saved
        // credentials.
        this.phoneNumEt.setText("");
        this.passWordEt.setText("");
        Common.setRxClicks(loginBtn, o -> {
            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }
            vipcLogin();
        });

        Common.setRxClicks(registerBtn, o -> {
            Bundle bundle = new Bundle();
            // signNeedCode holds whatever checkVipcAuthSetting last stored, or true if that
            // request has not answered or failed. The login screen then finishes, so pressing back
            // from registration does not return here.
            bundle.putBoolean("signNeedCode", signNeedCode);
            bundle.putBoolean("isNewcomerActivity", isNewcomerActivity());
            Common.toActivity(getActivity(), RegisterActivity.class, bundle);
            finish();
        });

        Common.setRxClicks(forgetPw, o -> {
            Bundle bundle = new Bundle();
            // The typed phone text, possibly empty, is passed to the recovery screen under the key
            // phone.
            bundle.putString("phone", phoneNumEt.getText().toString());
            Common.toActivity(getActivity(), GetBackPasswordActivity.class, bundle);
        });

        delNameImg.setOnClickListener((v) -> {
            phoneNumEt.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        delNameImg_sms.setOnClickListener((v) -> {
            phoneNumEt_sms.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping this icon clears the password field; the watcher below shows the icon only while
        // the password is non-empty.
        seePswImg.setOnClickListener((v) -> {
            passWordEt.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        phoneNumEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    delNameImg.setVisibility(View.VISIBLE);
                } else {
                    delNameImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        passWordEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    seePswImg.setVisibility(View.VISIBLE);
                } else {
                    seePswImg.setVisibility(View.INVISIBLE);
                }
            }
        });

        // This only starts the WeChat flow; the outcome comes back as a ThirdLoginEvent, handled
        // in onMessageEvent.
        Common.setRxClicks(binding.btnWxLogin, o -> {
            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }
            WXEntryActivity.loginWithWeixin();
        });
    }

    /**
     * Reads the launching intent's isNewcomerActivity extra, giving false when the intent or the
     * extra is absent. Every login path and the register screen forward it.
     */
    private boolean isNewcomerActivity() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getBooleanExtra("isNewcomerActivity", false);
        }
        return false;
    }

    /**
     * 数据处理
     */
    protected void DataInit() {
        // Only the first entry is used, and it fills both the password-login and SMS phone fields;
        // a null or empty array leaves them blank.
        String[] userinfos = PasswordHelp.readPassword(getApplicationContext());
        if (userinfos != null && userinfos.length > 0) {
            this.phoneNumEt.setText(userinfos[0]);
            phoneNumEt_sms.setText(userinfos[0]);
        }
        // The password comes from its own cache key, not from the readPassword result.
        passWordEt.setText(CacheUtil.getCache(getActivity(), "cache_passwordnew"));

        checkVipcAuthSetting();

        CommonRequestMethod.initVid(getApplicationContext());
    }

    /**
     * Defaults to true, so password login and registration assume a code is required until the
     * server answers.
     */
    private boolean signNeedCode = true;

    private void checkVipcAuthSetting() {
        // doAsync takes a pre-step (empty here), the GET that produces the response string, and a
        // handler for that string.
        Common.doAsync(() -> {
        }, () -> {
            return HttpHelper.getInstance(getActivity()).Get(ApiAddressHelper.VipcPassportAuthSetting());
        }, (result) -> {
            try {
                // A response starting with vipErrorMsg carries error text; the prefix is stripped
                // and the rest is shown to the user.
                if (result.startsWith("vipErrorMsg")) {
                    ToastUtils.show(getActivity(), result.replace("vipErrorMsg", ""));
                } else {
                    Map<String, Object> resultHashMap = null;
                    try {
                        resultHashMap = gson.fromJson(result, new TypeToken<Map<String, Object>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        Log.e("iws", "checkVipcAuthSetting  json转换错误 e:" + e);
                    }
                    // A parse failure or a JSON null leaves the map null, so the user sees a
                    // generic error and signNeedCode keeps its value.
                    if (resultHashMap == null) {
                        ToastUtils.show(getActivity(), "请求接口异常");
                        return;
                    }
                    // If the key is missing, unboxing null throws; a non-boolean value throws
                    // ClassCastException. In both cases the outer catch only logs, and the
                    // previous value stays.
                    this.signNeedCode = (Boolean) resultHashMap.get("signNeedCode");
                }
            } catch (Exception e) {
                Log.e("iws", "checkVipcAuthSetting e:" + e);
            }
        });
    }

    private void vipcLogin() {
        String loginId = this.phoneNumEt.getText().toString().trim();
        String password = this.passWordEt.getText().toString().trim();
        if (loginId.length() == 0) {
            ToastUtils.show(getActivity(), "请输入手机号");
            return;
        }

        if (password.length() == 0) {
            ToastUtils.show(getActivity(), "请输入密码");
            return;
        }

        // Hiding the soft keyboard needs a window token from any view in this window, so when
        // nothing has focus one of the two fields supplies it.
        View view = getCurrentFocus();
        if (view == null) {
            if (this.phoneNumEt.hasFocus()) {
                view = this.phoneNumEt;
            } else {
                view = this.passWordEt;
            }
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The savePw checked state and the current signNeedCode are forwarded along with the
        // trimmed credentials.
        AuthManager.loginAction(getActivity(), loginId, password, this.signNeedCode, savePw.isChecked(), isNewcomerActivity());
    }

    /**
     * Disables the send button and ticks once a second, starting at once. A TimerTask runs on the
     * Timer's own thread, so it only posts a message, and the Handler updates the button on the
     * main thread. Each call replaces timer, but the disabled button blocks a second countdown
     * through the UI.
     */
    final void startCounter() {
        sendMSNCodeBtn_sms.setEnabled(false);

        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * Seconds left in the countdown; the handler decrements it on each tick and resets it to 60
     * when the countdown ends.
     */
    private int count = 60;
    /**
     * Created as a field while the activity is constructed on the main thread, so the no-argument
     * Handler binds to the main looper and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked count: the first tick, at 0 s, shows 60, and the 61st, at 60 s, shows 0. The
            // 62nd, at 61 s, re-enables the button, restores its label, resets count and cancels
            // the timer.
            if (count >= 0) {
                sendMSNCodeBtn_sms.setText(count + " 秒");
                count--;
            } else {
                sendMSNCodeBtn_sms.setText("点击获取验证码");
                sendMSNCodeBtn_sms.setEnabled(true);
                count = 60;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    };

    @Override
    protected boolean setDisplayHomeAsUpEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThirdLoginEvent event) {
        // A missing model or a blank _id is rejected before anything is stored.
        if (event.getModel() == null || !StrUtil.isNotBlank(event.getModel()._id)) {
            ToastUtils.show(getActivity(), "登录异常，请稍后再试");
            return;
        }
        // The model is stored app-wide first because cpdrLogin is then handed that same static
        // field; a marketing upload also reports the user's id.
        LotteryManApplication.vipcLoginUserModel = event.getModel();
        MarkingStatisticalUtil.marketingDataUpload1086(mContext, event.getModel()._id, 2);
        AuthManager.cpdrLogin(this, LotteryManApplication.vipcLoginUserModel, true, isNewcomerActivity(), false);
    }

}
