/*
 * Event carrying one game name, fixed at construction, for whichever receiver handles it.
 */
package com.brarevio.lottery.event;

public class SetExpertTabEvent {
    private final String gameName;

    public SetExpertTabEvent(String gameName) {
        this.gameName = gameName;
    }

    public String getGameName() {
        return gameName;
    }
}
