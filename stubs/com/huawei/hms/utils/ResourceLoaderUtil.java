// Stand-in for the HMS resource loader: keeps the context it is given, and logs.
package com.huawei.hms.utils;

import android.content.Context;
import android.util.Log;

public class ResourceLoaderUtil {
    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context;
        Log.i("ResourceLoaderUtil", "context set: " + context);
    }
}
