// Stand-in for the HMS game-service entry point.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

public final class JosApps {

    private JosApps() {
    }

    /**
     * Both arguments are ignored here; HMS uses them.
     */
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
