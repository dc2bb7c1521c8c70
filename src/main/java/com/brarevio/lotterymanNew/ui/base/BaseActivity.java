/*
 * Fixes the order of a subclass's hooks. After super.onCreate and mContext, AppInit, ViewInit,
 * ViewListen and DataInit run in turn, so views exist before listeners are attached and data is
 * loaded. Destroy runs before super.onDestroy.
 */
package com.brarevio.lotterymanNew.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Drives the screen hooks: AppInit (content view, extras), ViewInit, ViewListen, DataInit on create,
 * Destroy on destroy.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppInit();
        ViewInit();
        ViewListen();
        DataInit();
    }

    @Override
    protected void onDestroy() {
        Destroy();
        super.onDestroy();
    }

    protected abstract void AppInit();

    protected abstract void ViewInit();

    protected abstract void ViewListen();

    protected abstract void DataInit();

    protected abstract void Destroy();
}
