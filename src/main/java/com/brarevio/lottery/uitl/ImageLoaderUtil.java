/*
 * Thin Glide wrappers that tie each load to the given context's lifecycle and to the target
 * ImageView.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderUtil {

    public static void loadCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        // The placeholder shows while the image loads and stays if the load fails.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadGif(Context context, int resId, ImageView imageView) {
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public static void clear(Context context, ImageView imageView) {
        // Cancels any pending load into imageView and releases the resource it holds.
        Glide.with(context).clear(imageView);
    }
}
