package com.brarevio.lottery.model.recommend;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.DiscountPackageModel;
import com.brarevio.lottery.model.GameModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数字彩 index of one game: the head tabs (maps with "name" and "game"), its tool tabs and its
 * discount packages.
 */
public class IndexByNumberModel {
    private List<HashMap<String, String>> head;
    private List<BannerTab> tools;
    private List<DiscountPackageModel> packages;

    public List<HashMap<String, String>> getHead() {
        return head;
    }

    public ArrayList<GameModel> getHeadTabList() {
        ArrayList<GameModel> list = new ArrayList<>();
        for (HashMap<String, String> map : head) {
            list.add(new GameModel(map.get("game"), map.get("name")));
        }
        return list;
    }

    public List<BannerTab> getTools() {
        return tools;
    }

    public List<DiscountPackageModel> getPackages() {
        return packages;
    }
}
