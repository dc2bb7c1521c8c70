/*
 * Builds a platform AlertDialog without showing it; the caller must call show() on the returned
 * Dialog.
 */
package com.brarevio.lottery.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class DialogView {

    /**
     * 提示框。negativeText 为 null 时显示“取消”，点击只关闭
     */
    public static Dialog createDialog(Context context, String title, String message,
                                      String positiveText, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener,
                                      DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        // AlertDialog closes after any button tap, so a null listener still dismisses the dialog.
        // A null positiveText leaves the positive button hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText == null ? "取消" : negativeText, negativeListener);
        // A null or empty title leaves the dialog without a title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        return builder.create();
    }
}
