/*
 * Lays children edge to edge horizontally, each the size of the layout, and shows screen curScreen
 * by scrolling to curScreen × width. onInterceptTouchEvent claims a gesture once its horizontal
 * travel passes touch slop. onTouchEvent then drags the content with scrollBy and, on release,
 * picks a target screen from fling velocity or position. snapToScreen animates there through the
 * Scroller, which computeScroll drives frame by frame, and calls the listener only when the screen
 * index changes.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.brarevio.lottery.listen.OnViewChangeListener;

/**
 * Horizontal pager: its children side by side, one screen wide each. A swipe settles on the
 * neighbouring screen and reports the new screen to the OnViewChangeListener.
 */
public class ScrollLayout extends ViewGroup {
    private static final int SNAP_VELOCITY = 600;

    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastMotionX;
    private float downX;
    private boolean dragging;
    private int curScreen;
    private OnViewChangeListener onViewChangeListener;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is forced to exactly this layout's measured size, whatever its layout params
        // say.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // The scroll is applied again after each layout, so a size change keeps the current screen
        // aligned.
        scrollTo(curScreen * width, 0);
    }

    public void SetOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    public int getCurScreen() {
        return curScreen;
    }

    /** Jumps to the screen without animation. */
    public void setToScreen(int whichScreen) {
        // Clamps to 0..childCount-1; unlike snapToScreen, this does not call the listener.
        curScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        scrollTo(curScreen * getWidth(), 0);
    }

    private void snapToScreen(int whichScreen) {
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = whichScreen * getWidth() - getScrollX();
        // The duration in milliseconds equals the distance in pixels: a 540px move takes 540ms,
        // and a zero move finishes at once.
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
        invalidate();
        if (whichScreen != curScreen) {
            curScreen = whichScreen;
            if (onViewChangeListener != null) {
                onViewChangeListener.OnViewChange(curScreen);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs; postInvalidate asks for the
        // next frame, which calls this method again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /** The pull-to-refresh parent asks the current screen. */
    @Override
    public boolean canScrollVertically(int direction) {
        // getChildAt returns null for an index out of range, such as when there are no children,
        // and that gives false.
        View current = getChildAt(curScreen);
        return current != null && current.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastMotionX = ev.getX();
                // A touch that lands during an animation is claimed at once, so the finger can
                // catch the moving page.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastMotionX = ev.getX();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // When the finger moves left, lastMotionX - x is positive, which raises scrollX
                // and reveals the next screen.
                scrollBy((int) (lastMotionX - event.getX()), 0);
                lastMotionX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second; a positive value is a rightward fling, which
                // goes back one screen.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                if (velocityX > SNAP_VELOCITY) {
                    snapToScreen(curScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY) {
                    snapToScreen(curScreen + 1);
                } else {
                    // Rounds to the nearest screen: with width 1080 and scrollX 1700, (1700 + 540)
                    // / 1080 = 2.
                    snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
                }
                // The tracker is recycled at the end of each gesture and obtained again on the
                // next touch event.
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }
}
