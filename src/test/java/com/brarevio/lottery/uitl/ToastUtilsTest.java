/*
 * Checks ToastUtils: text shows centred in one Toast that it keeps in a static field and reuses,
 * and empty or null text shows nothing. It also checks the fixed network, data and login messages,
 * and a call made from a thread that has no Looper.
 */
package com.brarevio.lottery.uitl;

import static backend.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noToastYet() {
        // Clears the kept Toast so a test does not reuse one created by an earlier test.
        ReflectionHelpers.setStaticField(ToastUtils.class, "toast", null);
    }

    @Test
    public void textShowsCentredInOneReusedToastAndEmptyTextShowsNothing() {
        ToastUtils.show(app, "已关注");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, toast.getGravity());

        ToastUtils.show(app, "已取消关注");
        // The second text goes into the same Toast object, not a new one.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        ToastUtils.show(app, "");
        ToastUtils.show(app, null);
        // Only the first two calls counted; the empty and null texts were dropped.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void networkDataErrorAndLoginTipToasts() {
        ToastUtils.showNetwrong(app);
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        ToastUtils.showDataError(app);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        ToastUtils.showLoginTip(app);
        assertEquals("你还没有登录 ，请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aThreadWithoutALooperFinishesAndTheToastShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> ToastUtils.show(app, "后台消息"));
        worker.start();
        // The join is bounded, so a show that blocks the worker leaves it short of TERMINATED
        // after five seconds rather than hanging the test.
        worker.join(5000);
        assertEquals(Thread.State.TERMINATED, worker.getState());
        // The text arrives later, once the main thread runs what the worker handed it.
        await(() -> "后台消息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
