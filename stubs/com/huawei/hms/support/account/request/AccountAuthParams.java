// Stand-in for the HMS sign-in parameters: what a sign-in asks for.
package com.huawei.hms.support.account.request;

import java.util.Set;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM =
            new AccountAuthParams(Set.of("id", "profile"));
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME =
            new AccountAuthParams(Set.of("id", "profile", "game"));

    final Set<String> requests;

    AccountAuthParams(Set<String> requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        return requests.toString();
    }
}
