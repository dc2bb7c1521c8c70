/*
 * Returns true only when the one permission string passed is currently granted to the app, using
 * ContextCompat.checkSelfPermission.
 */
package com.brarevio.lottery.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionManager {

    public static boolean hasPermissionGroup(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
