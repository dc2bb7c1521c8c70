/*
 * Robolectric tests of the two hall pages, the sports page and the number-lottery page, fed by the
 * stub backend. Each page is hosted alone in a bare AppCompatActivity. show() attaches the
 * fragment and keeps its view in page, which the helpers read, and each test's controller is torn
 * down afterwards. A click is checked through the "url" extra of the next started activity,
 * compared with backend page addresses built by page(). The fixed screen-size qualifier gives the
 * lists room to lay out the children the tests index.
 */
package com.brarevio.lotterymanNew.ui.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lotteryman.databinding.LayoutMainDiscountPackageBinding;
import com.dunyuan.vcsport.R;
import com.jude.easyrecyclerview.adapter.RecyclerViewHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class HallPagesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<AppCompatActivity> controller;
    private View page;

    @After
    public void stopPage() {
        // controller is still null when a test fails before show(), and teardown is then skipped.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void sportsPageShowsToolTabsAndDailyInventory() {
        show(MainSportteryFragment2.newInstance("Sporttrey320"));
        RecyclerView inventory = page.findViewById(R.id.rv_inventory);
        // The inventory rows come from a request, so the test polls until all five seeded rows are
        // laid out before touching them.
        BackendRule.await(() -> inventory.getChildCount() == 5);

        RecyclerView tools = page.findViewById(R.id.rv_tools);
        assertEquals(4, tools.getChildCount());
        // Tool 1 of the four opens the daily inventory page; the version parameter is only checked
        // to be present, not for its value.
        tools.getChildAt(1).performClick();
        assertTrue(nextUrl().startsWith(page("dailyinventory?gameCode=Sporttrey320&version=")));

        // Each of the first three rows gets its own background resource, read back as the resource
        // id the shadow drawable was created from.
        assertEquals(R.drawable.daily_inventory_red_bg, background(inventory, 0));
        assertEquals(R.drawable.daily_inventory_purple_bg, background(inventory, 1));
        assertEquals(R.drawable.daily_inventory_blue_bg, background(inventory, 2));
        inventory.getChildAt(0).performClick();
        assertTrue(nextUrl().startsWith(page("dailyinventory?gameCode=Sporttrey320")));

        // Rows 3 and 4 each carry a stat text and open the record page of their own member id,
        // m104 and m105.
        assertEquals("近10中8", stat(inventory, 3));
        inventory.getChildAt(3).performClick();
        assertTrue(nextUrl().startsWith(page("masterrecord?memberid=m104&gameCode=Sporttrey320")));
        assertEquals("累计中4万", stat(inventory, 4));
        inventory.getChildAt(4).performClick();
        assertTrue(nextUrl().startsWith(page("masterrecord?memberid=m105&gameCode=Sporttrey320")));
    }

    @Test
    public void numberPageShowsToolTabsAndDiscountPackagesInTwoColumns() {
        show(MainDigitFragment.newInstance(new GameModel("ssq", "双色球"), null));
        RecyclerView packages = page.findViewById(R.id.rv_packages);
        // The packages list has one child, which is itself a RecyclerView of cards, so the test
        // waits on both levels: one inner grid holding three cards.
        BackendRule.await(() -> packages.getChildCount() == 1
                && ((RecyclerView) packages.getChildAt(0)).getChildCount() == 3);

        GridView tools = page.findViewById(R.id.gv_tools);
        assertEquals(4, tools.getAdapter().getCount());
        tools.getChildAt(0).performClick();
        assertTrue(nextUrl().startsWith(page("lotteryopen?gcode=ssq&version=")));

        RecyclerView grid = (RecyclerView) packages.getChildAt(0);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        LayoutMainDiscountPackageBinding first = binding(grid, 0);
        assertEquals("彩神老王", first.nicknameTv.getText().toString());
        Spanned remark = (Spanned) first.tvRemark.getText();
        assertEquals("近7期中5期\n最高中奖3000元", remark.toString());
        // The remark is two lines joined by a newline, and one bold span covers only the first
        // line, so the span ends at that line's length.
        StyleSpan bold = remark.getSpans(0, remark.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("近7期中5期".length(), remark.getSpanEnd(bold));
        // the same card bound again to a package without award lines shows none
        first.getModel().getAwardlist().clear();
        // Rebinding position 0 reads the model again, so emptying its award list leaves the remark
        // blank.
        grid.getAdapter().onBindViewHolder(grid.findViewHolderForAdapterPosition(0), 0);
        assertEquals("", first.tvRemark.getText().toString());

        // Margins are given in dp and converted with Common.dip2px. In the two-column grid the
        // left card has no right margin, the right card gets 11 left and 12 right, and the third
        // card, alone on the second row, gets a bottom margin of 19 instead of 5.
        assertMargins(grid.getChildAt(0), 12, 0, 5);
        assertMargins(grid.getChildAt(1), 11, 12, 5);
        assertMargins(grid.getChildAt(2), 12, 0, 19);

        // The avatar opens the member's record page, while a tap on the whole card opens that
        // member's discount package page.
        first.ivLeft.performClick();
        assertTrue(nextUrl().startsWith(page("masterrecord?memberid=m201&gameCode=ssq")));
        grid.getChildAt(1).performClick();
        assertTrue(nextUrl().startsWith(page("discountpackage?gameCode=ssq&memberid=m202")));
    }

    @Test
    public void unknownGameLeavesThePageEmpty() throws Exception {
        show(MainDigitFragment.newInstance(new GameModel("nope", "无"), null));
        // Nothing observable follows an unknown game, so the looper is idled 25 times with 20 ms
        // sleeps, about half a second. This lets the request answer before the empty adapters are
        // checked.
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_packages)).getAdapter().getItemCount());
        assertEquals(0, ((GridView) page.findViewById(R.id.gv_tools)).getAdapter().getCount());
    }

    private void show(Fragment fragment) {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so requireView() on the next line already
        // returns the created view.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.requireView();
    }

    private String page(String name) {
        return backend.server().baseUrl() + "page/" + name;
    }

    private String nextUrl() {
        // Takes the activity started since the last call; if none was started, this throws a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity().getStringExtra("url");
    }

    private static int background(RecyclerView list, int position) {
        // getCreatedFromResId is the Robolectric shadow's record of the resource the drawable was
        // loaded from.
        return shadowOf(list.getChildAt(position).findViewById(R.id.itemPnl).getBackground()).getCreatedFromResId();
    }

    private static String stat(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_stat)).getText().toString();
    }

    private static LayoutMainDiscountPackageBinding binding(RecyclerView grid, int position) {
        // Cards are bound through data binding, and the holder keeps the binding, whose getModel()
        // the test changes above.
        return (LayoutMainDiscountPackageBinding) ((RecyclerViewHolder<?>) grid.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private void assertMargins(View card, int left, int right, int bottom) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) card.getLayoutParams();
        assertEquals(Common.dip2px(app, left), p.leftMargin);
        assertEquals(Common.dip2px(app, right), p.rightMargin);
        assertEquals(Common.dip2px(app, bottom), p.bottomMargin);
    }
}
