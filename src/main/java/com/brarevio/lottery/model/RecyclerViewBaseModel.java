package com.brarevio.lottery.model;

/**
 * One row of a hall list: the view type the adapter switches on and the data of that row.
 */
public class RecyclerViewBaseModel {
    private final int itemType;
    private final Object data;

    public RecyclerViewBaseModel(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
