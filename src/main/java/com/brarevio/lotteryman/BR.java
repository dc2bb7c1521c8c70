/*
 * Maps each property name to a distinct int constant. The 64 values run densely from 0 to 63, with
 * _all at 0 and the other names following in ASCII sort order. Because of this order, inserting a
 * name shifts the value of every name after it, so callers should use the constant names and never
 * the raw numbers.
 */
package com.brarevio.lotteryman;

public class BR {
  /**
   * Holds 0. It is the lowest value, and every named property comes after it.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int concede = 3;

  public static final int content = 4;

  public static final int downOdds = 5;

  public static final int downOddsName = 6;

  public static final int drawableRight = 7;

  public static final int followStatus = 8;

  public static final int forecasttext = 9;

  public static final int hideDivider = 10;

  public static final int index = 11;

  public static final int infoModel = 12;

  public static final int is2x1 = 13;

  public static final int isBasketball = 14;

  public static final int isChecked = 15;

  public static final int isDan = 16;

  public static final int isDigit = 17;

  public static final int isDigital = 18;

  public static final int isFinish = 19;

  public static final int isFootballCode = 20;

  public static final int isLogin = 21;

  public static final int isSoccer = 22;

  public static final int isSsqDlt = 23;

  public static final int isWhiteTextColor = 24;

  /**
   * Differs from isLogin only in letter case and has a separate id. It sorts after
   * isWhiteTextColor because lowercase letters come after uppercase ones in ASCII order.
   */
  public static final int islogin = 25;

  public static final int itemName = 26;

  public static final int league = 27;

  public static final int leagueRank = 28;

  public static final int level = 29;

  public static final int middleText = 30;

  public static final int model = 31;

  public static final int model2 = 32;

  public static final int modelA = 33;

  public static final int modelB = 34;

  public static final int modelTaoTai = 35;

  public static final int more = 36;

  public static final int moreText = 37;

  public static final int name = 38;

  public static final int newsBriefModel = 39;

  public static final int number = 40;

  public static final int objectModel = 41;

  public static final int odds = 42;

  public static final int oddsDraw = 43;

  public static final int oddsLose = 44;

  public static final int oddsName = 45;

  public static final int oddsWin = 46;

  public static final int paddingLeft = 47;

  public static final int paddingRight = 48;

  public static final int pic = 49;

  public static final int playCode = 50;

  public static final int rightText = 51;

  public static final int startTime = 52;

  public static final int text = 53;

  public static final int textA = 54;

  public static final int textB = 55;

  public static final int textC = 56;

  public static final int tips = 57;

  public static final int title = 58;

  public static final int upOdds = 59;

  public static final int upOddsName = 60;

  public static final int url = 61;

  public static final int url5 = 62;

  /**
   * The highest value is 63, so a new name sorting after url6 would take 64.
   */
  public static final int url6 = 63;
}
