/*
 * Retrofit declarations of the domain calls: banners by position, SMS login, a phone nonce, SMS
 * codes for binding a phone and for changing a password, app config, a vid and the privacy grant
 * upload. Calls wrapped in BaseDataModel carry a status and possibly refreshed tokens, while the
 * SMS-code and privacy calls answer with a ResponeseInfo.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.AdModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ConfigModel;
import com.brarevio.lottery.model.GetPhoneSRepModel;
import com.brarevio.lottery.model.ResponeseInfo;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DomainService {

    @GET("domain/actives")
    Call<BaseDataModel<List<AdModel>>> getActivesByPosition2(@Query("position") String positionName, @Query("type") int type, @Query("channel") int channel);

    /**
     * Channel and tyid go in the query string, while the other login fields go in the JSON body
     * the caller builds.
     */
    @POST("domain/login/sms")
    Call<BaseDataModel<UserModel>> LoginBySms(@Query("channelId") String channelId, @Query("tyid") String tyid, @Body JsonObject body);

    @GET("domain/phone/nonce")
    Call<BaseDataModel<GetPhoneSRepModel>> GetPhoneS();

    @POST("domain/sms/bindphone")
    Call<ResponeseInfo> getBindPhoneSmsCode(@Body JsonObject body);

    @POST("domain/sms/modifypwd")
    Call<ResponeseInfo> getModifyPwdSmsCode(@Body JsonObject body);

    @GET("domain/config")
    Call<BaseDataModel<ConfigModel>> getConfig(@Query("channelId") String channelId, @Query("tyid") String tyid, @Query("versionName") String versionName);

    @GET("domain/vid")
    Call<BaseDataModel<String>> getVid();

    @POST("domain/privacy/grant")
    Call<ResponeseInfo> submitPrivacyGrantResult(@Body JsonObject body);
}
