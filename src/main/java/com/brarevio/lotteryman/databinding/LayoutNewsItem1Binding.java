/*
 * Adds two final view references, an image and a title, to a PlainBinding; the protected
 * constructor takes both from a subclass and stores them as given, with no null check.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class LayoutNewsItem1Binding extends PlainBinding {
    public final ImageView ivImg;
    public final TextView tvTitle;

    protected LayoutNewsItem1Binding(DataBindingComponent component, View root, ImageView ivImg, TextView tvTitle) {
        super(component, root);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }
}
