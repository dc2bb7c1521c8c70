/*
 * Robolectric tests of the match screen, run against the stub backend. The screen is
 * MainGameFragment2 hosting football and basketball game lists, each with its tab set, date bar,
 * status and league filters, and favourite stars. open() adds the main fragment to a bare
 * activity, and child(), shownList() and the adapter helpers walk the nested fragment managers
 * down to the visible list and its rows. Rows arrive through requests, so awaitRows() and
 * BackendRule.await poll until the rows match the day and count the seed gives. clearOfTheTurn has
 * the lower rule order, so its clock wait runs before the backend rule starts.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.lottery.event.MoreMatchEvent;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.AntiShakeUtils;
import com.brarevio.lottery.uitl.DateUtil;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.model.GameTextSelModel;
import com.brarevio.lotterymanNew.ui.BrowserActivity;
import com.brarevio.lotterymanNew.ui.match.Data.MatchData;
import com.brarevio.lotterymanNew.ui.match.Data.SelectData;
import com.brarevio.lotterymanNew.ui.match.Widgets.FlitterDialogActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dunyuan.vcsport.R;
import com.flyco.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendRule;
import backend.Users;

/** The match screen against the backend replacement (seed: stubs/server/data/matches.json, dated from today). */
@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {
    /** The date list and the seed follow the clock: a test starts clear of 00:00 and 12:00, so it runs across neither. */
    @Rule(order = 0)
    public final ExternalResource clearOfTheTurn = new ExternalResource() {
        @Override
        protected void before() throws InterruptedException {
            // Milliseconds to the next 00:00 or 12:00. At 11:59:30 the time of day modulo twelve
            // hours is 43,170,000 ms, leaving 30,000, so the rule sleeps 30.5 s and the test
            // starts just past noon.
            long toTurn = 43_200_000 - LocalTime.now().toNanoOfDay() / 1_000_000 % 43_200_000;
            if (toTurn < 60_000) Thread.sleep(toTurn + 500);
        }
    };
    @Rule(order = 1)
    public BackendRule backend = new BackendRule();

    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() {
        // Full mode, number lottery shown, an empty login model meaning logged out, and no sticky
        // event left to replay into the new screen.
        LotteryManApplication.isSimple = false;
        LotteryManApplication.hideShuziCai = false;
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        if (host != null) {
            // host is replaced by every open(), so only the last activity is torn down here; the
            // test that opens twice destroys the first one itself.
            host.pause().stop().destroy();
        }
    }

    @Test
    public void switchesSportsAndTabSets() {
        MainGameFragment2 main = open();
        View root = main.getView();
        FootballGameListFragment foot = child(main, FootballGameListFragment.class);
        // In full mode football has four tabs and opens on tab 1. topIndex is the static index of
        // the sport shown, 0 for football.
        assertEquals(List.of("全部", "竞足", "北单", "关注"), titles(foot));
        assertEquals(1, tabs(foot).getCurrentTab());
        assertEquals(0, LotteryManApplication.topIndex);

        // Tapping rb_2 shows the basketball list while the football one is kept but hidden.
        root.findViewById(R.id.rb_2).performClick();
        idle();
        BasketballGameListFragment basket = child(main, BasketballGameListFragment.class);
        assertEquals(List.of("全部", "竞篮", "关注"), titles(basket));
        assertEquals(1, LotteryManApplication.topIndex);
        assertTrue(foot.isHidden());

        // A sticky MoreMatchEvent with a football game code switches back to football.
        EventBus.getDefault().postSticky(new MoreMatchEvent("Sporttrey320"));
        idle();
        assertEquals(0, LotteryManApplication.topIndex);
        assertTrue(basket.isHidden());
        assertFalse(foot.isHidden());

        // In full mode the data link is visible and opens BrowserActivity on a leagues page.
        View dataLink = root.findViewById(R.id.tv_data_base);
        assertEquals(View.VISIBLE, dataLink.getVisibility());
        dataLink.performClick();
        Intent page = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("https://vipc.cn/leagues"));

        // simple mode, opened on basketball by the sticky event posted before the screen exists
        host.pause().stop().destroy();
        LotteryManApplication.isSimple = true;
        // The event is posted before open() so that it is delivered when the new screen registers.
        // The log check fails if EventBus reports it could not dispatch that event.
        EventBus.getDefault().postSticky(new MoreMatchEvent("Sporttrey307"));
        ShadowLog.clear();
        main = open();
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.startsWith("Could not dispatch")));
        // Simple mode hides the data link, and the event opens basketball, whose list has two
        // tabs. Football in simple mode has three tabs and opens on tab 0.
        assertEquals(View.GONE, main.getView().findViewById(R.id.tv_data_base).getVisibility());
        assertEquals(1, LotteryManApplication.topIndex);
        assertEquals(List.of("热门", "关注"), titles(child(main, BasketballGameListFragment.class)));
        main.getView().findViewById(R.id.rb_1).performClick();
        idle();
        foot = child(main, FootballGameListFragment.class);
        assertEquals(List.of("热门", "焦点", "关注"), titles(foot));
        assertEquals(0, tabs(foot).getCurrentTab());

        // rotated: the restored lists are shown again, none is added twice
        host.recreate();
        idle();
        main = (MainGameFragment2) host.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, main.getChildFragmentManager().getFragments().size());
        assertFalse(child(main, FootballGameListFragment.class).isHidden());
        assertTrue(child(main, BasketballGameListFragment.class).isHidden());
    }

    @Test
    public void listTabDatesStatusAndEmptyDay() {
        Fragment list = shownList(child(open(), FootballGameListFragment.class));
        View v = list.getView();
        List<GameTextSelModel> days = adapter(v, R.id.recycler_date).getData();
        // The date bar holds 23 days. Index 15 is today, so there are 15 earlier days and 7 later
        // ones, and index 22 is today plus 7.
        assertEquals(23, days.size());
        assertEquals(DateUtil.getCurrentDay(), days.get(15).getText());
        assertTrue(days.get(15).getText().matches("\\d{4}-\\d{2}-\\d{2} 星期[日一二三四五六]"));
        // Before noon the list opens on yesterday (index 14), and from noon on today (index 15);
        // d0 holds that offset.
        int d0 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? -1 : 0;
        assertTrue(days.get(15 + d0).isSelect());
        awaitRows(list, d0);

        // cv_future_date and cv_pass_date each move the selected day by one, and tv_date shows the
        // new day in FootballListFragment2.toShowDay form.
        v.findViewById(R.id.cv_future_date).performClick();
        awaitRows(list, d0 + 1);
        assertEquals(FootballListFragment2.toShowDay(days.get(16 + d0).getText()),
                ((TextView) v.findViewById(R.id.tv_date)).getText().toString());
        // Steps back from d0 to day -3, waiting for each day's rows; day -3 has none, so the
        // adapter ends on its empty view.
        for (int day = d0; day >= -3; day--) {
            v.findViewById(R.id.cv_pass_date).performClick();
            awaitRows(list, day);
        }
        assertTrue(rowsAdapter(list).hasEmptyView());
        ((FootballListFragment2) list).selectedFilterList.add("欧冠");
        ((FootballListFragment2) list).refreshData();
        // The league added above is absent from the seed, so refreshing keeps the empty list
        // empty.
        assertTrue(rows(list).isEmpty());
        // Steps forward from day -3 back to today, one day at a time.
        for (int day = -2; day <= 0; day++) {
            v.findViewById(R.id.cv_future_date).performClick();
            awaitRows(list, day);
        }
        // tv_status opens the status list. Tapping its row 1 narrows today's rows to the single
        // one with status 2, relabels tv_status and closes the list.
        v.findViewById(R.id.tv_status).performClick();
        RecyclerView statusList = v.findViewById(R.id.recycler_status);
        assertEquals(View.VISIBLE, statusList.getVisibility());
        tapItem(statusList, 1, 0);
        awaitRows(list, 0, 1);
        assertEquals(2, rows(list).get(0).getStatus());
        assertEquals("比赛中", ((TextView) v.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, statusList.getVisibility());

        // next on the last of the 23 days stays there
        for (int i = 0; i < 8; i++) {
            // Starting from today, eight steps would pass the end at today plus 7; the selection
            // stops at index 22 and the extra tap does nothing.
            v.findViewById(R.id.cv_future_date).performClick();
        }
        days = adapter(v, R.id.recycler_date).getData();
        assertTrue(days.get(22).isSelect());
        assertEquals(FootballListFragment2.toShowDay(DateUtil.getFutureDay(7)),
                ((TextView) v.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void leagueFilter() {
        Fragment list = shownList(child(open(), FootballGameListFragment.class));
        toToday(list);
        // The filter button is debounced through AntiShakeUtils, so the test waits until a short
        // click is accepted. The immediate second tap is then ignored, leaving one started
        // activity.
        BackendRule.await(AntiShakeUtils::canResponseShrotClick);
        list.getView().findViewById(R.id.rightMenuIv).performClick();
        list.getView().findViewById(R.id.rightMenuIv).performClick(); // within the debounce: no second dialog
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(FlitterDialogActivity.class.getName(), open.getComponent().getClassName());
        assertNull(shadowOf(host.get()).getNextStartedActivity());

        // The dialog activity is built from the intent the list sent, so it receives that list's
        // leagues.
        FlitterDialogActivity dialog = Robolectric.buildActivity(FlitterDialogActivity.class, open).setup().get();
        GridView grid = dialog.findViewById(R.id.gv_game_select);
        // leagues(grid, null) lists every league. Inverse selection then clears all five,
        // select-all marks them again, and tv_five_match keeps four of them, dropping the first.
        assertEquals(List.of("中超", "意甲", "德甲", "法甲", "英超"), leagues(grid, null));
        dialog.findViewById(R.id.tv_inverse_select).performClick();
        assertEquals(List.of(), leagues(grid, true));
        dialog.findViewById(R.id.tv_all_select).performClick();
        assertEquals(5, leagues(grid, true).size());
        dialog.findViewById(R.id.tv_five_match).performClick();
        assertEquals(List.of("意甲", "德甲", "法甲", "英超"), leagues(grid, true));
        // Tapping the name of item 2 toggles that league, the third in the grid, off.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.tv_name).performClick();
        assertEquals(List.of("意甲", "法甲", "英超"), leagues(grid, true));
        // Confirming closes the dialog, and the list now shows the rows of the three kept leagues
        // in the asserted order.
        dialog.findViewById(R.id.tv_true).performClick();
        assertTrue(dialog.isFinishing());
        List<String> shown = new ArrayList<>();
        for (MatchData.DataData.ListData row : rows(list)) {
            shown.add(row.getLeague());
        }
        assertEquals(List.of("意甲", "法甲", "英超"), shown);

        // shown again (same leagues, same callback): 取消 closes and leaves the list alone
        FlitterDialogActivity again = Robolectric.buildActivity(FlitterDialogActivity.class, open).setup().get();
        again.findViewById(R.id.tv_all_select).performClick();
        again.findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
        assertEquals(3, rows(list).size());
    }

    @Test
    public void favouritesMarkTheTappedRowAndNeedLogin() {
        // Signs in a seeded user by issuing its tokens and putting them in the app's login model,
        // since starring is then answered by the backend.
        Users.User user = backend.server().users.byMobile("13800000001");
        backend.server().users.issueTokens(user);
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel(user._id, user.utk, user.nutk);
        MainGameFragment2 main = open();
        FootballGameListFragment foot = child(main, FootballGameListFragment.class);
        FootballListFragment2 list = (FootballListFragment2) shownList(foot);
        toToday(list);
        // Filtering to two leagues puts match 1021 in row 1.
        list.selectedFilterList.addAll(List.of("意甲", "德甲"));
        list.refreshData();
        assertEquals(1021, rows(list).get(1).getId());
        // Each tap toggles the favourite flag of the tapped row only. The new flag comes back
        // through a request, so every toggle is awaited.
        tapStar(list, 1);
        BackendRule.await(() -> rows(list).get(1).getCollectionStatus() == 1);
        assertEquals(0, rows(list).get(0).getCollectionStatus());
        tapStar(list, 1);
        BackendRule.await(() -> rows(list).get(1).getCollectionStatus() == 0);
        tapStar(list, 1);
        BackendRule.await(() -> rows(list).get(1).getCollectionStatus() == 1);

        // Tab 3 is the favourites list, which holds only match 1021; unstarring it there empties
        // the list and shows its empty view.
        tapTab(foot, 3);
        Fragment focus = shownList(foot);
        BackendRule.await(() -> rows(focus).size() == 1 && rows(focus).get(0).getId() == 1021);
        assertEquals(1, rows(focus).get(0).getCollectionStatus());
        tapStar(focus, 0);
        BackendRule.await(() -> rows(focus).isEmpty());
        assertTrue(rowsAdapter(focus).hasEmptyView());

        // basketball 竞篮 of the default day starts with a CBA match; filtered to NBA, row 0 is another match
        main.getView().findViewById(R.id.rb_2).performClick();
        idle();
        BasketballListFragment2 hoops = (BasketballListFragment2) shownList(child(main, BasketballGameListFragment.class));
        BackendRule.await(() -> rows(hoops).size() >= 2);
        hoops.selectedFilterList.add("NBA");
        hoops.refreshData();
        // The star must mark the match now at position 0 after filtering, not the match that sat
        // there before.
        tapStar(hoops, 0);
        BackendRule.await(() -> rows(hoops).get(0).getCollectionStatus() == 1);
        assertEquals("NBA", rows(hoops).get(0).getLeague());

        // An empty login model counts as logged out, so the star starts LoginActivity instead of
        // changing the row.
        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel();
        tapStar(hoops, rows(hoops).size() - 1);
        // peekNextStartedActivity leaves the intent queued for the getNextStartedActivity call
        // below.
        BackendRule.await(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        // a day without matches, then the league filter: none of an earlier day's matches comes back
        String dayBefore = LocalDate.now().minusDays(1).toString();
        // From noon on, the default day is today, so one step back reaches yesterday, whose rows
        // start with dayBefore. The next step back then reaches a day without matches.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12) {
            hoops.getView().findViewById(R.id.cv_pass_date).performClick();
            BackendRule.await(() -> !rows(hoops).isEmpty() && rows(hoops).get(0).getMatchTime().startsWith(dayBefore));
        }
        hoops.getView().findViewById(R.id.cv_pass_date).performClick();
        BackendRule.await(() -> rows(hoops).isEmpty());
        // refreshData applies the NBA filter again to the empty day and must not bring back rows
        // of the day shown before.
        hoops.refreshData();
        assertTrue(rows(hoops).isEmpty());
    }

    private MainGameFragment2 open() {
        // Each call builds a new host activity and stores it in host, then idles so the first
        // child fragments are committed.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MainGameFragment2 main = new MainGameFragment2();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Fails the test when no child of that type is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static CommonTabLayout tabs(Fragment gameList) {
        return gameList.getView().findViewById(R.id.tabLayout);
    }

    private static List<String> titles(Fragment gameList) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs(gameList).getTabCount(); i++) {
            titles.add(tabs(gameList).getTitleView(i).getText().toString());
        }
        return titles;
    }

    private static void tapTab(Fragment gameList, int index) {
        ((ViewGroup) tabs(gameList).getChildAt(0)).getChildAt(index).performClick();
        // The tab layout's first child holds one view per tab; the idle after the click lets the
        // chosen list fragment be shown.
        idle();
    }

    /** The list page the user sees (the one told it is visible). */
    private static Fragment shownList(Fragment gameList) {
        for (Fragment f : gameList.getChildFragmentManager().getFragments()) {
            // Only the page told it is visible has its user visible hint set, so the first match
            // found is the page in front.
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no visible list");
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<GameTextSelModel, ?> adapter(View root, int id) {
        return (BaseQuickAdapter<GameTextSelModel, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static GameListAdapter2 rowsAdapter(Fragment list) {
        return (GameListAdapter2) ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    private static List<MatchData.DataData.ListData> rows(Fragment list) {
        return rowsAdapter(list).getData();
    }

    /** Waits until the list shows the 竞足 rows of the day dayOffset from today (seed -2: 1, -1: 3, 0: 5, 1: 2, -3: none). */
    private static void awaitRows(Fragment list, int dayOffset) {
        int[] seeded = {0, 1, 3, 5, 2};
        // seeded is indexed by dayOffset + 3, so only offsets from -3 to 1 are valid; any other
        // throws ArrayIndexOutOfBoundsException.
        awaitRows(list, dayOffset, seeded[dayOffset + 3]);
    }

    private static void awaitRows(Fragment list, int dayOffset, int count) {
        String day = LocalDate.now().plusDays(dayOffset).toString();
        // Count and day must both hold, so rows still left over from the previous day never pass.
        BackendRule.await(() -> rows(list).size() == count
                && rows(list).stream().allMatch(r -> r.getMatchTime().startsWith(day)));
    }

    private static void toToday(Fragment list) {
        // Before noon the list opens on yesterday, so one step forward reaches today; either way
        // the method ends by waiting for today's five rows.
        int d0 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? -1 : 0;
        awaitRows(list, d0);
        if (d0 < 0) {
            list.getView().findViewById(R.id.cv_future_date).performClick();
        }
        awaitRows(list, 0);
    }

    private static void tapStar(Fragment list, int position) {
        tapItem(list.getView().findViewById(R.id.recyclerView), position, R.id.iv_collect);
    }

    /** Lays the list out and taps its row at position (or the view id inside the row). */
    private static void tapItem(RecyclerView recycler, int position, int id) {
        // Idling lets the RecyclerView lay out, because findViewHolderForAdapterPosition returns
        // null for a position with no laid-out holder.
        idle();
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** League names of the filter grid; with selected given, only those whose flag equals it. */
    private static List<String> leagues(GridView grid, Boolean selected) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            SelectData data = (SelectData) grid.getAdapter().getItem(i);
            if (selected == null || data.isSelected() == selected) {
                names.add(data.getName());
            }
        }
        return names;
    }
}
