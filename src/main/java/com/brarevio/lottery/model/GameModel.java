/*
 * Serializable pair of game code and name; the no-argument constructor leaves both null.
 */
package com.brarevio.lottery.model;

import java.io.Serializable;

public class GameModel implements Serializable {
    public String gameCode;
    public String gameName;

    public GameModel() {
    }

    public GameModel(String gameCode, String gameName) {
        this.gameCode = gameCode;
        this.gameName = gameName;
    }
}
