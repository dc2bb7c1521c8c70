package com.brarevio.lotteryman.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewsItem1Binding extends ViewDataBinding {
    public final ImageView ivImg;
    public final TextView tvTitle;

    protected LayoutNewsItem1Binding(Object component, View root, int localFieldCount, ImageView ivImg, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }
}
