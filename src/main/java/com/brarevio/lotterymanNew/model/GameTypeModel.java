package com.brarevio.lotterymanNew.model;

/** EventBus event: the match category chosen elsewhere (0 = all). */
public class GameTypeModel {
    public int type;
}
