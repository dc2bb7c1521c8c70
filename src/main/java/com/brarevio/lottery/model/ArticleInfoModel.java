/*
 * Article data holding the game name BindingMethod prints before each pick.
 */
package com.brarevio.lottery.model;

public class ArticleInfoModel {
    public String gamename;
}
