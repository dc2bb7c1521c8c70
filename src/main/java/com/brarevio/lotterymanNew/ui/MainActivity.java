/*
 * Makes startup wait on a consent flag stored in preferences. When the flag is set, start runs at
 * once. Otherwise PrivacyActivity is opened, and its result either stores the flag and starts, or
 * closes the activity. start runs the auto login and checks the hall tab if no tab is checked yet.
 * Each change of tab goes through showTab, which shows one fragment by its tag, hides the others
 * and creates a missing one only when it is first needed.
 */
package com.brarevio.lotterymanNew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brarevio.lottery.uitl.AuthManager;
import com.brarevio.lottery.uitl.PreferencesUtils;
import com.brarevio.lotterymanNew.ui.help.PrivacyActivity;
import com.brarevio.lotterymanNew.ui.home.MainHallFragment;
import com.brarevio.lotterymanNew.ui.match.v2.MainGameFragment2;
import com.brarevio.lotterymanNew.ui.news.MainNewsFragment;
import com.dunyuan.vcsport.R;

/**
 * Launcher: asks for the privacy consent on the first launch, then hosts the hall, the scores and
 * the news in three tabs and runs the auto login.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Preference key of the consent flag; once it is true, the privacy screen is never shown
     * again.
     */
    public static final String PRIVACY_AGREED = "privacyAgreed";
    /**
     * Request code that onActivityResult uses to pick out the privacy screen's answer.
     */
    private static final int REQUEST_PRIVACY = 1;
    // 首页, 比分, 资讯: the scores fragment is known by the tag "MainMatchListFragment".
    private static final String[] TAGS = {MainHallFragment.TAG, MainGameFragment2.TAG, MainNewsFragment.TAG};

    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        // The listener is set before start, so the tab that start checks already goes through
        // showTab.
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        if (PreferencesUtils.getBoolean(this, PRIVACY_AGREED, false)) {
            start();
        } else if (savedInstanceState == null) { // once: a recreated activity gets the open consent's result
            startActivityForResult(new Intent(this, PrivacyActivity.class), REQUEST_PRIVACY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_PRIVACY) return;
        if (resultCode == RESULT_OK) {
            PreferencesUtils.putBoolean(this, PRIVACY_AGREED, true);
            start();
        } else {
            // Any result other than RESULT_OK, including leaving with Back, closes the app without
            // storing the flag.
            finish();
        }
    }

    private void start() {
        AuthManager.autoLogin(this, true, true);
        // A value of -1 means no tab is checked, so an existing selection is kept and only a fresh
        // start defaults to the hall.
        if (tabs.getCheckedRadioButtonId() == -1) {
            tabs.check(R.id.tab_hall);
        }
    }

    private void showTab(int checkedId) {
        // Maps the checked id to a position in TAGS: tab_match gives 1, tab_news gives 2, and any
        // other id, tab_hall included, gives 0.
        int index = checkedId == R.id.tab_match ? 1 : checkedId == R.id.tab_news ? 2 : 0;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looking fragments up by tag reuses those the FragmentManager restored after
            // recreation, so they are not added a second time.
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i != index) {
                if (fragment != null) transaction.hide(fragment);
            } else if (fragment != null) {
                transaction.show(fragment);
            } else {
                // Only the selected position is created; tabs that were never opened have no
                // fragment at all.
                transaction.add(R.id.main_container, newFragment(i), TAGS[i]);
            }
        }
        // commitNow applies the change at once, so a quick second change of tab can already find
        // the added fragment by its tag.
        transaction.commitNow();
    }

    /**
     * The cases must follow the order of TAGS, or a fragment would be stored under another tab's
     * tag.
     */
    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new MainGameFragment2();
            case 2:
                return MainNewsFragment.getInstance(getString(R.string.tab_news));
            default:
                return new MainHallFragment();
        }
    }
}
