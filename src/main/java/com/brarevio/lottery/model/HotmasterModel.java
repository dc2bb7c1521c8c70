package com.brarevio.lottery.model;

/**
 * A master on a daily inventory card. type is the card title ("最强战绩", "最佳方案", ...), stat the
 * record line of the spf card, bonus the accumulated winnings of the winning card.
 */
public class HotmasterModel {
    public String memberid;
    public String nickname;
    public String pic;
    public String type;
    public String stat;
    public float bonus;
}
