/*
 * Adapts a list of BannerTab entries for an AdapterView. Each position inflates a new data-bound
 * tab view, and a tap on it opens the entry's link after Common.urlAddCommonParameter has added
 * the shared parameters. The list passed to the constructor is kept by reference, so replaceAll
 * clears and refills that same caller-owned list.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lotteryman.databinding.LayoutBannerTabItemBinding;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.dunyuan.vcsport.R;

import java.util.ArrayList;
import java.util.List;

public class BannerToolTabAdapter extends BaseAdapter {
    private List<BannerTab> mValues = new ArrayList<BannerTab>();
    private GameModel gameModel;

    public BannerToolTabAdapter(List<BannerTab> items, GameModel gameModel) {
        this.mValues = items;
        this.gameModel = gameModel;
    }

    /**
     * Null or empty input leaves the list empty. No change notification is sent here, so a view on
     * screen updates only once notifyDataSetChanged is called.
     */
    public void replaceAll(List<BannerTab> items) {
        mValues.clear();
        if (items != null && items.size() > 0) {
            mValues.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates and binds a new view. The application
        // context is used for inflation.
        LayoutBannerTabItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(LotteryManApplication.context), R.layout.layout_banner_tab_item, null, false);

        final BannerTab item = mValues.get(position);
        binding.setModel(item);
        binding.executePendingBindings();

        Common.setRxClicks(binding.getRoot(), o -> {
            CommonOpenBrowserUtil.openActivity(binding.getRoot().getContext(), Common.urlAddCommonParameter(item.link));
        });

        return binding.getRoot();
    }
}
