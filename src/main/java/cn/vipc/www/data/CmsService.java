/*
 * Retrofit declarations for the CMS calls: the first page of the football and basketball news
 * columns, and the article summaries of one game, chosen by the gameCode query.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.ForecastInfoModel;
import com.brarevio.lottery.model.MainBallColumnsListModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CmsService {

    @GET("cms/columns/basketball/news")
    Call<MainBallColumnsListModel> getMainBasketballColumnsNewsFirst();

    @GET("cms/columns/football/news")
    Call<MainBallColumnsListModel> getMainFootballColumnsNewsFirst();

    @GET("cms/summaries")
    Call<List<ForecastInfoModel>> getArticleSummaries(@Query("gameCode") String gameCode);
}
