/*
 * Exercises ViewUtil helpers that update a NewsAdapter's items and the already laid out rows of
 * its ListView: the paid-article countdown, the collection and like toggles, and a reward marking
 * an article bought. It also covers dialog sizing and line views. ViewUtil calls address items by
 * id, while rows are read by list position, so id 1 is row 0. The list is measured and laid out
 * before each test, so its rows exist as children and can be inspected directly.
 */
package com.brarevio.lottery.uitl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarevio.lottery.adapter.NewsAdapter;
import com.brarevio.lottery.model.NewsBriefModel;
import com.dunyuan.vcsport.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {

    private Activity activity;
    private final List<NewsBriefModel> items = new ArrayList<>();
    private NewsAdapter adapter;
    private ListView lv;

    /**
     * Builds a paid article; withPayentity false leaves payentity null, the case the reward test
     * uses for id 4.
     */
    private static NewsBriefModel item(int id, String gamename, int forecastseconds, boolean withPayentity) {
        NewsBriefModel item = new NewsBriefModel();
        item.id = id;
        item.title = "方案" + id;
        item.ispay = true;
        item.gamename = gamename;
        item.forecastseconds = forecastseconds;
        item.payentity = withPayentity ? new NewsBriefModel.PayEntity() : null;
        return item;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Four articles: id 1 has 3601 seconds left, id 2 has run out, id 3 is another game with
        // 100 seconds, and id 4 has no payentity.
        items.add(item(1, "11选5", 3601, true));
        items.add(item(2, "11选5", 0, true));
        items.add(item(3, "双色球", 100, true));
        items.add(item(4, "11选5", 2000, false));
        adapter = new NewsAdapter(activity, items);
        lv = new ListView(activity);
        lv.setAdapter(adapter);
        // At 320 by 800 pixels the rows are created as children starting from item 0, so
        // getChildAt(position) gives the row for that position.
        lv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 320, 800);
    }

    private View row(int position) {
        return lv.getChildAt(position);
    }

    private String paidText(int position) {
        return ((TextView) row(position).findViewById(R.id.paidTimeTv)).getText().toString();
    }

    private int imageRes(int position, int id) {
        return shadowOf(((ImageView) row(position).findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void countdownShowsWithinTheHourAndItsEndUpdatesThePayStatus() {
        ViewUtil.countPaidArticle(adapter, lv);
        // One tick takes 3601 down to 3600 seconds, shown as 60 minutes 00 seconds; id 2, at 0,
        // shows the closed label.
        assertEquals("距开场还有 60分00秒", paidText(0));
        assertEquals("已截止", paidText(1));
        // Id 3 keeps the plain paid label, yet its seconds still drop by one, to 99.
        assertEquals("付费", paidText(2));
        assertEquals(99, items.get(2).forecastseconds);
    }

    @Test
    public void collectionTogglesItsIconAndALikeCountsOnce() {
        // Id 1 is row 0; a second call turns the flag and the icon back.
        ViewUtil.doCollectionRecommendFinish4NewsAdapter(adapter, lv, 1);
        assertTrue(items.get(0).isCollection);
        assertEquals(R.drawable.coin_collection, imageRes(0, R.id.collectionIv));
        ViewUtil.doCollectionRecommendFinish4NewsAdapter(adapter, lv, 1);
        assertEquals(R.drawable.coin_uncollection, imageRes(0, R.id.collectionIv));

        ViewUtil.doGoodRecommendFinish4NewsAdapter(adapter, lv, 2);
        // Liking the same article twice leaves its count at 1, and the row shows the liked icon,
        // the count text and the colour 0xffea5e00.
        ViewUtil.doGoodRecommendFinish4NewsAdapter(adapter, lv, 2);
        assertEquals(1, items.get(1).good);
        assertEquals(R.drawable.coin_good, imageRes(1, R.id.goodImg));
        TextView goodTv = row(1).findViewById(R.id.goodTv);
        assertEquals("1", goodTv.getText().toString());
        assertEquals(0xffea5e00, goodTv.getCurrentTextColor());
    }

    private List<String> broadcasts() {
        // Gathers the action of every broadcast sent through the application so far.
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void rewardMarksTheArticleBoughtAndTellsTheUserInfo() {
        // Id 4 has no payentity, so nothing changes and no update_userinfo broadcast goes out.
        ViewUtil.doRewardSuccess4tPaidArticle(adapter, lv, 4);
        assertEquals(0, items.get(3).tipcount);
        assertFalse(broadcasts().contains("update_userinfo"));

        // Id 1 is marked bought and its tip count rises to 1. The row shows the bought label, and
        // the user info update is broadcast.
        ViewUtil.doRewardSuccess4tPaidArticle(adapter, lv, 1);
        assertTrue(items.get(0).payentity.IsBuy);
        assertEquals(1, items.get(0).tipcount);
        assertEquals("已购买", paidText(0));
        assertTrue(broadcasts().contains("update_userinfo"));
    }

    @Test
    public void dialogFillsTheWidthAndLinesAreOnePixel() {
        Dialog dialog = new Dialog(activity);
        // The dialog's window is widened to the full width and placed with the given gravity.
        ViewUtil.dialogShowInWindowPosition(dialog, Gravity.BOTTOM);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, wl.width);
        assertEquals(Gravity.BOTTOM, wl.gravity);

        // Orientation 0 gives a full-width line one pixel high, and 1 a full-height line one pixel
        // wide, both coloured 0xffe6e6e6.
        View horizontal = ViewUtil.generateLineView(activity, 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, horizontal.getLayoutParams().width);
        assertEquals(1, horizontal.getLayoutParams().height);
        assertEquals(0xffe6e6e6, ((ColorDrawable) horizontal.getBackground()).getColor());
        View vertical = ViewUtil.generateLineView(activity, 1);
        assertEquals(1, vertical.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, vertical.getLayoutParams().height);
    }
}
