/*
 * Retrofit declarations of the hall index calls for a game code: the 数字彩 index, with head tabs,
 * tools and packages, and the 竞技彩 index, with tools and inventory cards.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.recommend.IndexByNumberModel;
import com.brarevio.lottery.model.recommend.IndexBySprotteryModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NetworkServiceInterface {

    @GET("hall/index/number")
    Call<BaseDataModel<IndexByNumberModel>> getIndexByNumber(@Query("gameCode") String gameCode);

    @GET("hall/index/sporttery")
    Call<BaseDataModel<IndexBySprotteryModel>> getIndexBySporttery(@Query("gameCode") String gameCode);
}
