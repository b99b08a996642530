// Stand-in for the HMS call status: 0 is success.
package com.huawei.hms.common;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
