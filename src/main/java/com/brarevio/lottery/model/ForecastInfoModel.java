package com.brarevio.lottery.model;

/**
 * A match with its forecast: one row of an article, or one row of the article summary, where
 * count is the number of articles on the match.
 */
public class ForecastInfoModel {
    public String league;
    public String matchtime;
    public String home;
    public String away;
    public String recommend;
    public int count;
}
