package com.brarevio.lottery.model.recommend;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.HotmasterModel;

import java.util.List;

/**
 * 竞技彩 index of one game: its tool tabs and its daily inventory, by card type (inventory 0,
 * spf 1, winning 2).
 */
public class IndexBySprotteryModel {
    private List<BannerTab> tools;
    private List<HotmasterModel> inventory;
    private List<HotmasterModel> spf;
    private List<HotmasterModel> winning;

    public List<BannerTab> getTools() {
        return tools;
    }

    public List<HotmasterModel> getInventory() {
        return inventory;
    }

    public List<HotmasterModel> getSpf() {
        return spf;
    }

    public List<HotmasterModel> getWinning() {
        return winning;
    }
}
