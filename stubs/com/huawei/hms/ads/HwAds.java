// Stand-in for the HMS ads entry point: keeps the context it is given, and logs.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    private static Context context;

    public static void init(Context ctx) {
        // Stores only; HMS initializes the SDK.
        context = ctx;
        Log.i("HwAds", "ads initialized for " + ctx);
    }
}
