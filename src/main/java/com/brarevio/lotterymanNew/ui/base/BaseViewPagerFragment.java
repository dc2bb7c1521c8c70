/*
 * Base fragment for a tab bar above a pager. initWidget gets both widgets from the subclass,
 * builds every child fragment up front from the number of titles, and links the two views: picking
 * a tab moves the pager, and swiping the pager moves the tab highlight and notifies the optional
 * OnTabSelectedListener. initTabLayout runs last, after the tab data and listeners are set, and
 * the pager then moves to whichever tab is current.
 */
package com.brarevio.lotterymanNew.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A CommonTabLayout over a ViewPager: one child from createChildFragment(i) per title of createTabTitle().
 * Children hear setUserVisibleHint when their page is shown.
 */
public abstract class BaseViewPagerFragment extends Fragment {
    protected CommonTabLayout mTabLayout;
    protected ViewPager mViewPager;
    /**
     * Optional; it is given the new page index from onPageSelected, and when it is null no one is
     * told.
     */
    private OnTabSelectedListener onTabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getContentLayoutId(), container, false);
        initArgs(getArguments());
        initWidget(root);
        return root;
    }

    protected void initArgs(Bundle bundle) {
    }

    protected void initWidget(View view) {
        mTabLayout = getCommonTabLayout(view);
        mViewPager = getViewPager(view);
        ArrayList<CustomTabEntity> titles = createTabTitle();
        List<Fragment> fragments = new ArrayList<>();
        // One child per title, built once here, so tab index i and page index i always refer to
        // the same entry; three titles give children 0, 1 and 2.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(createChildFragment(i));
        }
        // A limit equal to the page count keeps every child alive beside the current one, so
        // switching tabs never rebuilds a page; with three pages the limit is 3.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Uses the child fragment manager, so the pages belong to this fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance; FragmentPagerAdapter asks for an item only when
                // it has no fragment stored for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mTabLayout.setTabData(titles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager; the page listener below then updates the tab and
                // notifies onTabSelectedListener.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(position);
                }
            }
        });
        initTabLayout(mTabLayout);
        // initTabLayout may have changed the current tab, so the pager jumps there without
        // animation to match it.
        mViewPager.setCurrentItem(mTabLayout.getCurrentTab(), false);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.onTabSelectedListener = tabSelectedListener;
    }

    protected abstract CommonTabLayout getCommonTabLayout(View view);

    protected abstract ViewPager getViewPager(View view);

    protected abstract void initTabLayout(CommonTabLayout tabLayout);

    protected abstract ArrayList<CustomTabEntity> createTabTitle();

    protected abstract Fragment createChildFragment(int position);

    protected abstract int getContentLayoutId();
}
