/*
 * Builds a horizontal title bar in code, with a back text on the left, a weighted empty spacer,
 * and a 筛选 button on the right. The back text finishes the hosting Activity. The 筛选 button stays
 * hidden until showShaixuan(true) and forwards taps to the OnShaixuanListener, if one is set. The
 * back text stays empty until setBackBtn is called.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left that closes the screen and a 筛选 button on the right,
 * shown on demand, that reports to its OnShaixuanListener.
 */
public class TopView extends LinearLayout {

    /**
     * Receives taps on the 筛选 button.
     */
    public interface OnShaixuanListener {
        void onShaixuan();
    }

    private final TextView backBtn;
    private final TextView shaixuanBtn;
    private OnShaixuanListener onShaixuanListener;

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backBtn = new TextView(context);
        backBtn.setPadding(24, 24, 24, 24);
        backBtn.setOnClickListener(v -> {
            // The screen only closes when the view's context is itself an Activity. For any other
            // context, such as a ContextThemeWrapper, the back text does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(backBtn);
        View space = new View(context);
        // The zero-width spacer with weight 1 takes all the free space and pushes the 筛选 button to
        // the right edge.
        addView(space, new LayoutParams(0, 0, 1));
        shaixuanBtn = new TextView(context);
        shaixuanBtn.setText("筛选");
        shaixuanBtn.setPadding(24, 24, 24, 24);
        // The button starts hidden, and GONE means it takes no space until showShaixuan(true).
        shaixuanBtn.setVisibility(GONE);
        shaixuanBtn.setOnClickListener(v -> {
            if (onShaixuanListener != null) {
                onShaixuanListener.onShaixuan();
            }
        });
        addView(shaixuanBtn);
    }

    public void setBackBtn(String text) {
        // For example, setBackBtn("返回") shows "< 返回".
        backBtn.setText("< " + text);
    }

    public void setOnShaixuanListener(OnShaixuanListener listener) {
        onShaixuanListener = listener;
    }

    public void showShaixuan(boolean show) {
        shaixuanBtn.setVisibility(show ? VISIBLE : GONE);
    }
}
