/*
 * Shows a non-cancelable "请稍候..." ProgressDialog at once. Dismissing it later only acts if it is
 * still showing, so a null or already closed dialog is ignored.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressView {

    public static ProgressDialog createProgress(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void dismissProgress(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
