// Stand-in for ByteDance AppLog's GameReportHelper (not served on Maven Central): logs the event, sends nothing.
package com.bytedance.applog.game;

import android.util.Log;

public final class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d("GameReportHelper", "register " + method + " " + isSuccess);
    }
}
