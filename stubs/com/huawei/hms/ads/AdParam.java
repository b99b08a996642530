// Stand-in for the HMS ad request. Every stand-in ad loads, except one without an ad id.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdParam {
    /** Error code of a load with an empty ad id. */
    public static final int ERROR_EMPTY_AD_ID = 1;

    /** Answers a load on the main thread: onLoaded, or onFailed with the error code. */
    public static void load(String adId, Runnable onLoaded, IntConsumer onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only an empty ad id fails here, unlike HMS, where network loads can fail.
            if (TextUtils.isEmpty(adId)) {
                onFailed.accept(ERROR_EMPTY_AD_ID);
            } else {
                onLoaded.run();
            }
        });
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
