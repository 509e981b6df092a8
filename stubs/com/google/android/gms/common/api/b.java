// Stand-in for Google Play services' ApiException (Play services are not available here). Written
// from its caller: BaseActivity reads the status code with b().
package com.google.android.gms.common.api;

public class b extends Exception {

    private final int statusCode;

    public b(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    /** The status code of the failed call. */
    public int b() {
        return statusCode;
    }
}
