/*
 * Stores six strings in the private SharedPreferences file FILE under the keys "p0" to "p5", with
 * each slot index matching the savePassword argument order.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存的登录信息，六个位置：手机号、密码、验证码、uid、utk、nutk。
 * readPassword 按 savePassword 写入的顺序返回，未保存的位置为 ""。
 */
public class PasswordHelp {

    private static final String FILE = "lotteryman_password";
    private static final int SIZE = 6;

    public static String[] readPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String[] values = new String[SIZE];
        for (int i = 0; i < SIZE; i++) {
            values[i] = sp.getString("p" + i, "");
        }
        return values;
    }

    public static void savePassword(Context context, String phone, String password, String code, String uid, String utk, String nutk) {
        String[] values = {phone, password, code, uid, utk, nutk};
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < SIZE; i++) {
            // null arguments are written as "", so readPassword never returns null entries.
            editor.putString("p" + i, values[i] == null ? "" : values[i]);
        }
        // apply writes to disk asynchronously; a readPassword straight after still sees the new
        // values from memory.
        editor.apply();
    }
}
