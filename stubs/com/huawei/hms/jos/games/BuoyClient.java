// Stand-in for the HMS floating buoy: keeps the activity it was shown on, and logs.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.util.Log;

public class BuoyClient {
    /** The activity that the buoy was last shown on. */
    public static Activity shownOn;
    private final Activity activity;

    BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        // Shows no window, unlike HMS.
        shownOn = activity;
        Log.i("BuoyClient", "float window shown on " + activity);
    }
}
