package com.brarevio.lottery.event;

/**
 * The hall's tab changed: checkedId is rb_left (竞技彩) or rb_right (数字彩).
 */
public class MainHallTabChangeEvent {
    public final int checkedId;

    public MainHallTabChangeEvent(int checkedId) {
        this.checkedId = checkedId;
    }
}
