/*
 * Gson-filled result of the first-recharge gift call; result is read-only.
 */
package com.brarevio.lottery.model;

/**
 * 首充礼包领取结果
 */
public class AppRecordReceiveModel {

    private boolean result;

    public boolean getResult() {
        return result;
    }
}
