// Stand-in for the HMS core helper: keeps the application it is given, and logs.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
        Log.i("HuaweiMobileServicesUtil", "application set: " + app);
    }
}
