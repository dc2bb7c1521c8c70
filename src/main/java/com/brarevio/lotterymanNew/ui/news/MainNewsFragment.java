/*
 * Builds a news screen with a toolbar and two swipeable pages, football and basketball, each a
 * news list fragment with tabs bound to the pager. The starting page comes from the "tab" argument
 * set in getInstance. A SetExpertTabEvent on the EventBus can switch the page later by matching
 * its game name against the tab titles. tabIndex follows the current page through swipes, the
 * startup post and events.
 */
package com.brarevio.lotterymanNew.ui.news;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brarevio.lottery.event.SetExpertTabEvent;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lotteryman.InfosPushSettingActivity;
import com.brarevio.lotterymanNew.ui.base.BaseFragment;
import com.brarevio.lotterymanNew.ui.base.ViewPagerFragmentAdapter;
import com.dunyuan.vcsport.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewsFragment extends BaseFragment {
    public static final String TAG = "MainNewsFragment";

    /**
     * The tab title passed here, such as 篮球, decides the first page. Build the fragment through
     * this method, because onCreateView reads its arguments.
     */
    public static MainNewsFragment getInstance(String tab){
        MainNewsFragment mainNewsFragment = new MainNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        mainNewsFragment.setArguments(bundle);
        return mainNewsFragment;
    }

    private ViewPager viewPager;
    private int tabIndex = 0;
    private String[] tabTitles;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        setContentView(R.layout.fragment_main_expert);
        initToolbar("资讯", new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Opens the push settings screen, and returning false reports the click as not
                // consumed.
                Common.toActivity(getActivity(), InfosPushSettingActivity.class, null);
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return false;
            }
        }, R.menu.menu_push);
        // The titles and getFragmentList use the same order, so index 0 is football and index 1 is
        // basketball.
        tabTitles = new String[]{"足球", "篮球"};
        // The "tab" argument picks the first page when it names one; any other value keeps 足球.
        tabIndex = Math.max(0, Arrays.asList(tabTitles).indexOf(getArguments().getString("tab")));
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), getFragmentList(), Arrays.asList(tabTitles)));
        // The limit equals the page count of two, so both lists stay alive and keep their loaded
        // data across swipes.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.layout_tab);
        // Tab setup and the first page change are posted to run after the current main-thread
        // pass. tabIndex is read only then, so an event or swipe before that point decides the
        // page.
        viewPager.post(() -> {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setCurrentItem(tabIndex);
        });

        // Registered after viewPager is assigned, because onMessageEvent uses it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetExpertTabEvent event) {
        final List<String> sportStr = Arrays.asList(tabTitles);
        // Moves the pager to each title whose trimmed text equals the event's game name. For
        // example, 篮球 gives index 1, and a name that matches neither title changes nothing.
        Observable.fromIterable(sportStr).filter(gameName -> gameName.trim().equals(event.getGameName())).subscribe(s -> {
            tabIndex = sportStr.indexOf(s);
            viewPager.setCurrentItem(tabIndex);
        });
    }

    /**
     * Each call returns new fragments, in the same order as tabTitles.
     */
    private List<Fragment> getFragmentList(){
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new FootballNewsFragment());
        fragments.add(new BasketballNewsFragment());

        return fragments;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
