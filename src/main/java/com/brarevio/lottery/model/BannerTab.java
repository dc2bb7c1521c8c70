package com.brarevio.lottery.model;

/**
 * A tool tab of a hall page: its name, icon and the link it opens.
 */
public class BannerTab {
    public String name;
    public String img;
    public String link;
}
