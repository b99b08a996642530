// Stand-in for the HMS game init client: succeeds unless a test or run sets an outcome below.
package com.huawei.hms.jos;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    /** Status code that the next init fails with, used once; 0 for none. */
    public static int nextFailure;
    /** While true, init reports an anti-addiction exit and never completes. */
    public static boolean antiAddiction;

    public Task<Void> init(AppParams params) {
        if (antiAddiction) {
            new Handler(Looper.getMainLooper()).post(params.antiAddictionCallback::onExit);
            return new Task<>();
        }
        int code = nextFailure;
        nextFailure = 0;
        return Task.of(null, code == 0 ? null : new ApiException(code));
    }
}
