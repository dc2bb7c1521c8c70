package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lotteryman.BuildConfig;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class Common {

    /** 终端类型 (Android) */
    private static final int TYID = 2;

    public static void setRxClicks(View view, Consumer<Object> onClick) {
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(onClick);
    }

    /**
     * Adds the app's common parameters (version, channel), after an existing query if there is one.
     */
    public static String urlAddCommonParameter(String url) {
        return url + (url.contains("?") ? "&" : "?") + "version=" + BuildConfig.VERSION_NAME
                + "&channel=" + LotteryManApplication.channelId;
    }

    public static void toActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        toActivity(context, intent);
    }

    /**
     * url like "&action001=buyhall": login opens LoginActivity, every other action its page of the backend.
     */
    public static Intent getIntentByUrl(Context context, String url) {
        String action = url.substring(url.indexOf("action001=") + "action001=".length());
        if ("login".equals(action)) {
            return new Intent(context, LoginActivity.class);
        }
        Intent intent = new Intent(context, com.brarevio.lotterymanNew.ui.BrowserActivity.class);
        intent.putExtra("url", CommonOpenBrowserUtil.pageUrl(action));
        return intent;
    }

    /** The system share sheet; it reports no result, so the listener is not called. */
    public static void oneKeyShare(Context context, String title, String text, String img, String url, WebApi.OnShareStatusListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        toActivity(context, Intent.createChooser(send, title));
    }

    /** A broadcast to this app's own receivers only. */
    public static void sendBroadcast(Context context, String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static void startMasterRecord(Context context, String memberid, String gameCode) {
        CommonOpenBrowserUtil.openActivity(context, CommonOpenBrowserUtil.pageUrl("masterrecord?memberid=" + memberid + "&gameCode=" + gameCode));
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * before runs now, background on an IO thread, after with its result on the main thread.
     */
    public static <T> void doAsync(Runnable before, Callable<T> background, Consumer<T> after) {
        before.run();
        Observable.fromCallable(background)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(after, e -> Log.e("iws", "doAsync e:" + e));
    }

    /** addition of a login answer may carry fresh "utk" / "nutk" for the signed-in user. */
    public static void updateToken(Map<String, String> addition) {
        VipcLoginUserModel user = LotteryManApplication.vipcLoginUserModel;
        if (addition == null || user == null) return;
        if (addition.containsKey("utk")) user.utk = addition.get("utk");
        if (addition.containsKey("nutk")) user.nutk = addition.get("nutk");
    }

    /** Signed out, the application holds an empty user (no _id). */
    public static boolean isLogin() {
        VipcLoginUserModel user = LotteryManApplication.vipcLoginUserModel;
        return user != null && StrUtil.isNotBlank(user._id);
    }

    /** No push service here, so there is nothing to bind. */
    public static void PushBinding(Context context) {
    }

    public static String getChannelID(Context context) {
        return LotteryManApplication.channelId;
    }

    public static int getTyid() {
        return TYID;
    }

    public static String getVesionName(Context context) {
        return SystemUtil.getVersionName(context);
    }
}
