/*
 * Tracks a "RegisterSuccess" event through the SensorsDataAPI shared instance, with the uid and
 * name as its properties.
 */
package com.brarevio.lottery.uitl;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策
 */
public class SensorsDataUtil {

    public static void register(String uid, String name) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("uid", uid);
            properties.put("name", name);
            SensorsDataAPI.sharedInstance().track("RegisterSuccess", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
