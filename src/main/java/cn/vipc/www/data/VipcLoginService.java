/*
 * Retrofit declarations of the passport calls: password login, fetching a user by id, requesting
 * the SMS login code and the weixin login. The login and user calls map straight to
 * VipcLoginUserModel, with no BaseDataModel wrapper.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.ResponeseInfo;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VipcLoginService {

    @POST("passport/login")
    Call<VipcLoginUserModel> postLoginInfo(@Body JsonObject body);

    @GET("passport/user")
    Call<VipcLoginUserModel> getUserInfo(@Query("_id") String _id);

    @POST("passport/sms/login")
    Call<ResponeseInfo> getRegSmsCode(@Body JsonObject body);

    @POST("passport/weixin/login")
    Call<VipcLoginUserModel> postWeixinLogin(@Body JsonObject body);
}
