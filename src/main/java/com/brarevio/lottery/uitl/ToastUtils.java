/*
 * Shows centered toasts through one shared Toast. Later calls reuse it by swapping its text, so a
 * new message replaces the one on screen instead of queueing behind it.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.dunyuan.vcsport.R;

public class ToastUtils {
    /**
     * Created with the context and duration of the first successful call, and held for the life of
     * the process.
     */
    private static Toast toast;

    public static void showNetwrong(Context context) {
        ToastUtils.show(context, context.getResources().getString(
                R.string.netwrong_str));
    }

    public static void showDataError(Context context) {
        ToastUtils.show(context, context.getResources().getString(
                R.string.errors_get_data));
    }

    public static void showLoginTip(Context context) {
        ToastUtils.show(context, "你还没有登录 ，请先登录");
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        // Null or empty text is ignored, so no blank toast ever appears.
        if (text == null || text.length() == 0) {
            return;
        }
        try{
            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                // Only the text changes on reuse; gravity and the duration from the first call
                // stay as they were.
                toast.setText(text);
            }
            toast.show();
        }catch (Exception e){
            // not on a looper thread: show it from the main thread, so the caller goes on
            new Handler(Looper.getMainLooper()).post(() -> show(context, text, duration));
        }
    }

}
