/*
 * Runs WeChat sign-in in two halves. loginWithWeixin sends an auth request through an API handle
 * made from the application context. WeChat later opens this activity, and handleIntent routes the
 * intent to onReq or onResp. Only an OK auth response goes on to loginByCode, which posts the code
 * with fixed fields to the login service. Its three outcomes each post a ThirdLoginEvent. The
 * activity finishes after each callback, or at once when handleIntent rejects the intent.
 */
package com.brarevio.lotteryman.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.event.ThirdLoginEvent;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.brarevio.lotteryman.R;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微信回调页面。授权成功后用 code 向服务器换取用户，结果以 ThirdLoginEvent 发出（失败时 model 为 null）。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * 拉起微信授权登录
     */
    public static void loginWithWeixin() {
        // Relies on the static context set in LotteryManApplication.onCreate, so it can be called
        // from anywhere, but it would fail before the application has been created.
        Context context = LotteryManApplication.context;
        String appId = context.getString(R.string.wechat_app_id);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId, false);
        // The app id is registered on this handle before sendReq, so that WeChat can route the
        // request.
        wxapi.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "daren_wx_login";
        wxapi.sendReq(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_app_id), false);
        // A false result means the intent could not be handled, so the activity closes at once
        // instead of staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent reflects the latest WeChat callback rather than
        // the one that created the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that WeChat starts are not served here; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 用户取消或拒绝授权时直接关闭
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast relies on the COMMAND_SENDAUTH check on the same condition.
            loginByCode(((SendAuth.Resp) resp).code);
        }
        // Runs right after the request is queued; the network callback is created in a static
        // method and holds no reference to this activity, so it still posts its event after the
        // activity is gone.
        finish();
    }

    private static void loginByCode(String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("pf", "app");
        jsonObject.addProperty("fr", "daren");
        jsonObject.addProperty("appId", "daren");
        // The call is queued asynchronously, and each of the three overrides below posts exactly
        // one ThirdLoginEvent.
        NetworkService.INSTANCE.getVipcLoginService().postWeixinLogin(jsonObject).enqueue(new MyRetrofitCallback<VipcLoginUserModel>() {

            @Override
            protected void responseSuccessful(@NonNull Response<VipcLoginUserModel> response) {
                EventBus.getDefault().post(new ThirdLoginEvent(response.body()));
            }

            @Override
            protected void responseFail(@NonNull Response<VipcLoginUserModel> response) {
                // Keeps MyRetrofitCallback's own failure handling before the null event is posted.
                super.responseFail(response);
                EventBus.getDefault().post(new ThirdLoginEvent(null));
            }

            @Override
            public void onFailure(Call<VipcLoginUserModel> call, Throwable t) {
                // An unreachable server or a failed call ends the same way as an error answer,
                // with a ThirdLoginEvent carrying null.
                super.onFailure(call, t);
                EventBus.getDefault().post(new ThirdLoginEvent(null));
            }
        });
    }
}
