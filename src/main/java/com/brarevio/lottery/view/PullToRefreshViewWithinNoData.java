/*
 * Adds a TextView header as child 0 with zero height; the header's height is the pull distance and
 * its text shows the state. onInterceptTouchEvent takes a downward drag only when no visible
 * content child can scroll up. onTouchEvent then grows the header by half the finger travel, and
 * on release either holds it at refreshHeight or collapses it to 0. While refreshing is set,
 * further pulls are blocked until onRefreshComplete is called.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevio.lottery.listen.OnRefreshListener;

/**
 * Vertical container whose content can be pulled down, when the content is at its top, to
 * refresh. A pull past the header height calls the OnRefreshListener and keeps the header showing
 * until onRefreshComplete.
 */
public class PullToRefreshViewWithinNoData extends LinearLayout {
    private final TextView header;
    private final int touchSlop;
    private final int refreshHeight;
    private float downX;
    private float downY;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshViewWithinNoData(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This is 50dp in pixels: on a density-2.0 screen the header must reach 100px to trigger a
        // refresh.
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // Children inflated from XML are added after this call, so the header stays first and
        // canContentScrollUp starts its loop at index 1.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "松开刷新" : "下拉刷新");
        header.requestLayout();
    }

    private boolean canContentScrollUp() {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            // Takes the gesture only for a mostly vertical downward move past touch slop while the
            // content is at its top. For example, dy 30px and dx 10px with a slop of 16px are
            // intercepted.
            return dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !canContentScrollUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    // The header grows by half the drag distance, so a 240px pull makes a 120px
                    // header; upward drags clamp to 0.
                    setHeaderHeight((int) Math.max(0, (event.getY() - downY) / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is handled like UP, so a cancelled pull that was already tall enough
                // still starts a refresh.
                if (!refreshing && header.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    setHeaderHeight(refreshHeight);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
