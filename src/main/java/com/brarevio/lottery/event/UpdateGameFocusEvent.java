/*
 * Immutable event carrying a single type string, fixed at construction.
 */
package com.brarevio.lottery.event;

public class UpdateGameFocusEvent {
    private final String type;

    public UpdateGameFocusEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
