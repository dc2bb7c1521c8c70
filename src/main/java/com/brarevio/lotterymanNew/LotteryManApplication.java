/*
 * Keeps process-wide state in static fields, which onCreate sets once per process start. These are
 * the application context that static helpers such as WXEntryActivity.loginWithWeixin read, the
 * channel fields, the feature flags, an empty signed-out user, the SystemUtil.initImei setup and
 * the WeChat app registration.
 */
package com.brarevio.lotterymanNew;

import android.app.Application;
import android.content.Context;

import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.uitl.SystemUtil;
import com.dunyuan.vcsport.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LotteryManApplication extends Application {
    public static Context context;
    public static String imei;
    public static VipcLoginUserModel vipcLoginUserModel;
    public static UserModel userModel;
    public static String channelId;
    public static int channelNum;
    public static boolean hideShuziCai;
    public static boolean hideJingJiCai;
    public static boolean isSimple;
    public static boolean kl8IsShow;
    public static boolean ismission;
    public static int topIndex;
    public static String pageUuid = "";
    public static String pageUuid1 = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that anything later in onCreate, and any static helper afterwards, can
        // read the context.
        context = this;
        channelId = "1";
        // Parses the channel id, which gives 1 for "1"; a channelId that is not numeric would
        // throw NumberFormatException at startup.
        channelNum = Integer.parseInt(channelId);
        hideShuziCai = hideJingJiCai = isSimple = ismission = false;
        kl8IsShow = true;
        topIndex = 0;
        // signed out: an empty user, whose _id the match lists send
        vipcLoginUserModel = new VipcLoginUserModel();
        SystemUtil.initImei(this);
        String wxAppId = getString(R.string.wechat_app_id);
        // The true argument asks the SDK to check the app signature when the API handle is
        // created.
        WXAPIFactory.createWXAPI(this, wxAppId, true).registerApp(wxAppId);
    }
}
