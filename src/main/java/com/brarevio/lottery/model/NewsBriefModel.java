package com.brarevio.lottery.model;

/**
 * A row of a paid-article list. forecastseconds counts down to the start of the match.
 */
public class NewsBriefModel {
    public int id;
    public String title;
    public String gamename;
    public int forecastseconds;
    public boolean ispay;
    public boolean isfinish;
    public boolean isCollection;
    public boolean isgood;
    public int good;
    public int tipcount;
    public PayEntity payentity;

    public static class PayEntity {
        public boolean IsBuy;
    }
}
