package com.brarevio.lottery.uitl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GameCodeUtil {

    /** 数字彩 game codes; every other code (Sporttrey3xx, ZuCai14...) is 竞技彩. */
    private static final Set<String> DIGIT_LOTTERY_CODES = new HashSet<>(Arrays.asList(
            "ssq", "ChaoJiDaLeTou", "3d", "PaiLieSan", "PaiLieWu", "QiXingCai", "QiLeCai", "KuaiLeBa"));

    public static boolean isDigitLotteryCode(String gameCode) {
        return DIGIT_LOTTERY_CODES.contains(gameCode);
    }

    /** 竞彩足球 game codes; the other sports codes (Sporttrey307, Sporttrey310...) are basketball. */
    private static final Set<String> FOOTBALL_CODES = new HashSet<>(Arrays.asList("Sporttrey320", "Sporttrey305"));

    public static boolean isFootballCode(String gameCode) {
        return FOOTBALL_CODES.contains(gameCode);
    }
}
