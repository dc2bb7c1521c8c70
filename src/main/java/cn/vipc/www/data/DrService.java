/*
 * Retrofit declarations for recharge: a POST that claims the first-recharge gift, with the result
 * in AppRecordReceiveModel, and a GET that asks whether the user has recharged.
 */
package cn.vipc.www.data;

import com.brarevio.lottery.model.AppRecordReceiveModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HasRechargeModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DrService {

    @POST("dr/gift/firstrecharge")
    Call<BaseDataModel<AppRecordReceiveModel>> getFirstRechargeGiftAppRecordReceive();

    @GET("dr/recharge/has")
    Call<BaseDataModel<HasRechargeModel>> getHasRecharge();
}
