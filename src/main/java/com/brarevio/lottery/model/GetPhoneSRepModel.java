/*
 * Gson-filled response model of the domain/phone/nonce call.
 */
package com.brarevio.lottery.model;

public class GetPhoneSRepModel {

    public String d;
}
