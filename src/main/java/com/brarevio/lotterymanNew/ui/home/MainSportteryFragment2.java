/*
 * Hall page for a single game code. It always fetches its index from getIndexBySporttery when the
 * view is created, since nothing preloaded is passed in. Tools appear in a horizontal
 * RecyclerView, and the inventory list reuses MainSportteryFragment.inventoryRows, so both sports
 * pages order and type their rows the same way.
 */
package com.brarevio.lotterymanNew.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vipc.www.data.NetworkService;

import com.brarevio.lottery.model.BannerTab;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.model.recommend.IndexBySprotteryModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.dunyuan.vcsport.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The 足球 / 篮球 page of the hall: a row of tool tabs and the daily inventory of its game code,
 * loaded from the backend.
 */
public class MainSportteryFragment2 extends Fragment {
    private BannerToolsAdapter toolsAdapter;
    private HomeDailyInventoryAdapter inventoryAdapter;

    public static MainSportteryFragment2 newInstance(String gameCode) {
        MainSportteryFragment2 fragment = new MainSportteryFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("gameCode", gameCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_sporttery2, container, false);
        // Only the game code is stored; requireArguments throws if the fragment was built without
        // newInstance.
        String gameCode = requireArguments().getString("gameCode");

        RecyclerView rvTools = root.findViewById(R.id.rv_tools);
        // A horizontal, non-reversed layout, so the tool tabs form a single scrolling row.
        rvTools.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        toolsAdapter = new BannerToolsAdapter(getContext(), new ArrayList<>(), gameCode);
        rvTools.setAdapter(toolsAdapter);

        RecyclerView rvInventory = root.findViewById(R.id.rv_inventory);
        rvInventory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inventory adapter expects a GameModel, so one is built from the code, with null as
        // its second argument.
        inventoryAdapter = new HomeDailyInventoryAdapter(getContext(), new ArrayList<>(), new GameModel(gameCode, null));
        rvInventory.setAdapter(inventoryAdapter);
        rvInventory.addOnScrollListener(new HallScrollListener());

        NetworkService.INSTANCE.getNetworkServiceInterface().getIndexBySporttery(gameCode)
                .enqueue(new MyRetrofitCallback<BaseDataModel<IndexBySprotteryModel>>() {
                    @Override
                    protected void responseSuccessful(Response<BaseDataModel<IndexBySprotteryModel>> response) {
                        super.responseSuccessful(response);
                        // Only status 0 is shown; any other body leaves the lists empty.
                        if (response.body() != null && response.body().status == 0) {
                            show(response.body().model);
                        }
                    }
                });
        return root;
    }

    private void show(IndexBySprotteryModel model) {
        // Each tool tab becomes a type 0 item for the RecyclerView adapter.
        List<RecyclerViewBaseModel> tabs = new ArrayList<>();
        for (BannerTab tab : model.getTools()) {
            tabs.add(new RecyclerViewBaseModel(0, tab));
        }
        // Both adapters are cleared before adding, so a second answer replaces the rows rather
        // than duplicating them.
        toolsAdapter.clear();
        toolsAdapter.addAll(tabs);
        inventoryAdapter.clear();
        inventoryAdapter.addAll(MainSportteryFragment.inventoryRows(model));
    }
}
