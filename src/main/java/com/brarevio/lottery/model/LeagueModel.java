/*
 * Mutable league entry; LeagueAdapter flips selected directly when a cell is tapped.
 */
package com.brarevio.lottery.model;

public class LeagueModel {
    public String name;
    public boolean selected;

    public LeagueModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
