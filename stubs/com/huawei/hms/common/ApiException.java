// Stand-in for the HMS API error: a failed call with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * Takes a bare code; HMS takes a Status.
     */
    public ApiException(int statusCode) {
        super("status code " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
