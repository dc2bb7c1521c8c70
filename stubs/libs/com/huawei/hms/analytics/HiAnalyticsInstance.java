// Stand-in for Huawei HMS Analytics' instance (not served on Maven Central): logs the event, sends nothing.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

public class HiAnalyticsInstance {

    public void onEvent(String eventId, Bundle params) {
        Log.d("HiAnalytics", eventId + " " + params);
    }
}
