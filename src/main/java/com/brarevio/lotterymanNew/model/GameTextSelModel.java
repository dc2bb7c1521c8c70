package com.brarevio.lotterymanNew.model;

/** One choice of the date or status list; select marks the chosen one. */
public class GameTextSelModel {
    private String text;
    private boolean select;

    public GameTextSelModel(String text, boolean select) {
        this.text = text;
        this.select = select;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
