package com.brarevio.lotterymanNew;

import android.app.Application;
import android.content.Context;

import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.model.VipcLoginUserModel;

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
        context = this;
    }
}
