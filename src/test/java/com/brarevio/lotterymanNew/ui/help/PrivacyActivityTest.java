/*
 * Robolectric tests of the privacy consent screen, run against the stub backend that BackendRule
 * provides. Accepting is refused with a toast until the agreement tick is set. With the tick set,
 * the screen sets RESULT_OK, the backend records one grant whose "grant" field is 1, and the
 * activity finishes only after a delay. Declining sets RESULT_CANCELED and finishes at once.
 */
package com.brarevio.lotterymanNew.ui.help;

import static backend.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dunyuan.vcsport.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.BackendRule;
import backend.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void acceptNeedsTheTickThenRecordsTheGrant() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // Without the tick, the positive button only shows the toast and leaves the screen open.
        activity.findViewById(R.id.positiveButton).performClick();
        assertEquals("请先阅读并同意《隐私政策》和《用户服务协议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivNotAggree).performClick();
        activity.findViewById(R.id.positiveButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<JsonObject> grants = LoginApi.of(backend.server()).privacyGrants();
        // The grant reaches the backend through a request, so the list is polled until it holds
        // that one grant.
        await(() -> grants.size() == 1);
        assertEquals(1, grants.get(0).get("grant").getAsInt());
        // Finishing is delayed, so the main looper's clock is moved a second forward before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineEndsCanceled() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        activity.findViewById(R.id.negativeButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
