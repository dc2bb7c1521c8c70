/*
 * Shows master entries for a daily inventory list, with three row kinds chosen by each wrapper's
 * item type and a HotmasterModel payload for each. Type 0 uses the inventory card layout, while
 * types 1 and 2 share the spf layout, and type 2 also writes a cumulative bonus line. Each binder
 * sets the model, loads the avatar as a circle with a placeholder and sets a row click. gameModel
 * supplies the game code those clicks pass on.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HotmasterModel;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.ImageLoaderUtil;
import com.brarevio.lotteryman.databinding.LayoutMasterItem4InventoryBinding;
import com.brarevio.lotteryman.databinding.LayoutMasterItem4InventorySpfBinding;
import com.dunyuan.vcsport.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HomeDailyInventoryAdapter extends RecyclerArrayAdapter<RecyclerViewBaseModel> {
    /**
     * Type 0 rows fall back to an empty game code when this is null, but types 1 and 2 read
     * gameModel.gameCode directly, so they need it set.
     */
    private GameModel gameModel;

    public HomeDailyInventoryAdapter(Context context, List<RecyclerViewBaseModel> list, GameModel gameModel) {
        super(context, list);
        this.gameModel = gameModel;
    }

    @Override
    public int getViewType(int position) {
        RecyclerViewBaseModel item = mObjects.get(position);
        return item.getItemType();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new RecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_master_item_4_inventory, parent, false));
            case 1:
            // Types 1 and 2 inflate the same layout, so both of their binders cast to
            // LayoutMasterItem4InventorySpfBinding.
            case 2:
                return new RecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_master_item_4_inventory_spf, parent, false));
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
                executeInventoryMaster((RecyclerViewHolder) holder, (HotmasterModel) item.getData());
                break;
            }
            case 1: {
                executeSpfInventoryMaster((RecyclerViewHolder) holder, (HotmasterModel) item.getData());
                break;
            }
            case 2: {
                executeWinningMaster((RecyclerViewHolder) holder, (HotmasterModel) item.getData());
                break;
            }
            default:
                break;
        }
    }

    private void executeInventoryMaster(RecyclerViewHolder holder, HotmasterModel item) {
        LayoutMasterItem4InventoryBinding binding = (LayoutMasterItem4InventoryBinding) holder.getBinding();
        Context context = holder.itemView.getContext();
        binding.setModel(item);
        binding.executePendingBindings();

        View itemPnl = holder.getView(R.id.itemPnl);
        // equals is called on the literal, so a null type falls through to the blue background
        // like any other unmatched value. The two listed values get red and purple.
        if ("最强战绩".equals(item.type)) {
            itemPnl.setBackgroundResource(R.drawable.daily_inventory_red_bg);
        } else if ("最佳方案".equals(item.type)) {
            itemPnl.setBackgroundResource(R.drawable.daily_inventory_purple_bg);
        } else {
            itemPnl.setBackgroundResource(R.drawable.daily_inventory_blue_bg);
        }
        ImageLoaderUtil.loadCircleImage(context, item.pic, R.drawable.avatar_place_holder, binding.ivAvatar);
        Common.setRxClicks(holder.itemView, o -> {
            // Unlike the other row types, this click opens the daily inventory page for the game
            // rather than the member's record.
            CommonOpenBrowserUtil.toDailyInventory(context, gameModel != null ? gameModel.gameCode : "");
        });
    }

    private void executeSpfInventoryMaster(RecyclerViewHolder holder, HotmasterModel item) {
        LayoutMasterItem4InventorySpfBinding binding = (LayoutMasterItem4InventorySpfBinding) holder.getBinding();
        Context context = holder.itemView.getContext();
        binding.setModel(item);
        binding.executePendingBindings();
        ImageLoaderUtil.loadCircleImage(context, item.pic, R.drawable.avatar_place_holder, binding.ivAvatar);
        Common.setRxClicks(holder.itemView, o -> {
            Common.startMasterRecord(context, item.memberid, gameModel.gameCode);
        });
    }

    private void executeWinningMaster(RecyclerViewHolder holder, HotmasterModel item) {
        LayoutMasterItem4InventorySpfBinding binding = (LayoutMasterItem4InventorySpfBinding) holder.getBinding();
        Context context = holder.itemView.getContext();
        binding.setModel(item);
        binding.executePendingBindings();

        // At 10000 and above, the bonus is shown in units of 10000 with no decimals, followed by
        // the 万 suffix. DecimalFormat's default half-even rounding makes 123456 read 12 and 25000
        // read 2, since 2.5 rounds to even. Below 10000 the value is appended in Java's default
        // string form for its type.
        String stat = item.bonus >= 10000f ? "累计中" + new DecimalFormat("##0").format(item.bonus / 10000f) + "万" : "累计中" + item.bonus;
        binding.tvStat.setText(stat);
        ImageLoaderUtil.loadCircleImage(context, item.pic, R.drawable.avatar_place_holder, binding.ivAvatar);
        Common.setRxClicks(holder.itemView, o -> {
            Common.startMasterRecord(context, item.memberid, gameModel.gameCode);
        });
    }
}
