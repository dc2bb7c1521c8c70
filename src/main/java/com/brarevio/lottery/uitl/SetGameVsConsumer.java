/*
 * Adapts BindingMethod.addGameVsRow to an RxJava Consumer. The constructor captures the rows list,
 * article, layout, recommend flag and forecast array. Each emitted item is cast to
 * ForecastInfoModel and passed on with them, so a stream of forecasts adds one game row per item.
 */
package com.brarevio.lottery.uitl;

import android.widget.LinearLayout;

import com.brarevio.lottery.model.ArticleInfoModel;
import com.brarevio.lottery.model.ForecastInfoModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class SetGameVsConsumer implements Consumer {
   public final ArrayList rows;
   public final ArticleInfoModel articleInfo;
   public final LinearLayout layout;
   public final boolean showRecommend;
   public final ForecastInfoModel[] forecasts;

   public SetGameVsConsumer(ArrayList rows, ArticleInfoModel articleInfo, LinearLayout layout, boolean showRecommend, ForecastInfoModel[] forecasts) {
      this.rows = rows;
      this.articleInfo = articleInfo;
      this.layout = layout;
      this.showRecommend = showRecommend;
      this.forecasts = forecasts;
   }

   @Override
   public final void accept(Object forecast) throws Exception {
      // An item that is not a ForecastInfoModel throws ClassCastException here, before
      // addGameVsRow runs.
      BindingMethod.addGameVsRow(this.rows, this.articleInfo, this.layout, this.showRecommend, this.forecasts, (ForecastInfoModel)forecast);
   }
}
