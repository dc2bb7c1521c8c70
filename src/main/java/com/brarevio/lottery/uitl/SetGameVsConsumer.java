package com.brarevio.lottery.uitl;

import android.widget.LinearLayout;

import com.brarevio.lottery.model.ArticleInfoModel;
import com.brarevio.lottery.model.ForecastInfoModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * An RxJava Consumer that holds the setGameVs arguments and passes each emitted forecast to
 * BindingMethod along with them.
 */
public final class SetGameVsConsumer implements Consumer {
   public final ArrayList list;
   public final ArticleInfoModel articleInfo;
   public final LinearLayout layout;
   public final boolean flag;
   public final ForecastInfoModel[] forecasts;

   public SetGameVsConsumer(ArrayList list, ArticleInfoModel articleInfo, LinearLayout layout, boolean flag, ForecastInfoModel[] forecasts) {
      this.list = list;
      this.articleInfo = articleInfo;
      this.layout = layout;
      this.flag = flag;
      this.forecasts = forecasts;
   }

   @Override
   public final void accept(Object forecast) throws Exception {
      // An item that is not a ForecastInfoModel fails the cast. RxJava then sends that exception
      // to the stream's error handler.
      BindingMethod._lambda$setGameVs$17(this.list, this.articleInfo, this.layout, this.flag, this.forecasts, (ForecastInfoModel)forecast);
   }
}
