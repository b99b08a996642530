// Stand-in for the HMS account entry point.
package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {

    private AccountAuthManager() {
    }

    /**
     * Ignores the activity here, which HMS uses.
     */
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }
}
