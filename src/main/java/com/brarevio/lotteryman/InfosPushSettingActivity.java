/*
 * Sets the title to 推送设置 and shows an up arrow when an action bar exists. It sets no content view
 * of its own. Pressing the up arrow finishes the activity.
 */
package com.brarevio.lotteryman;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 推送设置: a titled screen opened from the news toolbar menu.
 */
public class InfosPushSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("推送设置");
        // getSupportActionBar returns null under a theme with no action bar, so the arrow is only
        // set when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
