/*
 * Drives ArticleSummaryActivity against the fake backend. The gamecode extra picks a basketball or
 * a football pager, each a ScrollLayout of SummaryListView pages kept in step with a TabView. A
 * pull on the refresh view reloads the current page, and a league panel filters the first football
 * page. Each test opens the activity and lays its window out at 320 by 480 pixels, so page widths
 * and touch positions are fixed. Loads answer asynchronously, so checks wait on adapter counts or
 * header height.
 */
package com.brarevio.lotteryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brarevio.lottery.model.ForecastInfoModel;
import com.brarevio.lottery.model.LeagueModel;
import com.brarevio.lottery.view.ScrollLayout;
import com.brarevio.lottery.view.SummaryListView;
import com.brarevio.lottery.view.TabView;

import backend.BackendRule;
import backend.BackendServer;
import backend.Reply;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleSummaryActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private ArticleSummaryActivity activity;

    /**
     * A null gameCode adds no extra, which the football default covers. Each open replaces the
     * activity field, so later helpers look at the newest activity.
     */
    private ArticleSummaryActivity open(String gameCode) {
        Intent intent = new Intent();
        if (gameCode != null) {
            intent.putExtra("gamecode", gameCode);
        }
        activity = Robolectric.buildActivity(ArticleSummaryActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Fixing the size makes each page 320 pixels wide, which the scroll and drag checks depend
        // on.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        return activity;
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private SummaryListView page(int pagerId, int index) {
        return (SummaryListView) ((ScrollLayout) view(pagerId)).getChildAt(index);
    }

    /** Waits for the first loads of all six pages, as each load's end closes the one pull header. */
    private void awaitLoaded() {
        // A page counts as loaded once its adapter has any row, so every page must get at least
        // one row from the backend.
        BackendRule.await(() -> {
            for (int pagerId : new int[]{R.id.viewPager, R.id.viewPagerJl}) {
                for (int i = 0; i < 3; i++) {
                    if (page(pagerId, i).getAdapter().getCount() == 0) return false;
                }
            }
            return true;
        });
    }

    /**
     * Sends DOWN, then five MOVE events 10 ms apart and evenly spaced along the path, then UP at
     * 60 ms; dragging from x 300 to 20 puts the moves at 244, 188, 132, 76 and 20.
     */
    private static void drag(View target, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            target.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    private static String league(SummaryListView list, int row) {
        return ((ForecastInfoModel) list.getAdapter().getItem(row)).league;
    }

    private View header() {
        // The first child of the pull view is the header, whose height shows whether a refresh is
        // open.
        return ((ViewGroup) view(com.dunyuan.vcsport.R.id.pullToRefreshView)).getChildAt(0);
    }

    @Test
    public void sporttrey310OpensBasketballAnyOtherCodeFootball() {
        // Sporttrey310 shows the basketball pager and tabs, and hides the football pager and the
        // third top bar child, which opens the league panel.
        open("Sporttrey310");
        assertEquals(View.VISIBLE, view(R.id.viewPagerJl).getVisibility());
        assertEquals(View.GONE, view(R.id.viewPager).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tabViewJl).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) view(R.id.topViewMan)).getChildAt(2).getVisibility());
        awaitLoaded();
        assertEquals("NBA", league(page(R.id.viewPagerJl, 0), 0));

        // Another code and no code both give football; awaitLoaded after the loop waits on the
        // last activity, the one opened with no extra.
        for (String code : new String[]{"Sporttrey320", null}) {
            open(code);
            assertEquals(View.VISIBLE, view(R.id.viewPager).getVisibility());
            assertEquals(View.GONE, view(R.id.viewPagerJl).getVisibility());
            assertEquals(View.VISIBLE, ((ViewGroup) view(R.id.topViewMan)).getChildAt(2).getVisibility());
        }
        awaitLoaded();
        assertEquals("英超", league(page(R.id.viewPager, 0), 0));
        assertEquals("德甲", league(page(R.id.viewPager, 2), 0));
    }

    @Test
    public void tabsAndSwipesTurnPagesInStep() {
        open("Sporttrey305");
        TabView tabs = view(R.id.tabView);
        ScrollLayout pager = view(R.id.viewPager);
        // Selecting tab 1 scrolls the pager by one page, 320 pixels.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurScreen());
        assertEquals(320, pager.getScrollX());

        // A right-to-left drag advances to page 2 and moves the tab selection with it; the reverse
        // drag returns to page 1.
        drag(pager, 300, 100, 20, 100);
        assertEquals(2, pager.getCurScreen());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertTrue(!tabs.getChildAt(1).isSelected());

        drag(pager, 20, 100, 300, 100);
        assertEquals(1, pager.getCurScreen());
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void pullReloadsTheCurrentPageAndAFailureStillEndsIt() {
        open("Sporttrey305");
        awaitLoaded();
        // Page 1 becomes current, so only page 1 should reload.
        view(R.id.tabView).findViewWithTag("1").performClick();
        Object shownOnPage0 = page(R.id.viewPager, 0).getAdapter().getItem(0);
        Object shownOnPage1 = page(R.id.viewPager, 1).getAdapter().getItem(0);

        // Pulling down from y 20 to 300 opens the header while the reload runs.
        drag(view(com.dunyuan.vcsport.R.id.pullToRefreshView), 160, 20, 160, 300);
        assertTrue(header().getLayoutParams().height > 0);
        // The reload gives page 1 new item objects and the header closes again, while page 0 keeps
        // the very same item.
        BackendRule.await(() -> shownOnPage1 != page(R.id.viewPager, 1).getAdapter().getItem(0));
        assertEquals(0, header().getLayoutParams().height);
        assertSame(shownOnPage0, page(R.id.viewPager, 0).getAdapter().getItem(0));

        // With the summaries endpoint failing, the refresh still closes the header, and page 1
        // keeps what it showed.
        backend.server().on("GET", "/cms/summaries", ex -> Reply.status(500, BackendServer.error(500, "down")));
        Object before = page(R.id.viewPager, 1).getAdapter().getItem(0);
        drag(view(com.dunyuan.vcsport.R.id.pullToRefreshView), 160, 20, 160, 300);
        assertTrue(header().getLayoutParams().height > 0);
        BackendRule.await(() -> header().getLayoutParams().height == 0);
        assertSame(before, page(R.id.viewPager, 1).getAdapter().getItem(0));
    }

    /**
     * Names of the grid's leagues marked selected, in adapter order.
     */
    private List<String> selected(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            LeagueModel league = (LeagueModel) grid.getAdapter().getItem(i);
            if (league.selected) {
                names.add(league.name);
            }
        }
        return names;
    }

    @Test
    public void leaguePanelFiltersTheFootballPage() {
        open("Sporttrey305");
        awaitLoaded();
        SummaryListView page0 = page(R.id.viewPager, 0);
        GridView grid = view(R.id.leagueGv);
        View shaixuan = ((ViewGroup) view(R.id.topViewMan)).getChildAt(2);

        // The filter button opens the panel with four leagues selected.
        shaixuan.performClick();
        assertEquals(View.VISIBLE, view(R.id.leagueChoose).getVisibility());
        assertEquals(List.of("英超", "西甲", "日职", "意甲"), selected(grid));
        // fanBtn leaves none selected; quanBtn then wudaBtn leaves three of the four.
        view(R.id.fanBtn).performClick();
        assertEquals(List.of(), selected(grid));
        view(R.id.quanBtn).performClick();
        view(R.id.wudaBtn).performClick();
        assertEquals(List.of("英超", "西甲", "意甲"), selected(grid));
        // Confirming hides the panel and cuts page 0 to three rows, the third from 意甲.
        view(R.id.lSureBtn).performClick();
        assertEquals(View.GONE, view(R.id.leagueChoose).getVisibility());
        assertEquals(3, page0.getAdapter().getCount());
        assertEquals("意甲", league(page0, 2));

        // Reopening shows the confirmed choice. quanBtn then cancel hides the panel and restores
        // that choice, with page 0 unchanged.
        shaixuan.performClick();
        assertEquals(List.of("英超", "西甲", "意甲"), selected(grid));
        view(R.id.quanBtn).performClick();
        view(R.id.lCancelBtn).performClick();
        assertEquals(View.GONE, view(R.id.leagueChoose).getVisibility());
        assertEquals(List.of("英超", "西甲", "意甲"), selected(grid));
        assertEquals(3, page0.getAdapter().getCount());
    }
}
