/*
 * Hosts two match lists, football and basketball, in one child fragment container and switches
 * between them with a two-button radio group. Checking a button restyles both buttons and records
 * the choice in currCheckedId and LotteryManApplication.topIndex. It then calls showFragment,
 * which creates a list the first time and later only shows it while hiding the other. A sticky
 * MoreMatchEvent can change the sport from outside by checking the matching button, which runs the
 * same listener path. The fragment stays registered on the EventBus from view creation until
 * onDestroy.
 */
package com.brarevio.lotterymanNew.ui.match.v2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarevio.lottery.event.MoreMatchEvent;
import com.brarevio.lottery.uitl.Common;
import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.brarevio.lottery.uitl.GameCodeUtil;
import com.brarevio.lotterymanNew.LotteryManApplication;
import com.brarevio.lotterymanNew.ui.base.BaseFragment;
import com.dunyuan.vcsport.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainGameFragment2 extends BaseFragment {
    public static final String TAG = "MainMatchListFragment";

    private FootballGameListFragment footballFragment;
    private BasketballGameListFragment basketballFragment;
    /**
     * Id of the checked sport button. It starts at football, but a sticky MoreMatchEvent delivered
     * during registration can change it before onCreateView applies it with rgs.check.
     */
    private int currCheckedId = R.id.rb_1;

    private RadioButton rb_1;
    private RadioButton rb_2;
    private RadioGroup rgs;
    private TextView tv_data_base;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_match2);
        // The guard keeps a second onCreateView on the same instance from registering twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rb_1 = (RadioButton) findViewById(R.id.rb_1);
        rb_2 = (RadioButton) findViewById(R.id.rb_2);
        tv_data_base = (TextView) findViewById(R.id.tv_data_base);
        rb_1.setText(getString(R.string.match_football));
        rb_2.setText(getString(R.string.match_basketball));
        rgs = (RadioGroup) findViewById(R.id.rgs);
        // After a recreation the lists come back in the child manager; they are taken up again,
        // not added a second time.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            if (restored instanceof FootballGameListFragment) footballFragment = (FootballGameListFragment) restored;
            if (restored instanceof BasketballGameListFragment) basketballFragment = (BasketballGameListFragment) restored;
        }
        // The selected button is drawn bold at size 18 and the other normal at size 14, so each
        // branch sets both buttons.
        rgs.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_1:
                    rb_2.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    rb_2.setTextSize(14);

                    rb_1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    rb_1.setTextSize(18);
                    currCheckedId = checkedId;
                    showFragment(MenuPosition.FOOTBALL);
                    // Stores the sport in a static application field, 0 for football here and 1
                    // for basketball below.
                    LotteryManApplication.topIndex = 0;
                    break;
                case R.id.rb_2:
                    rb_2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    rb_2.setTextSize(18);

                    rb_1.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    rb_1.setTextSize(14);
                    currCheckedId = checkedId;
                    showFragment(MenuPosition.BASKETBALL);
                    LotteryManApplication.topIndex = 1;
                    break;
                default:
                    break;
            }
            // Tracking runs for every change, including an id that neither case matches.
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
        });
        // Runs after the listener is attached, so if this changes the checked button, the listener
        // styles it and shows its list.
        rgs.check(currCheckedId);

        // The database link is hidden when either application flag is set.
        if(LotteryManApplication.isSimple || LotteryManApplication.hideShuziCai){
            tv_data_base.setVisibility(View.GONE);
        }else{
            tv_data_base.setVisibility(View.VISIBLE);
        }
        tv_data_base.setOnClickListener(v -> {
            // Opens a fixed web address after Common.urlAddCommonParameter has added the shared
            // parameters.
            CommonOpenBrowserUtil.openActivity(getContext(), Common.urlAddCommonParameter("https://vipc.cn/leagues"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that destroying an unregistered instance does nothing here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("onResume", "onResume=====比分fragment");
    }

    /**
     * This adds the fragment and hides the list already there, in one transaction. Later
     * visibility changes go through toogleFragment.
     */
    private void addFragmentToActivity(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            transaction.hide(shown);
        }
        transaction.add(R.id.containerLayout, fragment);
        // commit() is asynchronous, so the add and hides take effect on a later main-thread pass,
        // not before this method returns.
        transaction.commit();
    }

    private void showFragment(MenuPosition pos) {
        Log.d("showFragment", "外层fm");
        switch (pos) {
            case FOOTBALL:
                // Posts a plain string naming the sport to String subscribers on the EventBus,
                // before the list is created or shown.
                EventBus.getDefault().post("football");
                // Each list is created once per fragment instance and then reused, so later
                // selections only toggle visibility.
                if (footballFragment == null) {
                    footballFragment = FootballGameListFragment.getInstance("Sporttrey320");
                    if (!footballFragment.isAdded()) {
                        addFragmentToActivity(footballFragment);
                    }
                }else{
                    toogleFragment(pos, footballFragment);
                }
                break;
            case BASKETBALL:
                Log.d("showFragment", "basketballFragment");
                EventBus.getDefault().post("basketball");
                if (basketballFragment == null) {
                    basketballFragment = BasketballGameListFragment.getInstance("Sporttrey307");
                    if (!basketballFragment.isAdded()) {
                        addFragmentToActivity(basketballFragment);
                    }
                }else{
                    toogleFragment(pos, basketballFragment);
                }
                break;
            default:
                break;
        }
    }

    //统一控制fragment显示
    private void toogleFragment(MenuPosition pos, Fragment fragment) {
        // Shows the chosen list and hides any other list that exists. A list that was never
        // created is skipped, which is why the null checks are needed while only one sport has
        // been opened.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.show(fragment);

        if (pos != MenuPosition.FOOTBALL) {
            if (footballFragment != null) {
                transaction.hide(footballFragment);
            }
        }

        if (pos != MenuPosition.BASKETBALL) {
            if (basketballFragment != null) {
                transaction.hide(basketballFragment);
            }
        }
        // commitNowAllowingStateLoss applies the change before returning and does not throw after
        // the state is saved, so the visible list matches the checked button at once.
        transaction.commitNowAllowingStateLoss();
    }

    private enum MenuPosition {
        FOOTBALL, BASKETBALL
    }

    /**
     * Because delivery is sticky, the last posted MoreMatchEvent reaches this fragment on the main
     * thread even if it was posted before registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MoreMatchEvent moreMatchEvent) {
        // Any game code that is not recognised as football selects basketball.
        if (GameCodeUtil.isFootballCode(moreMatchEvent.getGameCode())) {
            // Only a change of sport checks a button, so a repeat event for the current sport does
            // nothing. The listener then assigns currCheckedId again.
            if (currCheckedId != R.id.rb_1) {
                currCheckedId = R.id.rb_1;
                rgs.check(R.id.rb_1);
            }
        } else {
            if (currCheckedId != R.id.rb_2) {
                currCheckedId = R.id.rb_2;
                // Delivered inside register(), before rgs exists, the new currCheckedId is what
                // onCreateView checks first.
                if (rgs != null) rgs.check(R.id.rb_2);
            }
        }
    }
}
