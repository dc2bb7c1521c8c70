/*
 * Keeps string values in its own private preferences file NAME. This file is separate from those
 * of PreferencesUtils and PasswordHelp, so a key here never reads a value written through them.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final String NAME = "lotteryman_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
