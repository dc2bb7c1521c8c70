/*
 * Base activity that records itself as mContext during onCreate and shows the action bar's up
 * arrow when the subclass hook returns true. Pressing that arrow, the android.R.id.home item,
 * finishes the activity. Subclasses must call super.onCreate for mContext and the arrow to be set.
 */
package com.brarevio.lotteryman.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 登录相关页面的基类。子类自己调用各自的初始化方法。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This stays null until onCreate has run.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The hook is consulted on each onCreate, and nothing happens when the theme provides
            // no action bar.
            actionBar.setDisplayHomeAsUpEnabled(setDisplayHomeAsUpEnabled());
        }
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * 标题栏是否显示返回
     */
    protected boolean setDisplayHomeAsUpEnabled() {
        // The default is false. The subclasses here override it to return true.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is consumed here, and every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
