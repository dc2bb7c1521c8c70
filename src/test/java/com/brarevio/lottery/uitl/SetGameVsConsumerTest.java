/*
 * Feeds ForecastInfoModel items through an RxJava Observable into SetGameVsConsumer and checks the
 * match rows it adds to a LinearLayout. It also checks that an item of the wrong type reaches the
 * subscriber's error handler and leaves the layout unchanged.
 */
package com.brarevio.lottery.uitl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.ArticleInfoModel;
import com.brarevio.lottery.model.ForecastInfoModel;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetGameVsConsumerTest {

    /**
     * Builds forecasts that differ only in their teams, so each row's text can be matched to its
     * source.
     */
    private static ForecastInfoModel forecast(String home, String away) {
        ForecastInfoModel f = new ForecastInfoModel();
        f.league = "英超";
        f.matchtime = "19:30";
        f.home = home;
        f.away = away;
        f.recommend = "主胜";
        return f;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachForecastAddsItsMatchRowAndANonForecastReachesTheErrorHandler() {
        LinearLayout layout = new LinearLayout(RuntimeEnvironment.getApplication());
        ArticleInfoModel info = new ArticleInfoModel();
        info.gamename = "竞彩足球";
        ForecastInfoModel[] forecasts = {forecast("阿森纳", "切尔西"), forecast("皇家马德里", "塞维利亚")};
        ArrayList<LinearLayout> rows = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();

        // Each forecast adds one row to the rows list; after two rows the layout holds three
        // children, one more than the rows.
        Observable.fromArray(forecasts).subscribe(new SetGameVsConsumer(rows, info, layout, true, forecasts), errors::add);
        assertEquals(List.of(), errors);
        assertEquals(2, rows.size());
        assertEquals(3, layout.getChildCount());
        // Child 1 of a row is "home VS away"; child 2 is the game name followed by the
        // recommendation.
        assertEquals("阿森纳 VS 切尔西", ((TextView) rows.get(0).getChildAt(1)).getText().toString());
        assertEquals("皇家马德里 VS 塞维利亚", ((TextView) rows.get(1).getChildAt(1)).getText().toString());
        assertEquals("竞彩足球 推荐：主胜", ((TextView) rows.get(1).getChildAt(2)).getText().toString());

        // Casting the String to a forecast throws ClassCastException, which RxJava routes to
        // errors::add, and the layout keeps its three children.
        Observable.just((Object) "not a forecast").subscribe(new SetGameVsConsumer(rows, info, layout, true, forecasts), errors::add);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ClassCastException);
        assertEquals(3, layout.getChildCount());
    }
}
