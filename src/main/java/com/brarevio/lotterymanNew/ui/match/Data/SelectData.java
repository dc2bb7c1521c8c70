package com.brarevio.lotterymanNew.ui.match.Data;

/** A league of the filter dialog and whether it is chosen. */
public class SelectData {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
