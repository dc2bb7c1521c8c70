/*
 * Robolectric tests that add MainNewsFragment to a bare AppCompatActivity and talk to the backend
 * held by BackendRule. Each test first calls open with a tab name, which adds the fragment for
 * that tab, lays the window out and sets host so that close can tear the activity down afterwards.
 * list finds a page's RecyclerView among the fragment's child fragments. Because backend results
 * arrive later, the tests wait for them with BackendRule.await before asserting. The tests cover
 * both news lists loading, one failed list leaving the other intact, tab selection by event, and
 * the push-settings menu item.
 */
package com.brarevio.lotterymanNew.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brarevio.lottery.event.SetExpertTabEvent;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lotteryman.InfosPushSettingActivity;
import com.brarevio.lotterymanNew.ui.BrowserActivity;
import com.dunyuan.vcsport.R;

import backend.BackendRule;
import backend.BackendServer;
import backend.Reply;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainNewsFragmentTest {

    /**
     * Individual tests change the rule's server through backend.server().on before calling open,
     * as failedLoadLeavesOnlyThatListEmpty does.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private MainNewsFragment fragment;

    @After
    public void close() {
        // host is only set in open, so every test must call open before this teardown runs.
        host.pause().stop().destroy();
    }

    private void open(String tab) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = MainNewsFragment.getInstance(tab);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = activity.getWindow().getDecorView();
        // An explicit measure and layout at a fixed 320 by 480 gives the views a size, so the
        // pager and the lists can lay out their children.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (page.isInstance(child)) {
                // ViewPager keeps one page on each side alive by default, so with these two pages
                // both child fragments exist and either list can be found.
                return child.getView().findViewById(R.id.erv_root);
            }
        }
        throw new AssertionError(page + " not created");
    }

    @Test
    public void bothListsLoadAndAnItemOpensItsArticle() {
        open("资讯");
        RecyclerView football = list(FootballNewsFragment.class);
        RecyclerView basketball = list(BasketballNewsFragment.class);
        // The two lists load separately, so the test waits until football holds 3 rows and
        // basketball holds 2 before it asserts anything.
        BackendRule.await(() -> football.getAdapter().getItemCount() == 3 && basketball.getAdapter().getItemCount() == 2);
        assertEquals("NBA前瞻：湖人对阵勇士", ((NewsRecyclerViewAdapter) basketball.getAdapter()).getData().get(0).getTitle());

        // The rows arrived after the first layout pass, so the list is laid out again; without
        // this pass it would have no child views and getChildAt(1) would return null.
        football.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        football.layout(0, 0, 320, 400);
        football.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The expected URL goes through the same Common.urlAddCommonParameter call, so whatever
        // parameters that call appends also appear in the expected value.
        assertEquals(Common.urlAddCommonParameter("https://vipc.cn/i/article/30102"), next.getStringExtra("url"));
    }

    @Test
    public void failedLoadLeavesOnlyThatListEmpty() {
        // This is registered before open, so the 500 handler replaces the football route before
        // the fragment sends its first request.
        backend.server().on("GET", "/cms/columns/football/news", ex -> Reply.status(500, BackendServer.error(500, "down")));
        open("资讯");
        RecyclerView basketball = list(BasketballNewsFragment.class);
        BackendRule.await(() -> basketball.getAdapter().getItemCount() == 2);
        // The count is checked only after basketball has loaded; a count of 0 means the failed
        // football load added no rows.
        assertEquals(0, list(FootballNewsFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void tabEventSelectsItsPageAndMenuOpensPushSettings() {
        open("篮球");
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        BackendRule.await(() -> pager.getAdapter() != null);
        // Opening with 篮球 selects page 1 once the adapter has been set.
        assertEquals(1, pager.getCurrentItem());

        // The pager is asserted straight after post, so the fragment must handle the event on the
        // posting thread; 足球 moves the pager to page 0.
        EventBus.getDefault().post(new SetExpertTabEvent("足球"));
        assertEquals(0, pager.getCurrentItem());
        // A tab name that matches no page leaves the pager on page 0.
        EventBus.getDefault().post(new SetExpertTabEvent("网球"));
        assertEquals(0, pager.getCurrentItem());

        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_push_setting, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfosPushSettingActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is used to start the settings activity for real, which checks that
        // it opens and shows this title.
        assertEquals("推送设置", Robolectric.buildActivity(InfosPushSettingActivity.class, next).setup().get().getTitle().toString());
    }
}
