/*
 * Hosts a tab bar and pager of BasketballListFragment2 pages, one per tab, all sharing the
 * "basketball" type and the gameCode argument. In simple mode there are two tabs (the
 * StrUtil.hideJinBasket label, then "关注"); otherwise a "全部" tab comes first and the second tab is
 * preselected. createTabTitle and createChildFragment must list the same labels in the same order,
 * or a tab will show the wrong page.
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
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class BasketballGameListFragment extends BaseViewPagerFragment {
    /**
     * Passed to every child page as its type.
     */
    private static final String type = "basketball";

    public BasketballGameListFragment() {
        // Required empty public constructor
    }

    /**
     * The code travels in the arguments bundle and is read back in initArgs.
     */
    public static BasketballGameListFragment getInstance(String gameCode) {
        BasketballGameListFragment fragment = new BasketballGameListFragment();
        Bundle args = new Bundle();
        args.putString("gameCode", gameCode);
        fragment.setArguments(args);
        return fragment;
    }

    private String gameCode;
    private TabLayout tb;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Missing arguments or a missing key both give an empty code rather than null.
        gameCode = getArguments()!=null?getArguments().getString("gameCode",""):"";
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
        // Index 1 is the hideJinBasket tab in full mode; simple mode keeps the default first tab.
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
        // The same isSimple flag decides this label here and in createChildFragment, so the two
        // stay matched.
        mTabEntities.add(new TabEntity(StrUtil.hideJinBasket(LotteryManApplication.isSimple), 0, 0));
        mTabEntities.add(new TabEntity("关注", 0, 0));
        return mTabEntities;
    }

    @Override
    protected Fragment createChildFragment(int position) {
        if (LotteryManApplication.isSimple) {
            if (position == 0) {
                return BasketballListFragment2.getInstance(StrUtil.hideJinBasket(LotteryManApplication.isSimple), type,gameCode);
            } else if (position == 1) {
                return BasketballListFragment2.getInstance("关注", type,gameCode);
            }
        } else {
            if (position == 0) {
                return BasketballListFragment2.getInstance("全部", type,gameCode);
            } else if (position == 1) {
                return BasketballListFragment2.getInstance(StrUtil.hideJinBasket(LotteryManApplication.isSimple), type,gameCode);
            } else if (position == 2) {
                return BasketballListFragment2.getInstance("关注", type,gameCode);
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
