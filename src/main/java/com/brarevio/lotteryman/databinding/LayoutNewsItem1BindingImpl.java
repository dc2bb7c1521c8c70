package com.brarevio.lotteryman.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dunyuan.vcsport.R;

/** layout_news_item1 binds no variable: NewsRecyclerViewAdapter fills its views. */
public class LayoutNewsItem1BindingImpl extends LayoutNewsItem1Binding {

    public LayoutNewsItem1BindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.iv_img), root.findViewById(R.id.tv_title));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
