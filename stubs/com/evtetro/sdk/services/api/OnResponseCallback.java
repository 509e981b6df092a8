// Stand-in for the SDK's REST callback (the vendor SDK is not available). Written from its callers:
// the auto-suggest and directions requests of the navigation screens. Calls arrive on the main thread.
package com.evtetro.sdk.services.api;

public interface OnResponseCallback<T> {

    void onSuccess(T response);

    /** code: the HTTP status, or 0 when no answer came. */
    void onError(int code, String message);
}
