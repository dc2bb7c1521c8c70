/*
 * Drives LoginActivity under Robolectric against the BackendRule backend: password login, the
 * register prompt for an unknown phone, SMS code login, a server error during SMS login, and
 * WeChat sign-in replayed through WXEntryActivity. Each test starts signed out via LoginRig.start
 * and registers itself on the default EventBus, so onLogin counts LoginEvent posts. Clicks go
 * through LoginRig.click, which moves Rx time on and runs queued main-looper work; answers that
 * come back from the network are polled for with await.
 */
package com.brarevio.lotteryman;

import static backend.BackendRule.await;
import static com.brarevio.lotteryman.LoginRig.click;
import static com.brarevio.lotteryman.LoginRig.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevio.lottery.event.LoginEvent;
import com.brarevio.lottery.uitl.PasswordHelp;
import com.brarevio.lottery.uitl.PreferencesUtils;
import com.brarevio.lotteryman.wxapi.WXEntryActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import backend.LoginApi;
import backend.Reply;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    /**
     * Filled by onLogin; assertSignedIn demands exactly one entry, so a second post of the event
     * would fail the test.
     */
    private final List<LoginEvent> loginEvents = new ArrayList<>();

    @Before
    public void open() {
        LoginRig.start();
        // Registered before the activity is built, so an event posted at any point in the test
        // reaches onLogin.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // The activity goes through its full lifecycle down to destroy before LoginRig.end resets
        // the Rx scheduler hooks.
        controller.pause().stop().destroy();
        LoginRig.end();
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents.add(event);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * Waits for the activity to finish by itself, then checks what a successful login leaves
     * behind: the result code and the needLoadData extra for the caller, the uid in
     * LotteryManApplication.userModel, and exactly one LoginEvent.
     */
    private void assertSignedIn(String uid) {
        await(activity::isFinishing);
        assertEquals(1000002, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("needLoadData", 0));
        assertEquals(uid, LotteryManApplication.userModel.uid);
        assertEquals(1, loginEvents.size());
    }

    @Test
    public void passwordLoginChecksProtocolPhoneAndPassword() {
        // Checks come in a fixed order (protocol checkbox, then phone, then password), so each
        // click must show its own toast before the next field is filled.
        click(view(R.id.loginBtn));
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        click(view(R.id.loginBtn));
        assertEquals("请输入手机号", toast());
        type(R.id.phoneNumEt, "13800000001");
        click(view(R.id.loginBtn));
        assertEquals("请输入密码", toast());
        type(R.id.passWordEt, "wrong");
        click(view(R.id.loginBtn));
        // The wrong password is only rejected once the backend answers, so the toast is polled
        // for; the screen must stay open.
        await(() -> "密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownPhoneOpensRegistration() {
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        type(R.id.phoneNumEt, "13900000009");
        type(R.id.passWordEt, "abc123");
        click(view(R.id.loginBtn));
        // The register prompt appears only after the backend replies, so the test waits until the
        // latest alert dialog carries that message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("是否注册新账号"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting starts RegisterActivity with the phone and signNeedCode set, and finishes the
        // login screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000009", next.getStringExtra("phone"));
        assertTrue(next.getBooleanExtra("signNeedCode", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordLoginStoresUserAndFinishes() {
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        type(R.id.phoneNumEt, "13800000001");
        type(R.id.passWordEt, "abc123");
        click(view(R.id.loginBtn));
        assertSignedIn("u10001");
        // The saved fields come back as an array: index 0 is the phone, and index 5 must equal the
        // nutk the backend holds for the user.
        String[] saved = PasswordHelp.readPassword(activity);
        assertEquals("13800000001", saved[0]);
        assertEquals(backend.server().users.byId("u10001").nutk, saved[5]);
        assertTrue(PreferencesUtils.getBoolean(activity, "autoLogin", false));
    }

    @Test
    public void smsLoginSendsCodeThenLogsIn() {
        // The type toggle switches to the SMS form, and its label then offers password login back.
        TextView type = view(R.id.tv_login_type);
        click(type);
        assertEquals("密码登录", type.getText().toString());
        assertEquals(View.VISIBLE, view(R.id.ll_login_sms).getVisibility());

        TextView send = view(R.id.sendMSNCodeBtn_sms);
        // A ten-digit number is caught by the phone-format check and shown as a toast.
        type(R.id.phoneNumEt_sms, "1380000000");
        click(send);
        assertEquals("请正确输入手机号", toast());
        type(R.id.phoneNumEt_sms, "13800000003");
        click(send);
        // After a successful send the button is disabled and shows a countdown ending in the
        // seconds character.
        await(() -> !send.isEnabled() && send.getText().toString().endsWith("秒"));
        // The code the backend issued for this phone is read straight from the server.
        String code = LoginApi.of(backend.server()).smsCode("13800000003");

        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        // Types a code that surely differs from the issued one: 222222 if the issued code is
        // 111111, else 111111.
        type(R.id.msnCodeEt_sms, code.equals("111111") ? "222222" : "111111");
        click(view(R.id.loginBtn_sms));
        await(() -> "验证码错误".equals(toast()));
        type(R.id.msnCodeEt_sms, code);
        click(view(R.id.loginBtn_sms));
        assertSignedIn("u10003");
    }

    @Test
    public void smsLoginServerErrorClosesTheProgress() {
        // The SMS login endpoint is made to answer HTTP 500, so the activity takes its error path.
        backend.server().on("POST", "/domain/login/sms", ex -> Reply.status(500, BackendServer.error(500, "down")));
        click(view(R.id.tv_login_type));
        type(R.id.phoneNumEt_sms, "13800000003");
        type(R.id.msnCodeEt_sms, "123456");
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        click(view(R.id.loginBtn_sms));
        // Read right after the click, the latest dialog is the progress dialog; the failure must
        // dismiss it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        await(() -> !progress.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Plays WeChat's reply: builds WXEntryActivity from the intent LoginRig.wechatAnswer makes,
     * with the given error code and auth code.
     */
    private WXEntryActivity wechatAnswers(int errCode, String code) throws Exception {
        return Robolectric.buildActivity(WXEntryActivity.class, LoginRig.wechatAnswer(activity, errCode, code)).setup().get();
    }

    /** WeChat is not here: the test plays its part by starting WXEntryActivity with its answer. */
    @Test
    public void wechatAuthCodeSignsIn() throws Exception {
        click(view(R.id.btn_wx_login));
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        click(view(R.id.btn_wx_login));
        // The auth request is started on the application, aimed at the WeChat package and asking
        // for the snsapi_userinfo scope.
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        // A code bound to this openid, so the backend exchange resolves to user u10001.
        String code = LoginApi.of(backend.server()).wechatCode("wx_openid_u10001");
        assertTrue(wechatAnswers(0, code).isFinishing());
        assertSignedIn("u10001");
        assertEquals("u10001", LotteryManApplication.vipcLoginUserModel._id);
    }

    @Test
    public void wechatRefusedCodeIsALoginErrorAndCancelPostsNothing() throws Exception {
        // Error code -2 with no code: after the looper is drained, no toast has been shown.
        wechatAnswers(-2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
        // A code the backend never issued must give the generic login-error toast, keep the screen
        // open and leave vipcLoginUserModel null.
        wechatAnswers(0, "not-issued-by-wechat");
        await(() -> "登录异常，请稍后再试".equals(toast()));
        assertFalse(activity.isFinishing());
        assertNull(LotteryManApplication.vipcLoginUserModel);
    }
}
