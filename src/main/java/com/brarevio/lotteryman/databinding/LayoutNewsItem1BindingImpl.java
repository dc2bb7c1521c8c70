/*
 * Resolves the image and title views once, at construction, by id under the given root, so later
 * code reads the fields instead of searching the view tree again.
 */
package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dunyuan.vcsport.R;

/** layout_news_item1 binds no variable: NewsRecyclerViewAdapter fills its views. */
public class LayoutNewsItem1BindingImpl extends LayoutNewsItem1Binding {

    public LayoutNewsItem1BindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.iv_img), root.findViewById(R.id.tv_title));
    }
}
