/*
 * String cache in one private SharedPreferences file, where a missing key reads as an empty
 * string. isSporttery4HomeTab reads through the application context, so it needs that context set
 * first.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lotterymanNew.LotteryManApplication;

public class CacheUtil {

    private static final String CACHE_FILE = "lotteryman_cache";

    public static String getCache(Context context, String key) {
        return context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setCache(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The home tab preference: "true" under cache_sporttery_home_tab opens the hall on 竞技彩. */
    public static boolean isSporttery4HomeTab() {
        return "true".equals(getCache(LotteryManApplication.context, "cache_sporttery_home_tab"));
    }
}
