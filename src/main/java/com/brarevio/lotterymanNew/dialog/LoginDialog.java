/*
 * Shows a bottom-sheet login with two switchable forms: phone plus password, and phone plus SMS
 * code. onCreateDialog builds the view once by running AppInit, ViewInit, ViewListen and DataInit
 * in that order, then reuses the view on later calls. Text watchers and the agreement checkbox
 * keep each login button enabled only while its fields are filled and the box is ticked. Clicks
 * validate again and pass the login to AuthManager, or to WXEntryActivity for WeChat. A code
 * request runs a 60-second countdown on the send button through a Timer and a main-thread handler,
 * and EventBus login events close the sheet.
 */
package com.brarevio.lotterymanNew.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.event.LoginEvent;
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
import com.brarevio.lotteryman.wxapi.WXEntryActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.utils.DensityUtil;
import com.dunyuan.vcsport.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialog extends BottomSheetDialogFragment {
    private BottomSheetBehavior mBehavior;
    /**
     * Inflated only once and kept across onCreateDialog calls, so entered text and attached
     * listeners survive when the dialog is created again.
     */
    private View view;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Only the first call inflates and runs the init steps, and their order matters.
        // ViewListen uses the views ViewInit found. DataInit's setText calls rely on the watchers
        // ViewListen attached to recompute button states.
        if (view == null) {
            view = View.inflate(getContext(), R.layout.dialog_login, null);
            AppInit();
            ViewInit();
            ViewListen();
            DataInit();
        } else {
            // A reused view still sits in the previous dialog's container, and Android throws
            // IllegalStateException when a view that has a parent is added again, so it is
            // detached first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        dialog.setContentView(view);

        // Must come after setContentView, because only then is the view's parent the bottom-sheet
        // container whose behavior is looked up.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        Window window = dialog.getWindow();
        //修改底部窗口背景色透明
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        // Clears the container's default background so only the inflated layout's own drawing
        // shows.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    //监听底部弹框销毁
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops a countdown still running when the sheet closes, so the timer posts no further
        // ticks; purge drops cancelled tasks from its queue.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
        // Pairs with the register call in AppInit; the guard skips the call when this instance is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //修改弹框高度
    @Override
    public void onStart() {
        super.onStart();

        // Opens the sheet fully rather than at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The height is 65% of the screen, truncated by the cast: for example, a 2000 px screen
        // gives 1300 px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.65);//65屏占比
        view.setLayoutParams(layoutParams);
    }

    protected HashMap<String, String> param;
    /**
     * Used by checkVipcAuthSetting to parse the auth-setting response into a map.
     */
    protected Gson gson;

    protected void AppInit() {
        // Registration lets the two @Subscribe methods below receive login events; onDismiss
        // removes it.
        EventBus.getDefault().register(this);
        param = new HashMap<>();
        gson = new GsonBuilder().disableHtmlEscaping().create();

        // Created on the thread running onCreateDialog, the main thread, so handleMessage may
        // change the send button. Timer ticks run on a background thread and reach the UI only
        // through this handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message mes) {
                // Each tick shows the current count, then lowers it. Starting from 60, the button
                // reads 60s down to 0s over 61 ticks, one per second. The 62nd tick, with count at
                // -1, restores the label, re-enables the button, resets count to 60 for the next
                // request and stops the timer.
                if (count >= 0) {//在倒计时
                    sendMSNCodeBtn_sms.setText("重新获取(" + count + "s)");
                    count--;
                } else {
                    sendMSNCodeBtn_sms.setText("获取验证码");
                    sendMSNCodeBtn_sms.setEnabled(true);
                    count = 60;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        };
    }

    protected ProgressDialog pgView;

    private ImageView iv_pwd_vis;
    private View llLoginSms;

    private EditText phoneNumEt;
    private EditText phoneNumEt_sms;

    private EditText msnCodeEt_sms;
    private TextView tv_error;
    /**
     * Package-private so LoginSmsCallback can write a failed SMS login's error text here.
     */
    TextView tv_error_sms;
    private EditText passWordEt;

    private TextView tv_login_type;
    private TextView tv_sms_login;
    private Button loginBtn_sms;
    private Button loginBtn;

    private View llLoginPwd;
    private CheckBox cbProtocol;
    private TextView tv_check_privacy_hint;


    protected void ViewInit() {
        iv_pwd_vis = view.findViewById(R.id.iv_pwd_vis);
        // Toggles the password field between hidden and shown, and swaps the eye icon with it.
        iv_pwd_vis.setOnClickListener(view -> {
            setInputType(iv_pwd_vis, passWordEt);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cbProtocol = view.findViewById(R.id.cbProtocol);
        tv_check_privacy_hint = view.findViewById(R.id.tv_check_privacy_hint);
        cbProtocol.setVisibility(View.VISIBLE);
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // INVISIBLE rather than GONE keeps the hint's space reserved, so ticking the box
                // does not shift the layout.
                tv_check_privacy_hint.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
                // Both buttons depend on the checkbox, so both are rechecked. The listener runs
                // only when the check state changes, and by then ViewInit has assigned the fields
                // these checks read.
                checkPwdLoginButtonEnable();
                checkSmsLoginButtonEnable();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        String agreement = "登录表明您已同意" + getResources().getString(R.string.app_name) + "《服务协议》和《隐私政策》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreement);
        //协议点击事件
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The reference is read straight back, so the helper receives the activity as
                // getActivity() returns it at tap time.
                WeakReference<Activity> activityWrf = new WeakReference<>(getActivity());
                CommonOpenBrowserUtil.toAgreementIntro(activityWrf.get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };
        //开始截取
        int agreementStart = spannableStringBuilder.length() - 13;
        //结束截取
        int agreementEnd = spannableStringBuilder.length() - 7;
        // The text ends with 《服务协议》 (6 chars), 和 (1) and 《隐私政策》 (6), 13 in all. So length-13 to
        // length-7 covers exactly 《服务协议》, and length-6 to the end covers 《隐私政策》; changing that
        // suffix needs new offsets.
        spannableStringBuilder.setSpan(agreementSpan, agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //隐私点击事件
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WeakReference<Activity> activityWrf = new WeakReference<>(getActivity());
                CommonOpenBrowserUtil.toPrivacy(activityWrf.get());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        };

        //开始截取
        int privacyStart = spannableStringBuilder.length() - 6;
        //截取到末尾
        spannableStringBuilder.setSpan(privacySpan, privacyStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2AAFF7")), spannableStringBuilder.length() - 13, spannableStringBuilder.length() - 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The two colour spans reuse the click spans' ranges, so each clickable title is also
        // drawn in blue.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#2AAFF7")), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView agreementTV = view.findViewById(R.id.protocol);
        agreementTV.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
        // spans would not respond.
        agreementTV.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTV.setVisibility(View.VISIBLE);

        phoneNumEt_sms = view.findViewById(R.id.phoneNumEt_sms);
        msnCodeEt_sms = view.findViewById(R.id.msnCodeEt_sms);
        sendMSNCodeBtn_sms = view.findViewById(R.id.sendMSNCodeBtn_sms);
        loginBtn_sms = view.findViewById(R.id.loginBtn_sms);

        llLoginPwd = view.findViewById(R.id.ll_login_pwd);
        phoneNumEt = view.findViewById(R.id.phoneNumEt);
        tv_error = view.findViewById(R.id.tv_error);
        tv_error_sms = view.findViewById(R.id.tv_error_sms);
        passWordEt = view.findViewById(R.id.passWordEt);
        loginBtn = view.findViewById(R.id.loginBtn);
        // Hides the third-party login row, leaving the two phone forms.
        view.findViewById(R.id.rl_third_login).setVisibility(View.GONE);
    }

    private TextView tv_pwd_login;

    protected void ViewListen() {
        llLoginSms = view.findViewById(R.id.ll_login_sms);
        llLoginPwd = view.findViewById(R.id.ll_login_pwd);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_login_type = view.findViewById(R.id.tv_login_type);
        tv_sms_login = view.findViewById(R.id.tv_sms_login);
        tv_pwd_login = view.findViewById(R.id.tv_pwd_login);
        //给切换登录方式的文字加下划线
        tv_sms_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_sms_login.getPaint().setAntiAlias(true);
        tv_pwd_login.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_pwd_login.getPaint().setAntiAlias(true);

        // Switching only toggles the visibility of the two form layouts, so text entered in either
        // form is kept.
        tv_sms_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_login_type.setText("手机号登录");
                llLoginSms.setVisibility(View.VISIBLE);
                llLoginPwd.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_pwd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_login_type.setText("账号登录");
                llLoginSms.setVisibility(View.GONE);
                llLoginPwd.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The phone must be exactly 11 characters after trimming. The code is only required to be
        // non-empty, and that rule lives in checkSmsLoginButtonEnable.
        Common.setRxClicks(loginBtn_sms, o -> {
            String phoneNum = phoneNumEt_sms.getText().toString().trim();
            if (phoneNum.length() != 11) {
                tv_error_sms.setText("请正确输入手机号");
                return;
            }
            String msnCode = msnCodeEt_sms.getText().toString().trim();
            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }
            // LoginSmsCallback acts only on failure, writing the error text under the SMS form.
            AuthManager.darenLoginSms(getActivity(), phoneNum, msnCode, new LoginSmsCallback(this), false);
        });

        // Sending a code needs only a valid 11-character phone, not the ticked agreement box.
        Common.setRxClicks(sendMSNCodeBtn_sms, o -> {
            String phoneNum = phoneNumEt_sms.getText().toString().trim();
            if (phoneNum.length() != 11) {
                tv_error_sms.setText("请正确输入手机号");
                return;
            }
            // The progress dialog is handed to SmsCodeCallback, which closes it on either outcome
            // and starts the countdown only on success.
            ProgressDialog progressDialog = ProgressView.createProgress(getActivity());
            AuthManager.sendLoginSmsVerificationCode(getActivity(), phoneNum, new SmsCodeCallback(this, progressDialog));
        });
        // Cleared before the watchers are attached below, so these calls touch neither error text
        // nor button state; DataInit refills the fields afterwards.
        phoneNumEt.setText("");
        passWordEt.setText("");
        Common.setRxClicks(loginBtn, o -> {
            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }
            // vipcLogin does the phone and password validation.
            vipcLogin();
        });

        //电话输入框内容变化监听
        phoneNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the previous error and re-evaluates whether the password button
                // may be enabled.
                tv_error.setText("");
                checkPwdLoginButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //电话输入框内容变化监听
        phoneNumEt_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_error_sms.setText("");
                checkSmsLoginButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //验证码输入框内容变化监听
        msnCodeEt_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_error_sms.setText("");
                checkSmsLoginButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //密码框内容变化监听
        passWordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_error.setText("");
                checkPwdLoginButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the agreement check gates the WeChat login call.
        Common.setRxClicks(view.findViewById(R.id.btn_wx_login), o -> {
            if (!cbProtocol.isChecked()) {
                ToastUtils.show(getActivity(), "请先阅读并同意用户协议和隐私政策");
                return;
            }
            WXEntryActivity.loginWithWeixin();
        });
    }

    protected void DataInit() {
        // Only the first entry of the saved pair is used, as the phone for both forms. These
        // setText calls fire the watchers, so both buttons' states are recomputed.
        String[] uPandPWD = PasswordHelp.readPassword(getActivity());
        if (uPandPWD != null && uPandPWD.length > 0) {
            phoneNumEt.setText(uPandPWD[0]);
            phoneNumEt_sms.setText(uPandPWD[0]);
        }

        //自动填充缓存的密码
        String cachedPassword = CacheUtil.getCache(getActivity(), "cache_passwordnew");
        // Setting the cached password also fires the password watcher, which recomputes the
        // password button's state.
        passWordEt.setText(cachedPassword);
        // The request runs in the background; until it returns, signNeedCode keeps its default of
        // true.
        checkVipcAuthSetting();
        CommonRequestMethod.initVid(getActivity());
    }

    /**
     * Passed to AuthManager.loginAction with every password login; it stays true unless the
     * auth-setting response sets it otherwise.
     */
    private boolean signNeedCode = true;

    private void checkVipcAuthSetting() {
        // doAsync receives three lambdas: an empty first step, the GET of the auth-setting
        // address, and a handler that receives that request's response string.
        Common.doAsync(() -> {
        }, () -> HttpHelper.getInstance(getActivity()).Get(ApiAddressHelper.VipcPassportAuthSetting()),
                resultStr -> {
                    try {
                        // A response that starts with the vipErrorMsg marker carries an error
                        // message. The marker is stripped and the rest shown as a toast: for
                        // example, "vipErrorMsgtimeout" shows "timeout".
                        if (resultStr.startsWith("vipErrorMsg")) {
                            ToastUtils.show(getActivity(), resultStr.replace("vipErrorMsg", ""));
                            return;
                        }
                        Map<String, Object> result = null;
                        try {
                            // Malformed JSON is logged and leaves result null, and the next check
                            // turns that into a generic toast.
                            result = gson.fromJson(resultStr, new AuthSettingTypeToken(this).getType());
                        } catch (JsonSyntaxException e) {
                            Log.e("iws", "checkVipcAuthSetting  json转换错误 e:" + e);
                        }
                        if (result == null) {
                            ToastUtils.show(getActivity(), "请求接口异常");
                            return;
                        }
                        // A missing key yields null, and unboxing it throws NullPointerException;
                        // a non-Boolean value throws ClassCastException. The outer catch logs
                        // either one, and signNeedCode keeps its previous value.
                        signNeedCode = (Boolean) result.get("signNeedCode");
                    } catch (Exception e) {
                        Log.e("iws", "checkVipcAuthSetting e:" + e);
                    }
                }
        );
    }

    private void vipcLogin() {
        final String phoneNum = phoneNumEt.getText().toString().trim();
        final String passWord = passWordEt.getText().toString().trim();
        // A bad phone puts an error line under the form, while an empty password only gets a
        // toast.
        if (phoneNum.length() != 11) {
            tv_error.setText("请正确输入手机号");
            return;
        }
        if (passWord.length() == 0) {
            ToastUtils.show(getActivity(), "请输入密码");
            return;
        }
        // hideSoftInputFromWindow needs a window token. When the activity reports no focused view,
        // one of the two fields supplies the token instead, since both belong to the same window.
        View focusView = getActivity().getCurrentFocus();
        if (focusView == null) {
            //判断哪个输入框获取焦点
            if (phoneNumEt.hasFocus()) {
                focusView = phoneNumEt;
            } else {
                focusView = passWordEt;
            }
        }
        //隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // signNeedCode holds the value from checkVipcAuthSetting, or true if that request has not
        // completed or its response could not be used.
        AuthManager.loginAction(getActivity(), phoneNum, passWord, signNeedCode, true,false);
    }

    private Timer timer;
    /**
     * Seconds left in the countdown; the handler resets it to 60 when a countdown ends.
     */
    private int count = 60;
    private Handler handler;
    private TextView sendMSNCodeBtn_sms;

    // 倒计时
    final void startCounter() {
        // Disabled first so the button cannot be used again mid-countdown; the handler re-enables
        // it at the end.
        sendMSNCodeBtn_sms.setEnabled(false);
        // Each call replaces the stored timer, and onDismiss and the handler cancel whichever
        // timer is stored here.
        timer = new Timer();
        // A delay of 0 makes the first tick immediate, so 60s shows at once; after that there is
        // one tick every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so it only posts a message and leaves
                // the UI work to the handler.
                handler.sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    /**
     * 第三方登录回调消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ThirdLoginEvent event) {
        // A login counts as successful only with a model whose _id is not blank; otherwise the
        // sheet shows an error and closes.
        if (event.getModel() == null || !StrUtil.isNotBlank(event.getModel()._id)) {
            ToastUtils.show(getActivity(), "登录异常，请稍后再试");
            dismiss();
            return;
        }
        // The model is stored on the application first, and cpdrLogin then receives that same
        // stored object.
        LotteryManApplication.vipcLoginUserModel = event.getModel();

        MarkingStatisticalUtil.marketingDataUpload1086(getActivity(), event.getModel()._id, 2);
        AuthManager.cpdrLogin(getActivity(), LotteryManApplication.vipcLoginUserModel, true, false,false);
        dismiss();
    }

    /**
     * Any LoginEvent closes the sheet, whichever login path posted it; it is delivered on the main
     * thread, where dismiss can run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        dismiss();
    }

    /**
     * Only non-emptiness is checked here; the 11-character phone rule is enforced on click in
     * vipcLogin.
     */
    private void checkPwdLoginButtonEnable() {
        String phoneNum = phoneNumEt.getText().toString().trim();
        String pwd = passWordEt.getText().toString().trim();
        if (phoneNum.length() == 0 || pwd.length() == 0 || !cbProtocol.isChecked()) {
            loginBtn.setEnabled(false);
        } else {
            loginBtn.setEnabled(true);
        }
    }

    /**
     * The SMS form uses the same rule: both fields non-empty after trimming, and the box ticked.
     */
    private void checkSmsLoginButtonEnable() {
        String smsPhoneNum = phoneNumEt_sms.getText().toString().trim();
        String smsCode = msnCodeEt_sms.getText().toString().trim();
        if (smsPhoneNum.length() == 0 || smsCode.length() == 0 || !cbProtocol.isChecked()) {
            loginBtn_sms.setEnabled(false);
        } else {
            loginBtn_sms.setEnabled(true);
        }
    }

    /**
     * Only the visible-password (144) and text-password (129) types are swapped, each with its
     * icon. Any other type leaves field and icon unchanged, so the password field must start at
     * one of these two.
     */
    private static void setInputType(ImageView iv_pwd_vis, EditText et) {
        int inputType = et.getInputType();
        switch (inputType) {
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD: {
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv_pwd_vis.setImageResource(R.drawable.pwd_invis);
                break;
            }
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD: {
                // The visible variant is set without TYPE_CLASS_TEXT, which yields exactly the
                // value the first case matches, so the toggle can switch back.
                et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv_pwd_vis.setImageResource(R.drawable.pwd_vis);
                break;
            }
        }
    }

    /**
     * These lifecycle overrides only forward each event to FragmentTrackHelper, so the analytics
     * library can track the fragment's visibility.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
