// Stand-in for the HMS sign-in parameter builder.
package com.huawei.hms.support.account.request;

import java.util.Set;
import java.util.TreeSet;

/**
 * Only some HMS setters exist here; setEmail and setProfile are absent.
 */
public class AccountAuthParamsHelper {
    private final Set<String> requests = new TreeSet<>();

    public AccountAuthParamsHelper() {
    }

    public AccountAuthParamsHelper(AccountAuthParams params) {
        requests.addAll(params.requests);
    }

    public AccountAuthParamsHelper setId() {
        requests.add("id");
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        requests.add("authorizationCode");
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        requests.add("idToken");
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        requests.add("accessToken");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(Set.copyOf(requests));
    }
}
