/*
 * Gson-filled response of dr/recharge/has, exposing result read-only.
 */
package com.brarevio.lottery.model;

/**
 * 是否充值过
 */
public class HasRechargeModel {

    private boolean result;

    public boolean getResult() {
        return result;
    }
}
