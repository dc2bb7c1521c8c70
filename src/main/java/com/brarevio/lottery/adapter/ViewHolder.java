package com.brarevio.lottery.adapter;

import android.view.View;

/**
 * Row holder kept as the row view's tag, with the item the row shows.
 */
public class ViewHolder {
    private final View itemView;
    private Object value;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
