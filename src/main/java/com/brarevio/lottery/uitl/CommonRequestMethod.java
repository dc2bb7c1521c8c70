/*
 * Two asynchronous calls to the domain service through NetworkService. initVid fetches a vid and
 * stores it in PreferencesUtils under VID; submitPrivacyGrantResult sends that stored vid with a
 * grant of 1 and the app version. Results arrive through MyRetrofitCallback, and neither method
 * returns anything to its caller.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ResponeseInfo;
import com.google.gson.JsonObject;

import retrofit2.Response;

public class CommonRequestMethod {

    public static final String VID = "vid";

    /**
     * 本机还没有访客 id 时向服务器申请一个并保存
     */
    public static void initVid(final Context context) {
        // Once a non-blank vid is saved, later calls make no request.
        if (StrUtil.isNotBlank(PreferencesUtils.getString(context, VID, ""))) {
            return;
        }
        NetworkService.INSTANCE.getDomainServiceInterface().getVid().enqueue(new MyRetrofitCallback<BaseDataModel<String>>() {
            @Override
            protected void responseSuccessful(@NonNull Response<BaseDataModel<String>> response) {
                super.responseSuccessful(response);
                BaseDataModel<String> body = response.body();
                // Only status 0 with a non-blank model is saved; any other answer leaves the key
                // empty, so the next initVid asks again.
                if (body != null && body.status == 0 && StrUtil.isNotBlank(body.model)) {
                    PreferencesUtils.putString(context, VID, body.model);
                }
            }
        });
    }

    /**
     * 上报用户同意隐私政策
     */
    public static void submitPrivacyGrantResult(Context context) {
        JsonObject jsonObject = new JsonObject();
        // Sends "" as vid if initVid has not yet saved one.
        jsonObject.addProperty("vid", PreferencesUtils.getString(context, VID, ""));
        jsonObject.addProperty("grant", 1);
        jsonObject.addProperty("version", Common.getVesionName(context));
        NetworkService.INSTANCE.getDomainServiceInterface().submitPrivacyGrantResult(jsonObject).enqueue(new MyRetrofitCallback<ResponeseInfo>() {
        });
    }
}
