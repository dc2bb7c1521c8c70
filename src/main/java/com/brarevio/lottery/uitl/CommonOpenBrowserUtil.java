/*
 * Builds in-app browser launches: pageUrl joins ApiAddressHelper's base address, "page/" and a
 * page name, then passes the result through Common.urlAddCommonParameter. openActivity hands any
 * url to BrowserActivity through Common.toActivity, and each to... method sends one named page
 * through both steps.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.content.Intent;

import com.brarevio.lotterymanNew.ui.BrowserActivity;

/**
 * Opens urls, and the backend's named pages (base URL + "page/<name>"), in BrowserActivity.
 */
public class CommonOpenBrowserUtil {

    /**
     * The url travels in the "url" extra; Common.toActivity adds FLAG_ACTIVITY_NEW_TASK when
     * context is not an Activity, so an application context also works.
     */
    public static void openActivity(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        Common.toActivity(context, intent);
    }

    /** A page of the backend with the common parameters; page may carry its own query. */
    static String pageUrl(String page) {
        // A page with its own query, such as "dailyinventory?gameCode=ssq", gets "&version=..."
        // rather than a second "?", because urlAddCommonParameter checks for "?".
        return Common.urlAddCommonParameter(ApiAddressHelper.getBaseUrl() + "page/" + page);
    }

    public static void toPrivacy(Context context) {
        openActivity(context, pageUrl("privacy"));
    }

    public static void toAgreementIntro(Context context) {
        openActivity(context, pageUrl("agreement"));
    }

    public static void toNewRechargeActivity(Context context) {
        openActivity(context, pageUrl("recharge"));
    }

    public static void toDigitTool(Context context) {
        openActivity(context, pageUrl("digittool"));
    }

    public static void toWriteRecommend(Context context) {
        openActivity(context, pageUrl("writerecommend"));
    }

    public static void toWelfareCenter(Context context) {
        openActivity(context, pageUrl("welfare"));
    }

    public static void toDailyInventory(Context context, String gameCode) {
        openActivity(context, pageUrl("dailyinventory?gameCode=" + gameCode));
    }

    public static void toDiscountPackage(Context context, String gameCode, String memberid) {
        openActivity(context, pageUrl("discountpackage?gameCode=" + gameCode + "&memberid=" + memberid));
    }
}
