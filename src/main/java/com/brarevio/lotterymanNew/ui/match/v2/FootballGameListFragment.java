/*
 * Hosts a tab bar and pager of FootballListFragment2 pages, one per tab, all sharing the
 * "football" type and the gameCode argument. Simple mode has three tabs: two StrUtil.hideJinFoot
 * labels (variants 1 and 2) and "关注". Full mode puts "全部" first, making four tabs, and preselects
 * the second tab. createTabTitle and createChildFragment must build their labels in the same order
 * with the same hideJinFoot arguments, so each tab opens the page it names.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarevio.lottery.uitl.StrUtil;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.ui.base.BaseViewPagerFragment;
import com.dunyuan.vcsport.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class FootballGameListFragment extends BaseViewPagerFragment {

    /**
     * Passed to every child page as its type.
     */
    private static final String type = "football";
    private String gameCode;

    public FootballGameListFragment() {
        // Required empty public constructor
    }

    /**
     * The code travels in the arguments bundle and is read back in initArgs.
     */
    public static FootballGameListFragment getInstance(String gameCode) {
        FootballGameListFragment fragment = new FootballGameListFragment();
        Bundle args = new Bundle();
        args.putString("gameCode", gameCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        super.setOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Missing arguments or a missing key both give an empty code rather than null.
        gameCode = getArguments() != null ? getArguments().getString("gameCode", "") : "";
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected CommonTabLayout getCommonTabLayout(View view) {
        return view.findViewById(R.id.tabLayout);
    }

    @Override
    protected ViewPager getViewPager(View view) {
        return view.findViewById(R.id.viewPager);
    }

    @Override
    protected void initTabLayout(CommonTabLayout tabLayout) {
        // Index 1 is the hideJinFoot variant 1 tab in full mode; simple mode keeps the default
        // first tab.
        if (!LotteryManApplication.isSimple) {
            mTabLayout.setCurrentTab(1);
        }
    }

    @Override
    protected ArrayList<CustomTabEntity> createTabTitle() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        if (!LotteryManApplication.isSimple) {
            mTabEntities.add(new TabEntity("全部", 0, 0));
        }
        // The second argument picks which of the two hideJinFoot labels is built;
        // createChildFragment repeats 1 and 2 in this order.
        mTabEntities.add(new TabEntity(StrUtil.hideJinFoot(LotteryManApplication.isSimple,1), 0, 0));
        mTabEntities.add(new TabEntity(StrUtil.hideJinFoot(LotteryManApplication.isSimple,2), 0, 0));
        mTabEntities.add(new TabEntity("关注", 0, 0));
        return mTabEntities;
    }

    @Override
    protected Fragment createChildFragment(int position) {
        if (LotteryManApplication.isSimple) {
            if (position == 0) {
                return FootballListFragment2.getInstance(StrUtil.hideJinFoot(LotteryManApplication.isSimple,1), type, gameCode);
            } else if (position == 1) {
                return FootballListFragment2.getInstance(StrUtil.hideJinFoot(LotteryManApplication.isSimple,2), type, gameCode);
            } else if (position == 2) {
                return FootballListFragment2.getInstance("关注", type, gameCode);
            }
        } else {
            if (position == 0) {
                return FootballListFragment2.getInstance("全部", type, gameCode);
            } else if (position == 1) {
                return FootballListFragment2.getInstance(StrUtil.hideJinFoot(LotteryManApplication.isSimple,1), type, gameCode);
            } else if (position == 2) {
                return FootballListFragment2.getInstance(StrUtil.hideJinFoot(LotteryManApplication.isSimple,2), type, gameCode);
            } else if (position == 3) {
                return FootballListFragment2.getInstance("关注", type, gameCode);
            }
        }
        // Positions outside the tab count fall through to null.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_viewpager;
    }
}
