package com.brarevio.lottery.model;

public class ArticleInfoModel {
    public int id;
    public String title;
    public String gamename;
}
