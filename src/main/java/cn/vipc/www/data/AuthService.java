/*
 * Retrofit declaration of the passport-to-domain login call; the caller passes channel, tyid, user
 * id and both tokens as query parameters.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthService {

    @GET("auth/vipclogin")
    Call<BaseDataModel<UserModel>> VipcLogin(@Query("channelId") int channelId, @Query("tyid") int tyid, @Query("_id") String _id,
                                             @Query("utk") String utk, @Query("nutk") String nutk);
}
