/*
 * Drives AuthManager against the fake backend from BackendRule: auto-login from credentials stored
 * through PasswordHelp, the registration popup, the bind-phone and modify-password SMS codes, and
 * the newcomer gift. Most calls answer asynchronously, so each check first awaits something
 * visible, such as the isLoginSuccess value, a toast text, a started activity or a callback flag.
 * LoginRig.start and end wrap every test. Sticky EventBus events are cleared first, so a sticky
 * event left by an earlier test cannot satisfy a later check. Login state lives in static fields
 * of LotteryManApplication and AuthManager, which the tests set and reset themselves.
 */
package com.brarevio.lottery.uitl;

import static backend.BackendRule.await;
import static com.brarevio.lotteryman.LoginRig.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.brarevio.lottery.event.MainHallAdvertEvent;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lotteryman.LoginRig;
import com.brarevio.lotteryman.activities.RegisterGoActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.ui.BrowserActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import backend.LoginApi;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {
    /**
     * Starts the fake backend for each test; server() gives the user store and base URL that the
     * assertions compare against.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Records which AuthManager callback fired. ok stays null until one does, then holds true for
     * success or false for failure, so a waiting check can tell "no answer yet" from a failure.
     */
    private static final class Heard implements AuthManager.Callback {
        Boolean ok;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onFailure(String message) {
            ok = false;
        }
    }

    @Before
    public void start() {
        LoginRig.start();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void end() {
        LoginRig.end();
    }

    /**
     * Logs a backend user in without going through AuthManager. The server issues fresh tokens,
     * and the static login model is filled with the user's id, utk and nutk, which the stale-token
     * cases below show the AuthManager calls depend on.
     */
    private Users.User signIn(String mobile) {
        Users.User u = backend.server().users.byMobile(mobile);
        backend.server().users.issueTokens(u);
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel(u._id, u.utk, u.nutk);
        return u;
    }

    /**
     * Waits until either callback has fired and only then compares, so it never reports a mismatch
     * merely because no answer has come yet.
     */
    private boolean heard(Heard h, boolean ok) {
        await(() -> h.ok != null);
        return h.ok == ok;
    }

    @Test
    public void autoLoginSignsInAgainWithStoredCredentials() {
        Users.User u = signIn("13800000001");
        // Clears the in-memory login so that autoLogin must sign in again from what PasswordHelp
        // stored.
        LotteryManApplication.vipcLoginUserModel = null;
        PreferencesUtils.putBoolean(app, AuthManager.AUTO_LOGIN, true);
        // The nutk is passed last here, and it is what index 5 of readPassword gives back below;
        // index 0 gives the mobile.
        PasswordHelp.savePassword(app, u.mobile, "", "", u._id, u.utk, u.nutk);
        AuthManager.autoLogin(app, false, true);
        await(() -> Boolean.TRUE.equals(AuthManager.isLoginSuccess.getValue()));
        assertEquals("u10001", LotteryManApplication.userModel.uid);
        // A successful login stores the user's nutk again, so it can be read back from index 5.
        assertEquals(u.nutk, PasswordHelp.readPassword(app)[5]);

        // uid + utk with no nutk: the token login
        LotteryManApplication.userModel = null;
        // Resets the live value to null so the next await sees this login's result, not the TRUE
        // left by the previous one.
        AuthManager.isLoginSuccess.setValue(null);
        PasswordHelp.savePassword(app, u.mobile, "", "", u._id, u.utk, "");
        AuthManager.autoLogin(app, false, true);
        await(() -> Boolean.TRUE.equals(AuthManager.isLoginSuccess.getValue()));
        assertEquals("u10001", LotteryManApplication.userModel.uid);

        LotteryManApplication.userModel = null;
        // A utk the server does not recognise ends with the expired-login toast and leaves no user
        // model.
        PasswordHelp.savePassword(app, u.mobile, "", "", u._id, "stale", "");
        AuthManager.autoLogin(app, false, true);
        await(() -> "登录已失效，请重新登录".equals(toast()));
        assertNull(LotteryManApplication.userModel);
    }

    @Test
    public void autoLoginFailsWhenOffEmptyOrStale() {
        PasswordHelp.savePassword(app, "13800000001", "", "", "u10001", "a", "b");
        // With the auto-login preference unset, the call fails at once with no await. It posts a
        // sticky MainHallAdvertEvent and clears the stored nutk while keeping the mobile.
        AuthManager.autoLogin(app, false, true);
        assertFalse(AuthManager.isLoginSuccess.getValue());
        assertNotNull(EventBus.getDefault().getStickyEvent(MainHallAdvertEvent.class));
        assertEquals("13800000001", PasswordHelp.readPassword(app)[0]);
        assertEquals("", PasswordHelp.readPassword(app)[5]);

        PreferencesUtils.putBoolean(app, AuthManager.AUTO_LOGIN, true);
        AuthManager.isLoginSuccess.setValue(null);
        // The preference is now on, but the previous call cleared the stored nutk, so this call
        // still fails synchronously.
        AuthManager.autoLogin(app, false, true);
        assertFalse(AuthManager.isLoginSuccess.getValue());

        PasswordHelp.savePassword(app, "13800000001", "", "", "u10001", "a", "stale");
        AuthManager.isLoginSuccess.setValue(null);
        // A nutk the server rejects fails only after the round trip, hence the await, and it
        // leaves no user model.
        AuthManager.autoLogin(app, false, true);
        await(() -> Boolean.FALSE.equals(AuthManager.isLoginSuccess.getValue()));
        assertNull(LotteryManApplication.userModel);
    }

    @Test
    public void registrationPopupOpensOnceAndLeadsToItsPage() {
        // With true as the second argument, the call starts RegisterGoActivity, and its img extra
        // holds the popup image URL from the backend.
        AuthManager.autoLogin(app, true, false);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the final null check sees
        // only what the second call starts.
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterGoActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(backend.server().baseUrl() + "img/register_popup.png", popup.getStringExtra("img"));

        // Clicking the first child of the popup's content view opens BrowserActivity on the
        // welfare page.
        RegisterGoActivity go = Robolectric.buildActivity(RegisterGoActivity.class, popup).setup().get();
        ((ViewGroup) go.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent page = shadowOf(go).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.server().baseUrl() + "page/welfare", page.getStringExtra("url"));

        AuthManager.autoLogin(app, true, false);
        // Runs all queued main-thread work first, so any popup the second call posted would
        // already be queued; none is.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bindPhoneAndModifyPasswordCodesReachTheCallback() {
        signIn("13800000001");
        Heard first = new Heard();
        AuthManager.bindPhoneSmsVerificationCode(app, "13912345678", first);
        assertTrue(heard(first, true));
        assertNotNull(LoginApi.of(backend.server()).smsCode("13912345678"));

        Heard again = new Heard();
        AuthManager.bindPhoneSmsVerificationCode(app, "13912345678", again);
        assertTrue(heard(again, false));
        await(() -> "请求频繁，请稍后再试".equals(toast()));

        LotteryManApplication.vipcLoginUserModel.nutk = "stale";
        Heard stale = new Heard();
        // A different number is used, so this failure comes from the stale nutk and not from the
        // rate limit hit just before.
        AuthManager.bindPhoneSmsVerificationCode(app, "13912345670", stale);
        assertTrue(heard(stale, false));
        await(() -> "登录已失效，请重新登录".equals(toast()));

        Heard sent = new Heard();
        // The modify-password code goes only to a number the backend knows: 13800000002 is
        // registered and 13900000009 is not.
        AuthManager.modifyPwdSmsVerificationCode(app, "13800000002", sent);
        assertTrue(heard(sent, true));
        assertNotNull(LoginApi.of(backend.server()).smsCode("13800000002"));

        Heard unknown = new Heard();
        AuthManager.modifyPwdSmsVerificationCode(app, "13900000009", unknown);
        assertTrue(heard(unknown, false));
        await(() -> "该手机号未注册".equals(toast()));
    }

    @Test
    public void newcomerGiftIsClaimedOnceAndNonPayerGoesToRecharge() {
        // Claiming as 13800000002 shows the gift toast and then opens the recharge page in
        // BrowserActivity.
        signIn("13800000002");
        AuthManager.initNewcomerActivity(app, true);
        await(() -> "288红包领取成功，可至我的-卡券中查看~".equals(toast()));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent recharge = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), recharge.getComponent().getClassName());
        assertTrue(recharge.getStringExtra("url").startsWith(backend.server().baseUrl() + "page/recharge"));

        // A second claim by the same user gets the already-claimed toast instead.
        AuthManager.initNewcomerActivity(app, true);
        await(() -> "你已领取优惠券，不可重复领取哦~".equals(toast()));
    }
}
