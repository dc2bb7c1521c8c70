/*
 * Reads the screen height in pixels from the context's current display metrics.
 */
package com.brarevio.lotterymanNew.utils;

import android.content.Context;

public class DensityUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
