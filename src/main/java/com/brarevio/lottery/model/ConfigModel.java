/*
 * Gson-filled app config from domain/config; it exposes only the numberLotteryIsShow flag.
 */
package com.brarevio.lottery.model;

public class ConfigModel {

    private boolean numberLotteryIsShow;

    public boolean isNumberLotteryIsShow() {
        return numberLotteryIsShow;
    }
}
