// Stand-in for the HMS account service: signs in the account that a test or run puts on this device.
package com.huawei.hms.support.account.service;

import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** Status code of a silent sign-in that needs the account page. */
    public static final int SIGN_IN_REQUIRED = 2001;
    /** Action of the host's account page, which returns HUAWEIID_SIGNIN_RESULT. */
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";
    /** The account signed in on this device; null for none. */
    public static AuthAccount deviceAccount;
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    public Task<AuthAccount> silentSignIn() {
        Log.i("AccountAuthService", "silent sign-in for " + params);
        return Task.of(deviceAccount, deviceAccount == null ? new ApiException(SIGN_IN_REQUIRED) : null);
    }

    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }

    public Task<Void> signOut() {
        deviceAccount = null;
        return Task.of(null, null);
    }
}
