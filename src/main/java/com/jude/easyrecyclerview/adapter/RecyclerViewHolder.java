package com.jude.easyrecyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Row holder of the app's RecyclerArrayAdapters: built from a data binding (its root is the row),
 * or from a plain layout inflated into the parent without attaching (then it has no binding).
 */
public class RecyclerViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private B binding;

    public RecyclerViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public RecyclerViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public B getBinding() {
        return binding;
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
