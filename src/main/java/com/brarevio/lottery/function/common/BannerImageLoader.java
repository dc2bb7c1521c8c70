/*
 * Banner image loader that expects each banner item to be an AdModel and loads its img through
 * Glide, rounding the corners only when radius is positive.
 */
package com.brarevio.lottery.function.common;

import android.content.Context;
import android.widget.ImageView;

import com.brarevio.lottery.model.AdModel;
import com.brarevio.lottery.uitl.Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows an AdModel's image in a banner page. radius is the corner radius in dp, 0 for square
 * corners.
 */
public class BannerImageLoader extends ImageLoader {
    private final int radius;

    public BannerImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = radius > 0 ? RequestOptions.bitmapTransform(new RoundedCorners(Common.dip2px(context, radius))) : new RequestOptions();
        // The cast makes a banner fed anything other than AdModel items throw a ClassCastException
        // here.
        Glide.with(context).load(((AdModel) path).img).apply(options).into(imageView);
    }
}
