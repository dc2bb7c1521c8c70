package com.brarevio.lottery.uitl;

public class StrUtil {

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /** Football tab titles, also the lists' mode keys: variant 1 "竞足" / "热门", variant 2 "北单" / "焦点" (simple mode). */
    public static String hideJinFoot(boolean isSimple, int variant) {
        if (variant == 1) {
            return isSimple ? "热门" : "竞足";
        }
        return isSimple ? "焦点" : "北单";
    }

    /** Basketball tab title, also the list's mode key: "竞篮", or "热门" in simple mode. */
    public static String hideJinBasket(boolean isSimple) {
        return isSimple ? "热门" : "竞篮";
    }

    /** "mm分ss秒" with the digits in red, for Html.fromHtml; below zero counts as zero. */
    public static String getRemainTimeStr(int seconds) {
        seconds = Math.max(seconds, 0);
        return String.format("<font color='#E62E34'>%02d</font>分<font color='#E62E34'>%02d</font>秒", seconds / 60, seconds % 60);
    }
}
