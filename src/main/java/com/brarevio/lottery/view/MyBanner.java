/*
 * Subclass of the Banner library's Banner that adds no behaviour, only the two constructors used
 * from code and from XML.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The hall's head-image banner.
 */
public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
