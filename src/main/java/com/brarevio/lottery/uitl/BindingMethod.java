package com.brarevio.lottery.uitl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.model.ArticleInfoModel;
import com.brarevio.lottery.model.ForecastInfoModel;

import java.util.ArrayList;

public class BindingMethod {

    /**
     * Called for each forecast of setGameVs (see SetGameVsConsumer): adds the row of the
     * forecast's match, home against away, to layout and to rows. The pick shows only when
     * showRecommend is set; a line follows every row but the one of the last forecast.
     */
    public static void addGameVsRow(ArrayList rows, ArticleInfoModel articleInfo, LinearLayout layout, boolean showRecommend, ForecastInfoModel[] forecasts, ForecastInfoModel forecast) {
        Context context = layout.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        TextView leagueTv = new TextView(context);
        leagueTv.setText(forecast.league + "  " + forecast.matchtime);
        row.addView(leagueTv);
        TextView vsTv = new TextView(context);
        vsTv.setText(forecast.home + " VS " + forecast.away);
        row.addView(vsTv);
        TextView recommendTv = new TextView(context);
        recommendTv.setText(articleInfo.gamename + " 推荐：" + (showRecommend ? forecast.recommend : "购买后可见"));
        row.addView(recommendTv);
        layout.addView(row);
        rows.add(row);
        if (forecast != forecasts[forecasts.length - 1]) {
            layout.addView(ViewUtil.generateLineView(context, 0));
        }
    }
}
