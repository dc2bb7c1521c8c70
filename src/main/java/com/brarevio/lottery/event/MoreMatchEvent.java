package com.brarevio.lottery.event;

/** Sticky: asks the match screen to show the sport of this game code. */
public class MoreMatchEvent {
    private final String gameCode;

    public MoreMatchEvent(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getGameCode() {
        return gameCode;
    }
}
