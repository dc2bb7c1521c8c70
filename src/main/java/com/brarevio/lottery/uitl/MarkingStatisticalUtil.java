package com.brarevio.lottery.uitl;

import android.content.Context;
import android.util.Log;

/**
 * 营销数据上报
 */
public class MarkingStatisticalUtil {

    /**
     * 1086：登录。type 2 为登录方式上报
     */
    public static void marketingDataUpload1086(Context context, String account, int type) {
        // The event only goes to Logcat at info level, with the type and account in the message;
        // nothing is sent over the network.
        Log.i("Marketing", "1086 type=" + type + " account=" + account);
    }
}
