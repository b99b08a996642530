// Stand-in for the HMS sign-in result that the account page hands back as JSON.
package com.huawei.hms.support.account.result;

import com.huawei.hms.common.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    /** Reads {"statusCode": n, "displayName": "..."}; the name is there only when signed in. */
    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getInt("statusCode"));
        account = object.has("displayName") ? new AuthAccount(object.getString("displayName")) : null;
        return this;
    }

    public String toJson() throws JSONException {
        JSONObject object = new JSONObject().put("statusCode", status.getStatusCode());
        if (account != null) {
            object.put("displayName", account.getDisplayName());
        }
        return object.toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }
}
