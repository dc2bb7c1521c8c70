/*
 * Process-wide mutable static values: a match type string, two integer codes, two -1 defaults.
 */
package com.brarevio.lotterymanNew.ui.match.Data;

public class GameDataCenter {
    public static String MATCH_TYPE = "football";
    public static int FOOT_BALL = 1;
    public static int BASKET_BALL = 1;
    public static int collectData = -1;
    public static int collectDataB = -1;
}
