/*
 * Banner ad data: img, which BannerImageLoader loads, and url, filled by Gson.
 */
package com.brarevio.lottery.model;

/**
 * 广告位
 */
public class AdModel {

    public String img;
    public String url;
}
