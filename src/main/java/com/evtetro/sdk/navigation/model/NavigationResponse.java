/*
 * Pairs a NavigationError with the Exception that accompanied it; the constructor accepts either
 * value as null without checking.
 */
package com.evtetro.sdk.navigation.model;

import com.evtetro.sdk.navigation.util.NavigationError;

public class NavigationResponse {

    NavigationError error;

    Exception exception;

    public NavigationResponse(NavigationError error, Exception exception) {
        this.error = error;
        this.exception = exception;
    }

    public NavigationError getError() {
        return error;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Null fields are printed as the text null.
     */
    @Override
    public String toString() {
        return "NavigationResponse{" +
                "error=" + error +
                ", exception=" + exception +
                '}';
    }
}
