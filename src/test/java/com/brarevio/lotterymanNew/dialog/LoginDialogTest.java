/*
 * Tests LoginDialog shown as a fragment over a bare AppCompatActivity, against the BackendRule
 * backend. It covers the enable rules of the buttons, registering an unknown phone, SMS login with
 * a wrong and then the right code, and a WeChat answer. LoginRig supplies the signed-out start,
 * the click helper and the WeChat intent. Errors appear in the dialog's own error TextViews;
 * success closes the dialog while the host stays open, and assertClosed also checks the dialog has
 * left the EventBus.
 */
package com.brarevio.lotterymanNew.dialog;

import static backend.BackendRule.await;
import static com.brarevio.lotteryman.LoginRig.click;
import static com.brarevio.lotteryman.LoginRig.wechatAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarevio.lotteryman.LoginRig;
import com.brarevio.lotteryman.RegisterActivity;
import com.brarevio.lotteryman.wxapi.WXEntryActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.dunyuan.vcsport.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendRule;
import backend.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<AppCompatActivity> host;
    private LoginDialog dialog;

    @Before
    public void open() {
        LoginRig.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        dialog = new LoginDialog();
        // show commits the fragment transaction asynchronously, so the looper is idled before any
        // of the dialog's views are looked up.
        dialog.show(host.get().getSupportFragmentManager(), "login");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        host.pause().stop().destroy();
        LoginRig.end();
    }

    private <T extends View> T view(int id) {
        // The views sit in the dialog's window, not the host's, so lookups go through getDialog.
        return dialog.getDialog().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** Closed by the LoginEvent / ThirdLoginEvent, and no longer listening once closed. */
    private void assertClosed() {
        await(() -> !dialog.isAdded());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    @Test
    public void buttonsWaitForFieldsAndProtocol() {
        type(R.id.phoneNumEt_sms, "13800000001");
        type(R.id.msnCodeEt_sms, "123456");
        // With both SMS fields filled, the button stays disabled until the protocol box is ticked,
        // and the privacy hint is then invisible.
        assertFalse(view(R.id.loginBtn_sms).isEnabled());
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        assertTrue(view(R.id.loginBtn_sms).isEnabled());
        assertEquals(View.INVISIBLE, view(R.id.tv_check_privacy_hint).getVisibility());

        click(view(R.id.tv_pwd_login));
        assertEquals("账号登录", ((TextView) view(R.id.tv_login_type)).getText().toString());
        // After switching to password login, the button stays disabled until both phone and
        // password are typed.
        assertFalse(view(R.id.loginBtn).isEnabled());
        // Ten digits are enough to enable the button; the phone format is checked only on click,
        // and its error goes to tv_error instead of a toast.
        type(R.id.phoneNumEt, "1380000000");
        type(R.id.passWordEt, "abc123");
        assertTrue(view(R.id.loginBtn).isEnabled());
        click(view(R.id.iv_pwd_vis));
        // Checked as the raw input-type value after the visibility toggle.
        assertEquals(144, ((EditText) view(R.id.passWordEt)).getInputType());
        click(view(R.id.loginBtn));
        assertEquals("请正确输入手机号", ((TextView) view(R.id.tv_error)).getText().toString());
    }

    @Test
    public void unknownPhoneRegistersWithoutClosingTheHost() {
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        type(R.id.phoneNumEt, "13900000009");
        type(R.id.passWordEt, "abc123");
        click(view(R.id.loginBtn));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("是否注册新账号"));
        AlertDialog register = ShadowAlertDialog.getLatestAlertDialog();
        click(register.getButton(DialogInterface.BUTTON_POSITIVE));
        // RegisterActivity is started from the host, which stays open, while the dialog closes.
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(host.get().isFinishing());
        assertClosed();
    }

    @Test
    public void smsLoginShowsWrongCodeThenCloses() {
        ((CheckBox) view(R.id.cbProtocol)).setChecked(true);
        type(R.id.phoneNumEt_sms, "13800000002");
        TextView send = view(R.id.sendMSNCodeBtn_sms);
        click(send);
        // In the dialog the countdown label starts with its own resend prefix.
        await(() -> !send.isEnabled() && send.getText().toString().startsWith("重新获取("));
        String code = LoginApi.of(backend.server()).smsCode("13800000002");
        // Any code other than the issued one: 222222 only when the issued code is 111111.
        type(R.id.msnCodeEt_sms, code.equals("111111") ? "222222" : "111111");
        click(view(R.id.loginBtn_sms));
        // The wrong-code message appears in the SMS error TextView once the backend answers.
        await(() -> "验证码错误".contentEquals(((TextView) view(R.id.tv_error_sms)).getText()));
        type(R.id.msnCodeEt_sms, code);
        click(view(R.id.loginBtn_sms));
        assertClosed();
        assertEquals("u10002", LotteryManApplication.userModel.uid);
    }

    @Test
    public void wechatAnswerSignsInAndCloses() throws Exception {
        String code = LoginApi.of(backend.server()).wechatCode("wx_openid_u10003");
        // No click in the dialog: the WeChat answer alone must sign in and close it.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswer(host.get(), 0, code)).setup();
        assertClosed();
        // The dialog can close before userModel is filled, so the user is waited for separately.
        await(() -> LotteryManApplication.userModel != null);
        assertEquals("u10003", LotteryManApplication.userModel.uid);
    }
}
