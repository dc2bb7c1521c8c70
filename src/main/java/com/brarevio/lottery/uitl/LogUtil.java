/*
 * Sends error-level messages to Logcat under the single tag "LotteryMan".
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LotteryMan";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
