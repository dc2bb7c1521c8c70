/*
 * Hall page for one number game. The GameModel travels in the arguments Bundle, while a preloaded
 * index may be handed straight to an instance field. onCreateView builds a grid of tool tabs and a
 * package list, then fills both through show: at once from that index, or after getIndexByNumber
 * answers with status 0. show works out each package card's position, last-row flag and row
 * backgrounds, then gives all the cards to the adapter as a single item.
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
import com.brarevio.lottery.model.DiscountPackageModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.RecyclerViewBaseModel;
import com.brarevio.lottery.model.recommend.IndexByNumberModel;
import com.brarevio.lottery.uitl.MyRetrofitCallback;
import com.dunyuan.vcsport.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * A 数字彩 page of the hall: tool tabs in a grid and the discount packages of its game in a
 * two-column grid. Uses the index it was handed, else loads it.
 */
public class MainDigitFragment extends Fragment {
    private GameModel gameModel;
    /**
     * Set only by newInstance and not saved in the Bundle, so a fragment recreated by the system
     * starts with null and loads the index itself.
     */
    private BaseDataModel<IndexByNumberModel> data;
    private final List<BannerTab> tools = new ArrayList<>();
    private BannerToolTabAdapter toolAdapter;
    private DiscountPackageKl8PageAdapter packageAdapter;

    public static MainDigitFragment newInstance(GameModel gameModel, BaseDataModel<IndexByNumberModel> data) {
        MainDigitFragment fragment = new MainDigitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gameModel", gameModel);
        fragment.setArguments(bundle);
        fragment.data = data;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_digit, container, false);
        gameModel = (GameModel) requireArguments().getSerializable("gameModel");

        // The adapter is built over the tools list; show replaces its contents through replaceAll.
        toolAdapter = new BannerToolTabAdapter(tools, gameModel);
        ((GridView) root.findViewById(R.id.gv_tools)).setAdapter(toolAdapter);

        RecyclerView rvPackages = root.findViewById(R.id.rv_packages);
        rvPackages.setLayoutManager(new LinearLayoutManager(getContext()));
        packageAdapter = new DiscountPackageKl8PageAdapter(getContext(), new ArrayList<>());
        rvPackages.setAdapter(packageAdapter);
        rvPackages.addOnScrollListener(new HallScrollListener());

        if (data != null) {
            show(data.model);
        } else {
            NetworkService.INSTANCE.getNetworkServiceInterface().getIndexByNumber(gameModel.gameCode)
                    .enqueue(new MyRetrofitCallback<BaseDataModel<IndexByNumberModel>>() {
                        @Override
                        protected void responseSuccessful(Response<BaseDataModel<IndexByNumberModel>> response) {
                            super.responseSuccessful(response);
                            // Only a body with status 0 is shown; any other answer leaves the page
                            // as it is.
                            if (response.body() != null && response.body().status == 0) {
                                show(response.body().model);
                            }
                        }
                    });
        }
        return root;
    }

    /**
     * Cards are numbered by position; rows alternate their backgrounds, and the cards of the last
     * row are marked last.
     */
    private void show(IndexByNumberModel model) {
        toolAdapter.replaceAll(model.getTools());
        toolAdapter.notifyDataSetChanged();

        List<DiscountPackageModel> packages = model.getPackages();
        // Index of the first card in the last row of two. Six packages give 6 - 2 = 4, marking
        // cards 4 and 5; five give 5 - 1 = 4, marking only card 4; with none the value is -2 and
        // the loop does not run.
        int lastRowStart = packages.size() - (packages.size() % 2 == 0 ? 2 : 1);
        ArrayList<RecyclerViewBaseModel> cards = new ArrayList<>();
        for (int i = 0; i < packages.size(); i++) {
            DiscountPackageModel dp = packages.get(i);
            // i / 2 is the row index, so cards 0 and 1 form row 0 (even), 2 and 3 form row 1
            // (odd), and 4 and 5 form row 2 (even again).
            boolean evenRow = i / 2 % 2 == 0;
            dp.setPosId(i);
            dp.setLastPos(i >= lastRowStart);
            dp.setBgResId(evenRow ? R.drawable.bg_discount_package_1 : R.drawable.bg_discount_package_2);
            dp.setBgTextResId(evenRow ? R.drawable.bg_discount_package_name_1 : R.drawable.bg_discount_package_name_2);
            // Each card is a type 0 item wrapping its package.
            cards.add(new RecyclerViewBaseModel(0, dp));
        }
        packageAdapter.clear();
        // The adapter receives exactly one item of type 0, whose payload is the whole card list.
        packageAdapter.addAll(Collections.singletonList(new RecyclerViewBaseModel(0, cards)));
    }
}
