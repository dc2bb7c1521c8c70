/*
 * Retrofit declarations for match lists and favourite matches. The list calls return MatchData
 * directly. The add and remove calls take a JSON body the caller builds and return a BaseDataModel
 * whose model stays untyped.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lotterymanNew.ui.match.Data.MatchData;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Match scores and the user's favourite matches. */
public interface MatchService {

    /**
     * Start and end are sent as strings, so their format is up to the caller; the int filters and
     * the paging values are sent as given.
     */
    @GET("match/list")
    Call<MatchData> getMatchList(@Query("type") String type, @Query("start") String start, @Query("end") String end,
                                 @Query("sort") int sort, @Query("category") int category, @Query("status") int status,
                                 @Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);

    @GET("match/collect/list")
    Call<MatchData> getCollectList(@Query("type") String type, @Query("userId") String userId, @Query("days") int days,
                                   @Query("page") int page, @Query("pageSize") int pageSize);

    @POST("match/collect/add")
    Call<BaseDataModel<Object>> addCollect(@Body JsonObject body);

    @POST("match/collect/remove")
    Call<BaseDataModel<Object>> removeCollect(@Body JsonObject body);
}
