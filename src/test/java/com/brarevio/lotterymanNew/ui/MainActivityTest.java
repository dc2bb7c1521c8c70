/*
 * Tests MainActivity's launch paths against the BackendRule backend on a fixed 360x640 dp screen.
 * A first launch asks for privacy consent through PrivacyActivity before adding any fragment.
 * Accepting leads to the hall, match and news tabs filled from the backend, and declining finishes
 * the app. A later launch with consent stored skips the prompt and signs in the saved user. The
 * consent activity is built separately, so its result is handed back with receiveResult; screen
 * checks walk the decor view for visible TextViews.
 */
package com.brarevio.lotterymanNew.ui;

import static android.app.Activity.RESULT_CANCELED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.uitl.PasswordHelp;
import com.brarevio.lottery.uitl.PreferencesUtils;
import com.brarevio.lotteryman.activities.RegisterGoActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.ui.help.PrivacyActivity;
import com.brarevio.lotterymanNew.ui.home.MainHallFragment;
import com.brarevio.lotterymanNew.ui.match.v2.MainGameFragment2;
import com.dunyuan.vcsport.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;
import backend.Users;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void signedOut() {
        // Each test starts signed out, with a fresh login LiveData and no sticky EventBus events
        // left from an earlier test.
        LotteryManApplication.userModel = null;
        AuthManager.isLoginSuccess = new MutableLiveData<>();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void close() {
        // Every test assigns main, so teardown always has an activity to close.
        main.pause().stop().destroy();
    }

    @Test
    public void firstLaunchAsksConsentThenShowsHallScoresAndNewsFromTheBackend() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity shadow = shadowOf(main.get());
        Intent consent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PrivacyActivity.class.getName(), consent.getComponent().getClassName());
        // No fragment is added while consent is pending.
        assertTrue(main.get().getSupportFragmentManager().getFragments().isEmpty());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent).setup().get();
        privacy.findViewById(R.id.ivNotAggree).performClick();
        privacy.findViewById(R.id.positiveButton).performClick();
        // Two seconds of looper time let the accepted consent finish PrivacyActivity.
        shadowOf(privacy.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(privacy.isFinishing());
        shadow.receiveResult(consent, shadowOf(privacy).getResultCode(), null);

        awaitShown("双色球", "彩神老王");
        // After consent the app also opens RegisterGoActivity; startedActivities drains the
        // application's queue to find it.
        assertTrue(startedActivities().contains(RegisterGoActivity.class.getName()));

        main.get().findViewById(R.id.tab_match).performClick();
        FragmentManager fragments = main.get().getSupportFragmentManager();
        // The match tab's fragment is added under the tag MainMatchListFragment, and the hall
        // fragment is hidden, not removed.
        assertTrue(fragments.findFragmentByTag("MainMatchListFragment") instanceof MainGameFragment2);
        assertTrue(fragments.findFragmentByTag(MainHallFragment.TAG).isHidden());
        awaitShown("英超", "中超");

        main.get().findViewById(R.id.tab_news).performClick();
        awaitShown("英超前瞻：阿森纳主场迎战切尔西");
        // Once the news tab shows, hall texts are no longer visible and the consent flag is
        // stored.
        assertFalse(visibleTexts().contains("双色球"));
        assertTrue(PreferencesUtils.getBoolean(app, MainActivity.PRIVACY_AGREED, false));
    }

    @Test
    public void decliningTheConsentClosesTheApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent consent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // Recreating the activity must not start a second consent request.
        main.recreate();
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent).setup().get();
        privacy.findViewById(R.id.negativeButton).performClick();
        assertEquals(RESULT_CANCELED, shadowOf(privacy).getResultCode());
        shadowOf(main.get()).receiveResult(consent, RESULT_CANCELED, null);
        // A cancelled result finishes MainActivity and leaves the consent flag unset.
        assertTrue(main.get().isFinishing());
        assertFalse(PreferencesUtils.getBoolean(app, MainActivity.PRIVACY_AGREED, false));
    }

    @Test
    public void laterLaunchSkipsTheConsentAndSignsInTheStoredUser() {
        // Stored consent, the auto-login flag and saved credentials with newly issued tokens make
        // the launch take the signed-in path.
        PreferencesUtils.putBoolean(app, MainActivity.PRIVACY_AGREED, true);
        Users.User user = backend.server().users.byId("u10001");
        backend.server().users.issueTokens(user);
        PreferencesUtils.putBoolean(app, AuthManager.AUTO_LOGIN, true);
        // The two empty strings fill the third and fourth fields; the user's id and both tokens
        // fill the last three.
        PasswordHelp.savePassword(app, user.mobile, "", "", user._id, user.utk, user.nutk);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(startedActivities().contains(PrivacyActivity.class.getName()));
        // Login success shows up on the LiveData that signedOut replaced.
        BackendRule.await(() -> Boolean.TRUE.equals(AuthManager.isLoginSuccess.getValue()));
        assertEquals("u10001", LotteryManApplication.vipcLoginUserModel._id);
        awaitShown("双色球");
    }

    private List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so this empties the queue; a
        // later call sees only activities started after this one.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** Lets the app's clock run (its tabs are set up 200 ms after their data) until the texts are on screen. */
    private void awaitShown(String... texts) {
        // Each poll moves looper time on by 50 ms, so with tabs set up 200 ms after their data,
        // about four polls pass after the data arrives before the texts can show.
        BackendRule.await(() -> {
            shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(50));
            return visibleTexts().containsAll(Arrays.asList(texts));
        });
    }

    private List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        collect(main.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or fully clipped view is skipped with its whole subtree, so texts in hidden
        // fragments are never collected.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        // Empty texts are kept as well; containsAll needs only the expected ones to be present.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
