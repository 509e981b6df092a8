// Stand-in for the navigation SDK's error value (the vendor SDK is not available). Written from its
// caller NavigationResponse, which holds and prints it.
package com.evtetro.sdk.navigation.util;

public final class NavigationError {

    private final int code;
    private final String message;

    public NavigationError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "NavigationError{code=" + code + ", message=" + message + "}";
    }
}
