/*
 * Builds a horizontal row of equal-width text tabs from an array of titles and sends every tab
 * click to one shared listener. setData throws away the old tabs, creates one per title tagged
 * with its index as a string, and selects the first. setSelected marks one index and colours every
 * tab. A click does not change the selection by itself, so the listener must call setSelected.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dunyuan.vcsport.R;

/**
 * A row of tabs built by setData. Each tab is tagged with its index as a String and reports its
 * clicks to the listener of setMyClickListener.
 */
public class TabView extends LinearLayout {
    /**
     * The listener is read at click time, so it may be set before or after setData.
     */
    private OnClickListener myClickListener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(String[] titles) {
        // Clearing first means a repeated setData replaces the tabs instead of adding more.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            // The tags are "0", "1", "2" and so on. A listener can recover the index with
            // Integer.parseInt on v.getTag().
            tab.setTag(String.valueOf(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> {
                if (myClickListener != null) {
                    myClickListener.onClick(v);
                }
            });
            // A width of 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // With an empty titles array there are no children, and the loop in setSelected does
        // nothing.
        setSelected(0);
    }

    public void setMyClickListener(OnClickListener listener) {
        myClickListener = listener;
    }

    /**
     * With three tabs and index 1, only the middle tab is selected and shows second_theme_color,
     * and the others turn news_tab_gray. An out-of-range index leaves every tab unselected and
     * gray.
     */
    public void setSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(getResources().getColor(i == index ? R.color.second_theme_color : R.color.news_tab_gray));
        }
    }
}
