/*
 * Gathers device and app facts for the rest of the app: a persistent device identifier, Android
 * ID, hardware IMEI, version name and code, screen size and an Android Q check. Several getters
 * keep their first non-empty result in a static field and read the shared
 * LotteryManApplication.context, so that context must be set before they are called. Failures are
 * logged and give back the cached value or a default such as null or 0, never an exception.
 */
package com.brarevio.lottery.uitl;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brarevio.lottery.permission.PermissionManager;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.Date;
import java.util.UUID;

public class SystemUtil {
    /*屏幕宽高*/
    private static int Sw = 0;
    private static int Sh = 0;

    private static String sVersionName; //版本名称
    private static String sChannel; //渠道
    private static String sRealImei; //真正的IMEI

    private static String sImei; //imei
    private static String sAndroidId; //androidId
    private static String sDeviceId; //deviceId

    /**
     * Fills LotteryManApplication.imei. A stored "imei" preference wins; otherwise the value is
     * the Umeng OAID, or a random UUID when the OAID is empty. That value is saved back, so later
     * launches take the first branch. In the OAID branch the field is set only when the listener
     * fires, not necessarily before this method returns.
     */
    public static void initImei(final Context context){
        final String imei = SpUtil.getString(context, "imei", "");
        if(TextUtils.isEmpty(imei)){
            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    LogUtil.e("生成imei，获取oaid: " + oaid);
                    if(TextUtils.isEmpty(oaid)) {
                        String uuid = UUID.randomUUID().toString();
                        LogUtil.e("生成imei，获取uuid: " + uuid);
                        LotteryManApplication.imei = uuid;
                    }else{
                        LotteryManApplication.imei = oaid;
                    }
                    SpUtil.putValue(context, "imei", LotteryManApplication.imei);
                }
            });
        }else{
            LotteryManApplication.imei = imei;
            LogUtil.e("缓存的imei: " + imei);
        }
    }

    /**
     * Looks for a stable id in three places in order: preferences, then the system.dat file on
     * external storage, then a newly generated value. Whichever is used is written to the other
     * store, so a wiped preference file or a deleted system.dat is restored from the survivor.
     */
    private static String generateFakeImei(Context context) {
        String uniqueId = PreferencesUtils.getString(context, "LotteryManUniqueDeviceId", null);
        if (TextUtils.isEmpty(uniqueId)) {
            //get from file
            uniqueId = FileUtils.getFileFromSdcard("system.dat");
            if (!TextUtils.isEmpty(uniqueId)) {
                PreferencesUtils.putString(context, "LotteryManUniqueDeviceId", uniqueId);
            } else {
                //generate new
                StringBuilder newUniqueId = new StringBuilder();
                newUniqueId.append("LotteryMan").append(DateUtil.getDate(new Date(System.currentTimeMillis())));
                // Appends eight random characters after "LotteryMan" and the date string; each is
                // a digit 0–9 or a letter a–f with equal chance, e.g. "3a9f0c1e".
                for (int i = 0; i < 8; ++i) {
                    int type = (int) (Math.random() * 2);
                    switch (type) {
                        case 0:
                            newUniqueId.append((char) (Math.random() * 10 + '0'));
                            break;
                        case 1:
                            newUniqueId.append((char) (Math.random() * 6 + 'a'));
                            break;
                    }
                }
                uniqueId = newUniqueId.toString();
                PreferencesUtils.putString(context, "LotteryManUniqueDeviceId", uniqueId);
                FileUtils.saveContentToSdcard("system.dat", uniqueId);
            }
        } else {
            FileUtils.saveContentToSdcard("system.dat", uniqueId);
        }
        return uniqueId;
    }

    //androidid
    public static String getAndroidId() {
        try{
            // An empty or null result leaves the cache empty, so the next call queries the setting
            // again.
            if(TextUtils.isEmpty(sAndroidId)) {
                sAndroidId = Settings.Secure.getString(LotteryManApplication.context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sAndroidId;
    }

    public static String getAppPackageName(){
        return LotteryManApplication.context.getPackageName();
    }

    public static String getNotificationChannelId(){
        return LotteryManApplication.context.getPackageName();
    }

    /**
     * get application custom VersionName
     */
    public static String getVersionName(Context context) {
        try{
            if(TextUtils.isEmpty(sVersionName)) {
                sVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sVersionName;
    }

    /**
     * get versionCode
     */
    public static int getVersionCode(Context context) {
        // Unlike the version name, this is not cached; a failed package lookup returns 0.
        try {
            String pkName = context.getPackageName();
            return  context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    //android获取屏幕的宽和高
    public static int GetW(Context context){
        // Sw of 0 means not yet measured. The first call fixes the value, so a later rotation or
        // window resize is not reflected; GetH behaves the same way with Sh.
        if(Sw == 0){
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            Sw = dm.widthPixels;
        }
        return Sw;
    }
    //android获取屏幕的宽和高
    public static int GetH(Context context){
        if(Sh == 0){
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            Sh = dm.heightPixels;
        }
        return Sh;
    }

    public static boolean isAtLeastQ(){
        // True when SDK_INT is above P (28), or on a preview build whose one-letter codename is Q
        // through Z, so pre-release Q images that still report 28 also count.
        return Build.VERSION.SDK_INT>Build.VERSION_CODES.P||((Build.VERSION.CODENAME.length()==1)&&(Build.VERSION.CODENAME.charAt(0)>='Q')&&(Build.VERSION.CODENAME.charAt(0)<='Z'));
    }

    public static String getRealIMEI(){
        try {
            if (TextUtils.isEmpty(sRealImei)) {
                // Without READ_PHONE_STATE nothing is read, and the cached value (null or empty at
                // first) is returned. From API 26 getImei is used, and getDeviceId on older
                // releases. A SecurityException or other failure is logged and leaves the cache
                // unchanged.
                if(PermissionManager.hasPermissionGroup(LotteryManApplication.context, Manifest.permission.READ_PHONE_STATE)) {
                    TelephonyManager tm = (TelephonyManager) LotteryManApplication.context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sRealImei = tm.getImei();
                    } else {
                        sRealImei = tm.getDeviceId();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sRealImei;
    }


}
