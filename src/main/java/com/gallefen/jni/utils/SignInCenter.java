/*
 * Keeps the current HMS AuthAccount in a process-wide static behind one shared instance;
 * getAuthAccount returns null until updateAuthAccount runs.
 */
package com.gallefen.jni.utils;

import com.huawei.hms.support.account.result.AuthAccount;

public class SignInCenter {

    private static SignInCenter INS = new SignInCenter();

    private static AuthAccount currentAuthAccount;

    public static SignInCenter get() {
        return INS;
    }

    public void updateAuthAccount(AuthAccount authAccount) {
        currentAuthAccount = authAccount;
    }

    public AuthAccount getAuthAccount() {
        return currentAuthAccount;
    }

}
