package com.android.id.impl;

import android.content.Context;

/**
 * Stands in for the id provider a Xiaomi phone's system holds, where Umeng's getOaid looks for the OAID.
 */
public class IdProviderImpl {
    public static final String OAID = "7f3c2a1e9b8d4c60";

    public String getUDID(Context context) {
        return null;
    }

    public String getOAID(Context context) {
        return OAID;
    }

    public String getVAID(Context context) {
        return null;
    }

    public String getAAID(Context context) {
        return null;
    }
}
