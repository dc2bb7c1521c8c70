/*
 * Outer adapter whose type 0 rows each hold a whole page of discount package items. Each row
 * inflates a layout with a nested tabRecyclerView and fills it through a DiscountPackageKl8Adapter
 * in a two-column grid.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.dunyuan.vcsport.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerViewHolder;

import java.util.ArrayList;

public class DiscountPackageKl8PageAdapter extends RecyclerArrayAdapter<RecyclerViewBaseModel> {
    public DiscountPackageKl8PageAdapter(Context context, ArrayList<RecyclerViewBaseModel> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                return new RecyclerViewHolder(parent, R.layout.layout_horizontal_recycleview);
        }
        return null;
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int pos) {
        // The row's payload must be an ArrayList of RecyclerViewBaseModel. The cast is unchecked,
        // so a wrong element type shows up only later, in the inner adapter.
        ArrayList<RecyclerViewBaseModel> list = (ArrayList<RecyclerViewBaseModel>) mObjects.get(pos).getData();
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0: {
                RecyclerView tabRecyclerView = holder.itemView.findViewById(R.id.tabRecyclerView);
                DiscountPackageKl8Adapter adapter = (DiscountPackageKl8Adapter) tabRecyclerView.getAdapter();
                // A fresh holder gets its layout manager and inner adapter once. A recycled holder
                // keeps both, and its inner adapter is cleared and refilled with this row's list.
                if (adapter == null) {
                    tabRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    tabRecyclerView.setAdapter(new DiscountPackageKl8Adapter(getContext(), list));
                } else {
                    adapter.clear();
                    adapter.addAll(list);
                }
                break;
            }
            default:
                break;
        }
    }
}
