/*
 * Package card data: the server fields come through Gson and have only getters. posId, lastPos and
 * the two background resource ids have setters, and they stay 0 or false until the page that lays
 * out the cards sets them.
 */
package com.brarevio.lottery.model;

import java.util.List;

/**
 * A discount package card. posId, lastPos and the two backgrounds are set by the page that lays
 * the cards out.
 */
public class DiscountPackageModel {
    private String memberid;
    private String gameCode;
    private String nickname;
    private String avatar;
    private String title;
    /**
     * Gson leaves this null when the JSON has no awardlist.
     */
    private List<String> awardlist;
    private int posId;
    private boolean lastPos;
    /**
     * Android resource ids, which stay 0 until set through their setters.
     */
    private int bgResId;
    private int bgTextResId;

    public String getMemberid() {
        return memberid;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAwardlist() {
        return awardlist;
    }

    public int getPosId() {
        return posId;
    }

    public void setPosId(int posId) {
        this.posId = posId;
    }

    public boolean isLastPos() {
        return lastPos;
    }

    public void setLastPos(boolean lastPos) {
        this.lastPos = lastPos;
    }

    public int getBgResId() {
        return bgResId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public int getBgTextResId() {
        return bgTextResId;
    }

    public void setBgTextResId(int bgTextResId) {
        this.bgTextResId = bgTextResId;
    }
}
