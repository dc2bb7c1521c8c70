/*
 * Binds RecyclerViewBaseModel rows in an EasyRecyclerView RecyclerArrayAdapter, where each row's
 * item type picks the layout and its data payload is the model to show. Type 0 is the only handled
 * type: it inflates the banner tab layout with data binding. On bind, that row gets its BannerTab
 * and a click that opens the tab's link with common parameters added. getViewType,
 * OnCreateViewHolder and OnBindViewHolder must agree on these type numbers.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lotteryman.databinding.LayoutBannerTabItemBinding;
import com.dunyuan.vcsport.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerViewHolder;

import java.util.ArrayList;

public class BannerToolsAdapter extends RecyclerArrayAdapter<RecyclerViewBaseModel> {
    private Context mContext;
    private final String gameCode;

    public BannerToolsAdapter(Context context, ArrayList<RecyclerViewBaseModel> list, String gameCode) {
        super(context, list);
        this.gameCode = gameCode;
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // The type is read from the wrapper itself, so whoever builds the list decides each row's
        // layout.
        RecyclerViewBaseModel item = mObjects.get(position);
        return item.getItemType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new RecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_banner_tab_item, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        RecyclerViewBaseModel item = mObjects.get(position);
        switch (viewType) {
            case 0: {
                // For type 0 the payload must be a BannerTab, or this cast throws
                // ClassCastException.
                createBannerTabItem((RecyclerViewHolder) holder, (BannerTab) item.getData());
                break;
            }
            default:
                break;
        }
    }

    private void createBannerTabItem(RecyclerViewHolder holder, BannerTab item) {
        LayoutBannerTabItemBinding binding = (LayoutBannerTabItemBinding) holder.getBinding();
        binding.setModel(item);
        binding.executePendingBindings();
        // The listener is set again on each bind, so a recycled row opens the link of the item now
        // bound to it rather than the one it first showed.
        Common.setRxClicks(holder.itemView, o -> {
            CommonOpenBrowserUtil.openActivity(holder.itemView.getContext(), Common.urlAddCommonParameter(item.link));
        });
    }
}
