/*
 * Signs users in and requests SMS codes. Phone/password login, SMS-code login and silent
 * auto-login each lead to loginSucceed, which handles the final reply; the first and last pass
 * through cpdrLogin on the way. Separate helpers request SMS codes for login, phone binding and
 * password change. Every network call is asynchronous through NetworkService and
 * MyRetrofitCallback. Results reach the UI through toasts, the Callback interface, EventBus posts
 * and the static isLoginSuccess LiveData. State is shared through LotteryManApplication and
 * preferences: loginSucceed writes the AUTO_LOGIN flag and the PasswordHelp entry, and autoLogin
 * reads them on a later start, so auto-login needs an earlier login with savePassword set.
 */
package com.brarevio.lottery.uitl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.vipc.www.data.NetworkService;

import com.bytedance.applog.game.GameReportHelper;
import com.brarevio.lottery.event.HideShuziCaiStateChange;
import com.brarevio.lottery.event.LoginEvent;
import com.brarevio.lottery.event.MainHallAdvertEvent;
import com.brarevio.lottery.event.RefreshData;
import com.brarevio.lottery.event.WebRefreshEvent;
import com.brarevio.lottery.model.AdModel;
import com.brarevio.lottery.model.AppRecordReceiveModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ConfigModel;
import com.brarevio.lottery.model.GetPhoneSRepModel;
import com.brarevio.lottery.model.HasRechargeModel;
import com.brarevio.lottery.model.ResponeseInfo;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.model.VipcLoginUserModel;
import com.brarevio.lottery.view.DialogView;
import com.brarevio.lottery.view.ProgressView;
import com.brarevio.lotteryman.LoginActivity;
import com.brarevio.lotteryman.RegisterActivity;
import com.brarevio.lotteryman.activities.RegisterGoActivity;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.google.gson.JsonObject;
import com.huawei.hms.analytics.HiAnalytics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Only static members; the private constructor below prevents instances, so all login state lives
 * in isLoginSuccess and in LotteryManApplication.
 */
public class AuthManager {

    /**
     * Preference key under which loginSucceed stores the logged-in user's id when savePassword is
     * set.
     */
    public static final String ID = "id";
    /**
     * Preference key for the auto-login flag: loginSucceed writes it from savePassword, and
     * autoLogin stops early when it is false or absent.
     */
    public static final String AUTO_LOGIN = "autoLogin";
    /**
     * Shared login result. autoLogin and a failed vipcLogin post false; loginSucceed posts true
     * only when isMainLogin is set, so loginAction and darenLoginSms never post true here.
     * LiveData.setValue must be called on the main thread.
     */
    public static MutableLiveData<Boolean> isLoginSuccess = new MutableLiveData<>();

    /**
     * Listener for the SMS-code helpers; onFailure receives an empty string everywhere except
     * darenLoginSms, which passes a readable message.
     */
    public interface Callback {
        void onSuccess();

        void onFailure(String message);
    }

    private AuthManager() {

    }

    /**
     * 【账户登录】
     *
     * @param activity            活动
     * @param phone               电话
     * @param password            密码
     * @param signNeedCode        注册时是否需要验证码
     * @param savePassword        保存密码
     * @param isNewcomerActivity  是否处理新人活动
     */
    public static void loginAction(final Context activity, final String phone, String password, final boolean signNeedCode, final boolean savePassword, final boolean isNewcomerActivity) {

        // The dialog is dismissed in each of the three callbacks below, so it closes on success,
        // on an error status and on a transport failure.
        final ProgressDialog pgView = ProgressView.createProgress(activity);

        // Posts mobile and password plus the fixed pf, fr and appId keys; a reply with a non-blank
        // _id becomes the shared vipcLoginUserModel and is passed on to cpdrLogin.
        NetworkService.INSTANCE.getVipcLoginService().postLoginInfo(getLoginJsonObject(phone, password)).enqueue(new MyRetrofitCallback<VipcLoginUserModel>() {

            @Override
            protected void responseSuccessful(@NonNull Response<VipcLoginUserModel> response) {

                ProgressView.dismissProgress(pgView);

                VipcLoginUserModel body = response.body();

                if (body != null && StrUtil.isNotBlank(body._id)) {
                    LotteryManApplication.vipcLoginUserModel = body;
                    // savePassword decides whether auto-login data is stored; isMainLogin is
                    // false, so this path does not touch isLoginSuccess.
                    cpdrLogin(activity, LotteryManApplication.vipcLoginUserModel, savePassword, isNewcomerActivity, false);
                } else {
                    // A 2xx reply whose body is null or lacks _id is treated as a failed request.
                    ToastUtils.show(activity, "请求异常，请稍后再试");
                }
            }

            @Override
            protected void responseFail(@NonNull Response<VipcLoginUserModel> response) {

                ProgressView.dismissProgress(pgView);

                try {

                    if (response.errorBody() != null) {

                        // errorBody().string() consumes the body, so it is read once into a
                        // JSONObject. A body that can't be read or parsed is printed and the
                        // user told that the request failed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        // These defaults apply when a key is absent, so a body without statusCode
                        // takes the toast branch below.
                        int statusCode = 0;
                        String message = "";
                        if (jsonObject.has("statusCode")) {

                            statusCode = jsonObject.getInt("statusCode");
                        }

                        if (jsonObject.has("message")) {

                            message = jsonObject.getString("message");
                        }

                        // 404：该手机号未注册，提示去注册
                        if (statusCode == 404) {
                            // Only a LoginActivity caller is closed; from LoginDialog the host stays.
                            Dialog dlg = DialogView.createDialog(activity, "", phone + "未在红单达人注册\n是否注册新账号?",
                                    "去注册", (dialog, which) -> {
                                        // The entered phone and signNeedCode go to
                                        // RegisterActivity, so the registration screen starts with
                                        // this number and knows whether a code is needed.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phone",phone);
                                        bundle.putBoolean("signNeedCode",signNeedCode);
                                        Common.toActivity(activity, RegisterActivity.class,bundle);
                                        if (activity instanceof LoginActivity) ((LoginActivity) activity).finish();
                                        EventBus.getDefault().post(new LoginEvent());
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                                    }, null, null, null, false);
                            dlg.show();

                        } else {
                            // Any status other than 404 shows the server's message text.
                            ToastUtils.show(activity, message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "请求异常，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<VipcLoginUserModel> call, Throwable t) {
                // Base handling runs first, then the progress dialog is closed.
                super.onFailure(call, t);

                ProgressView.dismissProgress(pgView);
            }
        });
    }

    /**
     * 【启动页登录】
     *
     * @param activity    活动
     * @param isSplash    是否检查注册弹窗
     * @param loginFinish 成功或失败时是否通知 isLoginSuccess
     */
    public static void autoLogin(final Context activity, boolean isSplash, final boolean loginFinish) {

        if (isSplash) { // 闪屏
            // Posted to the main-thread worker, so this block runs after autoLogin has returned
            // rather than inline.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> {

                String registerPopup = "cache_register";
                // The popup request is made only while cache_register is blank. The entry is
                // written only after a popup is launched, so a null or empty list lets the next
                // splash try again.
                if (StrUtil.isBlank(CacheUtil.getCache(activity, registerPopup))) {
                    NetworkService.INSTANCE.getDomainServiceInterface().
                            getActivesByPosition2("客户端注册弹窗", 2, LotteryManApplication.channelNum).enqueue(new MyRetrofitCallback<BaseDataModel<List<AdModel>>>() {

                        @Override
                        protected void responseSuccessful(@NonNull Response<BaseDataModel<List<AdModel>>> response) {
                            super.responseSuccessful(response);

                            // Only the first AdModel is used; a missing body, a missing model or
                            // an empty list ends here.
                            if (null == response.body() || null == response.body().model || response.body().model.isEmpty()) return;
                            Intent intent = new Intent(activity, RegisterGoActivity.class);
                            intent.putExtra("url", response.body().model.get(0).url);
                            intent.putExtra("img", response.body().model.get(0).img);
                            Common.toActivity(activity, intent);
                            CacheUtil.setCache(activity, registerPopup, "true");
                        }
                    });
                }
            });
        }

        // The stored login values come back as an array indexed 0 to 5; the checks below pick a
        // login route by which slots are filled.
        String[] paramArray = PasswordHelp.readPassword(activity);
        // 未开启自动登录
        if (!PreferencesUtils.getBoolean(activity, AUTO_LOGIN, false)) {
            // The advert event is posted sticky, so a subscriber registered later still receives
            // it. The stored entry is rewritten keeping slot 0, with the other arguments blank.
            EventBus.getDefault().postSticky(new MainHallAdvertEvent());
            PasswordHelp.savePassword(activity, paramArray[0], "", "", "", "", "");
            // False is posted whatever loginFinish is.
            isLoginSuccess.setValue(false);
            return;
        }

        // Routes are tried in order. A filled slot 5 wins over phone and password. With slot 5
        // blank and slots 3 and 4 set, the first service is skipped and cpdrLogin gets a model
        // built from slots 3, 4 and 5.
        if (StrUtil.isNotBlank(paramArray[5])) { // _id 字段
            // The two empty strings pad the varargs so that vipcLogin finds the value at index 2.
            vipcLogin(activity, 0, loginFinish, "", "", paramArray[5]);
        } else if (StrUtil.isNotBlank(paramArray[0]) && StrUtil.isNotBlank(paramArray[1])) { // 手机号密码登录
            vipcLogin(activity, 1, loginFinish, paramArray[0], paramArray[1], "");
        } else if (StrUtil.isNotBlank(paramArray[3]) && StrUtil.isNotBlank(paramArray[4])) { // utk nutk 登录
            LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel(paramArray[3], paramArray[4], paramArray[5]);
            cpdrLogin(activity, LotteryManApplication.vipcLoginUserModel, true, false, loginFinish);
        } else {
            // No usable stored data, so failure is reported.
            isLoginSuccess.setValue(false);
        }
    }

    /**
     * 【vipc登录】
     *
     * @param context       上下文
     * @param rType         r类型 0:_id；1:手机号密码登录
     * @param loginFinish   成功时是否通知 isLoginSuccess
     * @param vipcParameter vipc参数
     */
    private static void vipcLogin(final Context context, int rType, final boolean loginFinish, String... vipcParameter) {

        // call stays null for any rType other than 0 or 1; the method then returns without a
        // request or an isLoginSuccess update.
        Call<VipcLoginUserModel> call = null;

        // rType 0:_id 1:手机号密码登录
        if (rType == 0) { // _id

            // vipcParameter must hold at least three items for this index.
            call = NetworkService.INSTANCE.getVipcLoginService().getUserInfo(vipcParameter[2]);


        } else if (rType == 1) { // 手机号密码登录

            // Index 0 is the phone and index 1 the password.
            JsonObject loginJsonObject = getLoginJsonObject(vipcParameter[0], vipcParameter[1]);
            call = NetworkService.INSTANCE.getVipcLoginService().postLoginInfo(loginJsonObject);
        }

        if (null == call) return;
        call.enqueue(new MyRetrofitCallback<VipcLoginUserModel>() {

            @Override
            protected void responseSuccessful(@NonNull Response<VipcLoginUserModel> response) {

                VipcLoginUserModel body = response.body();
                // A successful reply without _id does nothing further and leaves isLoginSuccess
                // unchanged.
                if (body != null && StrUtil.isNotBlank(body._id)) {
                    LotteryManApplication.vipcLoginUserModel = body;
                    // savePassword stays true so the stored data is refreshed; loginFinish becomes
                    // isMainLogin and decides whether true is posted.
                    cpdrLogin(context, body, true, false, loginFinish);
                }
            }

            @Override
            protected void responseFail(@NonNull Response<VipcLoginUserModel> response) {

                super.responseFail(response);
                // onFailure is not overridden here, so a transport failure posts nothing to
                // isLoginSuccess; only an error status posts false.
                isLoginSuccess.setValue(false);
            }
        });
    }

    /**
     * 【短信验证码登录】
     *
     * @param context             上下文
     * @param phoneNum            phone num
     * @param messageCode         消息代码
     * @param listener            监听器
     * @param isNewcomerActivity  是否处理新人活动
     */
    public static void darenLoginSms(final Context context, final String phoneNum, String messageCode, final Callback listener, boolean isNewcomerActivity) {

        // Dismissed in all three callbacks below.
        final ProgressDialog pgView = ProgressView.createProgress(context);

        // Built by hand rather than with getLoginJsonObject because this endpoint takes the number
        // under phone, not mobile, together with messageCode.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phoneNum);
        jsonObject.addProperty("messageCode", messageCode);
        jsonObject.addProperty("pf", "app");
        jsonObject.addProperty("fr", "daren");
        jsonObject.addProperty("appId", "daren");

        // The Tyid value is turned into a String by concatenation before being sent with
        // channelId.
        NetworkService.INSTANCE.getDomainServiceInterface().LoginBySms(LotteryManApplication.channelId,
                "" + Common.getTyid(), jsonObject).enqueue(new MyRetrofitCallback<BaseDataModel<UserModel>>() {

            @Override
            protected void responseSuccessful(@NonNull Response<BaseDataModel<UserModel>> response) {

                ProgressView.dismissProgress(pgView);
                // A null body ends here without calling the listener.
                if (null == response.body()) return;

                // Status 0 skips cpdrLogin, because the reply already carries uid, utk and nutk.
                // It goes straight to loginSucceed with savePassword true and isMainLogin false.
                if (response.body().status == 0) {
                    UserModel model = response.body().model;
                    if (null != model) {
                        LotteryManApplication.vipcLoginUserModel = new VipcLoginUserModel(model.uid, model.utk, model.nutk);
                        loginSucceed(context, phoneNum, model.uid, model.name, model.utk, model.nutk, true, response,isNewcomerActivity,false);
                    }

                } else {
                    // Only status 502 reaches the listener, as a wrong-code failure; every
                    // non-zero status, 502 included, also shows the server msg.
                    if (response.body().status == 502) {
                        if (null != listener) {
                            listener.onFailure("验证码错误");
                        }
                    }
                    ToastUtils.show(context, response.body().msg);
                }
            }

            @Override
            protected void responseFail(@NonNull Response<BaseDataModel<UserModel>> response) {
                super.responseFail(response);
                ProgressView.dismissProgress(pgView);
            }

            @Override
            public void onFailure(Call<BaseDataModel<UserModel>> call, Throwable t) {
                super.onFailure(call, t);
                ProgressView.dismissProgress(pgView);
            }
        });
    }

    /**
     * 【cpdr登录】
     *
     * @param context      上下文
     * @param loginBdModel 登录bd模型
     * @param isNewcomerActivity 是否处理新人活动
     */
    public static void cpdrLogin(final Context context, final VipcLoginUserModel loginBdModel, final boolean savePassword, boolean isNewcomerActivity, boolean isMainLogin) {
        // channelId must be a decimal integer string, or parseInt throws NumberFormatException
        // before any request is sent.
        int channelId = Integer.parseInt(LotteryManApplication.channelId);
        // Sends _id, utk and nutk from the first step. Only responseSuccessful is overridden, so
        // other outcomes are left to MyRetrofitCallback.
        NetworkService.INSTANCE.getAuthService().VipcLogin(channelId,
                Common.getTyid(), loginBdModel._id, loginBdModel.utk, loginBdModel.nutk).enqueue(new MyRetrofitCallback<BaseDataModel<UserModel>>() {

            @Override
            protected void responseSuccessful(@NonNull Response<BaseDataModel<UserModel>> response) {
                // Mobile and nickname come from the first-step model, not from this reply;
                // loginSucceed checks the reply's status itself.
                loginSucceed(context, loginBdModel.mobile, loginBdModel._id, loginBdModel.nickname, loginBdModel.utk, loginBdModel.nutk,
                        savePassword, response,isNewcomerActivity,isMainLogin);
            }

        });
    }

    /**
     * 【发送登录短信验证码】
     *
     * @param context  上下文
     * @param phoneNum phone num
     * @param listener 监听器
     */
    public static void sendLoginSmsVerificationCode(final Context context, String phoneNum, final Callback listener) {

        // Only the phone is passed, so the body is mobile plus the fixed pf, fr and appId keys.
        final JsonObject loginJsonObject = getLoginJsonObject(phoneNum);

        NetworkService.INSTANCE.getVipcLoginService().getRegSmsCode(loginJsonObject).enqueue(new MyRetrofitCallback<ResponeseInfo>() {

            @Override
            protected void responseFail(@NonNull Response<ResponeseInfo> response) {

                // The listener hears of the failure before the error body is read, so it runs even
                // when parsing fails.
                if (null != listener) {
                    listener.onFailure("");
                }

                if (response != null && response.errorBody() != null) {
                    try {

                        // A non-empty imageVerifyUri is treated as a rate limit and gets a fixed
                        // notice; otherwise the server message is shown. getString throws when
                        // message is absent, and the catch below only prints that.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String imageVerifyUri = "";
                        if (jsonObject.has("imageVerifyUri")) { // 稍候再试

                            imageVerifyUri = jsonObject.getString("imageVerifyUri");
                        }

                        if (TextUtils.isEmpty(imageVerifyUri)) {

                            String message = jsonObject.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.show(context, message);
                            }
                        } else {
                            ToastUtils.show(context, "请求频繁，请稍后再试");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void responseSuccessful(@NonNull Response<ResponeseInfo> response) {
                super.responseSuccessful(response);

                // Success means getOk() returns 1; a null body or any other value sends an empty
                // failure to the listener.
                if (null != response.body() && 1 == response.body().getOk()) {
                    ToastUtils.show(context, "发送成功");

                    if (null != listener) {
                        listener.onSuccess();
                    }
                } else {
                    if (null != listener) {
                        listener.onFailure("");
                    }
                }
            }
        });
    }

    /**
     * 【发送绑定手机短信验证码】
     *
     * @param context  上下文
     * @param phoneNum phone num
     * @param listener 监听器
     */
    public static void bindPhoneSmsVerificationCode(final Context context, String phoneNum, final Callback listener) {

        // Two steps: GetPhoneS first returns a value d, and d is then sent with the phone and the
        // current nutk to request the bind code.
        NetworkService.INSTANCE.getDomainServiceInterface().GetPhoneS().enqueue(new MyRetrofitCallback<BaseDataModel<GetPhoneSRepModel>>() {
            @Override
            protected void responseFail(@NonNull Response<BaseDataModel<GetPhoneSRepModel>> response) {
                // An error status on the first step calls neither the listener nor a toast.
                super.responseFail(response);

            }

            @Override
            protected void responseSuccessful(@NonNull Response<BaseDataModel<GetPhoneSRepModel>> response) {
                super.responseSuccessful(response);
                if (response.body() != null && response.body().status == 0) {

                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("d", response.body().model.d);
                    jsonObject.addProperty("phone", phoneNum);
                    // nutk is read from the shared vipcLoginUserModel, so a login must have set
                    // that model before this runs.
                    jsonObject.addProperty("nutk", LotteryManApplication.vipcLoginUserModel.nutk);

                    NetworkService.INSTANCE.getDomainServiceInterface().getBindPhoneSmsCode(jsonObject).enqueue(new MyRetrofitCallback<ResponeseInfo>() {
                        @Override
                        protected void responseFail(@NonNull Response<ResponeseInfo> response) {

                            if (null != listener) {
                                listener.onFailure("");
                            }

                            if (response != null && response.errorBody() != null) {
                                try {

                                    // Same rate-limit and message handling as in
                                    // sendLoginSmsVerificationCode.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    String imageVerifyUri = "";
                                    if (jsonObject.has("imageVerifyUri")) { // 稍候再试

                                        imageVerifyUri = jsonObject.getString("imageVerifyUri");
                                    }

                                    if (TextUtils.isEmpty(imageVerifyUri)) {

                                        String message = jsonObject.getString("message");
                                        if (!TextUtils.isEmpty(message)) {
                                            ToastUtils.show(context, message);
                                        }
                                    } else {
                                        ToastUtils.show(context, "请求频繁，请稍后再试");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        protected void responseSuccessful(@NonNull Response<ResponeseInfo> response) {
                            super.responseSuccessful(response);
                            // This endpoint signals success with getStatus() equal to 0, unlike
                            // the getOk() equal to 1 test in the other code requests.
                            if(response.body()!=null&&response.body().getStatus()==0){
                                ToastUtils.show(context, "发送成功");
                                if (null != listener) {
                                    listener.onSuccess();
                                }
                            }else {
                                if (null != listener) {
                                    listener.onFailure("");
                                }
                            }
                        }
                    });
                }else {
                    // Covers a null body or a non-zero status from the first step; the listener is
                    // not called.
                    ToastUtils.show(context, "获取验证码失败");
                }
            }
        });
    }

    /**
     * 【发送修改密码短信验证码】
     *
     * @param context  上下文
     * @param phoneNum phone num
     * @param listener 监听器
     */
    public static void modifyPwdSmsVerificationCode(final Context context, String phoneNum, final Callback listener) {

        // The body is mobile plus the fixed keys, as for the login code.
        final JsonObject loginJsonObject = getLoginJsonObject(phoneNum);

        NetworkService.INSTANCE.getDomainServiceInterface().getModifyPwdSmsCode(loginJsonObject).enqueue(new MyRetrofitCallback<ResponeseInfo>() {

            @Override
            protected void responseFail(@NonNull Response<ResponeseInfo> response) {

                if (null != listener) {
                    listener.onFailure("");
                }

                if (response != null && response.errorBody() != null) {
                    try {

                        // Rate-limit and message handling match the login code request.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String imageVerifyUri = "";
                        if (jsonObject.has("imageVerifyUri")) { // 稍候再试

                            imageVerifyUri = jsonObject.getString("imageVerifyUri");
                        }

                        if (TextUtils.isEmpty(imageVerifyUri)) {

                            String message = jsonObject.getString("message");
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.show(context, message);
                            }
                        } else {
                            ToastUtils.show(context, "请求频繁，请稍后再试");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void responseSuccessful(@NonNull Response<ResponeseInfo> response) {
                super.responseSuccessful(response);

                // Success again means getOk() equals 1; anything else reports an empty failure.
                if (null != response.body() && 1 == response.body().getOk()) {
                    ToastUtils.show(context, "发送成功");

                    if (null != listener) {
                        listener.onSuccess();
                    }
                } else {
                    if (null != listener) {
                        listener.onFailure("");
                    }
                }
            }
        });
    }

    /**
     * 【获取登录json对象】
     *
     * @param fields 登录类型参数「手机，密码，验证码，图片验证码，nutk」
     * @return {@link JsonObject}
     */
    private static JsonObject getLoginJsonObject(String... fields) {

        // Fields are positional: a value is set only when every earlier slot is passed, so
        // messageCode needs mobile and password first. For example, ("a", "b") gives mobile a,
        // password b and the three fixed keys. Items past the fifth are ignored, and an empty call
        // yields only pf, fr and appId.
        JsonObject jsonObject = new JsonObject();

        if (fields.length > 0) jsonObject.addProperty("mobile", fields[0]);
        if (fields.length > 1) jsonObject.addProperty("password", fields[1]);
        if (fields.length > 2) jsonObject.addProperty("messageCode", fields[2]);
        if (fields.length > 3) jsonObject.addProperty("imageVerifyCode", fields[3]);
        if (fields.length > 4) jsonObject.addProperty("nutk", fields[4]);

        // These three keys are added on every call, whatever fields holds.
        jsonObject.addProperty("pf", "app");
        jsonObject.addProperty("fr", "daren");
        jsonObject.addProperty("appId", "daren");
        return jsonObject;
    }

    /**
     * 【登录成功】
     *
     * @param context       上下文
     * @param phoneNum      电话num
     * @param uid           uid
     * @param name          姓名
     * @param utk           utk
     * @param nutk          nutk
     * @param savePassword  保存密码
     * @param response      响应
     * @param isNewcomerActivity 是否处理新人活动
     * @param isMainLogin   成功时是否通知 isLoginSuccess
     */
    private static void loginSucceed(final Context context, String phoneNum, String uid, String name, String utk, String nutk, boolean savePassword, Response<BaseDataModel<UserModel>> response,
    boolean isNewcomerActivity,boolean isMainLogin) {

        // A null body skips everything except the final isLogin check.
        final BaseDataModel<UserModel> body = response.body();
        if (null != body) {

            // The token update runs before the status test, so it also happens when the status is
            // non-zero.
            Common.updateToken(body.addition);

            if (body.status == 0) {

                // 营销数据上报
                MarkingStatisticalUtil.marketingDataUpload1086(context, phoneNum, 2);

                // 神策
                SensorsDataAPI.sharedInstance().login(uid);
                // Registration analytics fire only for an account the reply marks as new; the
                // HiAnalytics and GameReportHelper events are further limited to single channel
                // values.
                if (body.model.isNew) {

                    // 神策
                    SensorsDataUtil.register(uid, name);
                    if ("29".equals(LotteryManApplication.channelId)) {
                        Bundle bundle = new Bundle();
                        HiAnalytics.getInstance(context).onEvent("$RegisterAccount", bundle);
                    }
                    if ("100".equals(Common.getChannelID(context))) {
                        GameReportHelper.onEventRegister("", true);
                    }
                }
                // Stored globally so that other screens read the new user.
                LotteryManApplication.userModel = body.model;

                if (body.model != null) {
                    // id
                    if (savePassword) {

                        // Saving writes the id, turns auto-login on and stores uid, utk and nutk
                        // for autoLogin to read back. Not saving turns auto-login off and keeps
                        // only the phone.
                        PreferencesUtils.putString(LotteryManApplication.context, ID, body.model.id);
                        // 自动登录
                        PreferencesUtils.putBoolean(LotteryManApplication.context, AUTO_LOGIN, true);
                        PasswordHelp.savePassword(LotteryManApplication.context, phoneNum, "", "", uid, utk, nutk);
                    } else {
                        PreferencesUtils.putBoolean(LotteryManApplication.context, AUTO_LOGIN, false);
                        PasswordHelp.savePassword(LotteryManApplication.context, phoneNum, "", "", "", "", "");
                    }

                }

                // 通知登录成功
                if(isMainLogin){
                    // isMainLogin is true only when the caller asks for it; in this class that is
                    // autoLogin's loginFinish.
                    isLoginSuccess.setValue(true);
                }

                // isNewcomerActivity is passed as isRegister, so the newcomer requests run only
                // when the caller asked for them.
                initNewcomerActivity(context,isNewcomerActivity);
                EventBus.getDefault().post(new WebRefreshEvent());
                Common.sendBroadcast(context, "update_userinfo");
                Common.PushBinding(context);

                // A LoginActivity caller is closed only after the config reply arrives, so
                // hideShuziCai is set before the result with needLoadData 1 is returned.
                if (context instanceof LoginActivity) {
                    NetworkService.INSTANCE.getDomainServiceInterface().getConfig(LotteryManApplication.channelId,
                            "" + Common.getTyid(), Common.getVesionName(context)).enqueue(new MyRetrofitCallback<BaseDataModel<ConfigModel>>() {
                        @Override
                        protected void responseSuccessful(@NonNull Response<BaseDataModel<ConfigModel>> response) {
                            super.responseSuccessful(response);
                            LotteryManApplication.hideShuziCai = !response.body().model.isNumberLotteryIsShow();

                            // isSimple forces hideShuziCai to true whatever the server sent.
                            if (LotteryManApplication.isSimple) {
                                LotteryManApplication.hideShuziCai = true;
                            }
                            EventBus.getDefault().post(new HideShuziCaiStateChange());
                            Intent intent = new Intent();
                            intent.putExtra("needLoadData", 1);
                            ((LoginActivity) context).setResult(1000002, intent);
                            ((LoginActivity) context).finish();

                        }
                    });

                }

                // LoginEvent is posted without waiting for the config reply above.
                EventBus.getDefault().post(new LoginEvent());

            } else if (StrUtil.isNotBlank(body.msg)) {
                // A failed status with a message shows it; one without a message is silent.
                ToastUtils.show(context, body.msg);
            }
        }

        // Runs for every reply, including a null body or a failed status, and posts RefreshData
        // whenever Common reports a login.
        if (Common.isLogin()) {
            EventBus.getDefault().post(new RefreshData());
        }
    }

    /**
     * Does nothing unless isRegister is true; then it sends two independent requests whose replies
     * may arrive in either order.
     */
    public static void initNewcomerActivity(final Context context,boolean isRegister){

        if (isRegister) {

            NetworkService.INSTANCE.getDrService()
                    .getFirstRechargeGiftAppRecordReceive()
                    .enqueue(new MyRetrofitCallback<BaseDataModel<AppRecordReceiveModel>>() {

                        @Override
                        protected void responseSuccessful(@NonNull Response<BaseDataModel<AppRecordReceiveModel>> response) {
                            BaseDataModel<AppRecordReceiveModel> baseModel = response.body();
                            // Any other outcome, including a null body or a non-zero status, shows
                            // the already-claimed message.
                            if (null != baseModel
                                    && 0 == baseModel.status
                                    && baseModel.model.getResult()) {
                                ToastUtils.show(context, "288红包领取成功，可至我的-卡券中查看~");
                            } else {
                                ToastUtils.show(context, "你已领取优惠券，不可重复领取哦~");
                            }
                        }
                    });

            NetworkService.INSTANCE.getDrService()
                    .getHasRecharge()
                    .enqueue(new MyRetrofitCallback<BaseDataModel<HasRechargeModel>>() {

                        @Override
                        protected void responseSuccessful(@NonNull Response<BaseDataModel<HasRechargeModel>> response) {
                            BaseDataModel<HasRechargeModel> baseModel = response.body();
                            if (null != baseModel) {
                                // Opens the recharge page only for status 0 with a false result;
                                // other replies do nothing.
                                if (null != baseModel
                                        && 0 == baseModel.status
                                        && !baseModel.model.getResult()) {
                                    CommonOpenBrowserUtil.toNewRechargeActivity(context);
                                }

                            }
                        }
                    });
        }
    }
}
