/*
 * Hall page for one sports game, showing tool tabs in a grid and a list of inventory rows. As on
 * the number page, the GameModel comes from the arguments and a preloaded index from an instance
 * field; when there is none, getIndexBySporttery is called with the game code. show refills both
 * adapters, and the static inventoryRows turns the index into typed rows, which
 * MainSportteryFragment2 reuses.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.HotmasterModel;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.model.recommend.IndexBySprotteryModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.dunyuan.vcsport.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * A 竞技彩 page of the hall (胜负彩 and the sports head tabs): tool tabs in a grid and the daily
 * inventory of its game. Uses the index it was handed, else loads it.
 */
public class MainSportteryFragment extends Fragment {
    private GameModel gameModel;
    /**
     * Not part of the Bundle; after a system recreation it is null and the page fetches the index.
     */
    private BaseDataModel<IndexBySprotteryModel> data;
    private final List<BannerTab> tools = new ArrayList<>();
    private BannerToolTabAdapter toolAdapter;
    private HomeDailyInventoryAdapter inventoryAdapter;

    public static MainSportteryFragment newInstance(GameModel gameModel, BaseDataModel<IndexBySprotteryModel> data) {
        MainSportteryFragment fragment = new MainSportteryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameModel", gameModel);
        fragment.setArguments(bundle);
        fragment.data = data;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_sporttery, container, false);
        // requireArguments throws IllegalStateException when the fragment was built without
        // newInstance.
        gameModel = (GameModel) requireArguments().getSerializable("gameModel");

        toolAdapter = new BannerToolTabAdapter(tools, gameModel);
        ((GridView) root.findViewById(R.id.gv_tools)).setAdapter(toolAdapter);

        RecyclerView rvInventory = root.findViewById(R.id.rv_inventory);
        rvInventory.setLayoutManager(new LinearLayoutManager(getContext()));
        inventoryAdapter = new HomeDailyInventoryAdapter(getContext(), new ArrayList<>(), gameModel);
        rvInventory.setAdapter(inventoryAdapter);
        rvInventory.addOnScrollListener(new HallScrollListener());

        if (data != null) {
            show(data.model);
        } else {
            NetworkService.INSTANCE.getNetworkServiceInterface().getIndexBySporttery(gameModel.gameCode)
                    .enqueue(new MyRetrofitCallback<BaseDataModel<IndexBySprotteryModel>>() {
                        @Override
                        protected void responseSuccessful(Response<BaseDataModel<IndexBySprotteryModel>> response) {
                            super.responseSuccessful(response);
                            // Status 0 marks success; any other body is ignored.
                            if (response.body() != null && response.body().status == 0) {
                                show(response.body().model);
                            }
                        }
                    });
        }
        return root;
    }

    private void show(IndexBySprotteryModel model) {
        // The grid adapter is updated in place and then told to redraw.
        toolAdapter.replaceAll(model.getTools());
        toolAdapter.notifyDataSetChanged();
        // Cleared first, so a repeated show replaces the rows instead of appending to them.
        inventoryAdapter.clear();
        inventoryAdapter.addAll(inventoryRows(model));
    }

    /**
     * The daily inventory cards in list order: inventory (type 0), spf (type 1), winning (type 2).
     */
    static List<RecyclerViewBaseModel> inventoryRows(IndexBySprotteryModel model) {
        // Rows come in three runs, one per list, each tagged with its section's view type; two
        // inventory masters, one spf and no winning give types 0, 0, 1.
        List<RecyclerViewBaseModel> rows = new ArrayList<>();
        // Empty lists add no rows; a null list throws NullPointerException in the for-each.
        for (HotmasterModel master : model.getInventory()) {
            rows.add(new RecyclerViewBaseModel(0, master));
        }
        for (HotmasterModel master : model.getSpf()) {
            rows.add(new RecyclerViewBaseModel(1, master));
        }
        for (HotmasterModel master : model.getWinning()) {
            rows.add(new RecyclerViewBaseModel(2, master));
        }
        return rows;
    }
}
