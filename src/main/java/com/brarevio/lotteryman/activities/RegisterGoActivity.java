/*
 * Full-screen image page that loads the "img" extra with Glide into an ImageView sized to the
 * image. Tapping the image passes the "url" extra to CommonOpenBrowserUtil.openActivity. It also
 * shows an up arrow that closes the screen.
 */
package com.brarevio.lotteryman.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.brarevio.lottery.uitl.CommonOpenBrowserUtil;
import com.bumptech.glide.Glide;

/**
 * 注册弹窗广告：显示 img，点击打开 url
 */
public class RegisterGoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // This lets the ImageView resize to keep the loaded image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        setContentView(imageView);

        String url = getIntent().getStringExtra("url");
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("img")).into(imageView);
        imageView.setOnClickListener(v -> CommonOpenBrowserUtil.openActivity(this, url));
    }

    @Override
    protected boolean setDisplayHomeAsUpEnabled() {
        return true;
    }
}
