package com.brarevio.lottery.event;

/**
 * A hall list started (true) or stopped (false) scrolling.
 */
public class EasyRecyclerViewScrollEvent {
    private final boolean scroll;

    public EasyRecyclerViewScrollEvent(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean isScroll() {
        return scroll;
    }
}
