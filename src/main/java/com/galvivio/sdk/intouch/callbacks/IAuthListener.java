package com.galvivio.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * Result of InTouch initialization: token fetched and device created.
 */
@Keep
public interface IAuthListener {

    @Keep
    void onSuccess();

    /**
     * error is the InTouchError name, code the HTTP status (may be null), message the server text.
     */
    @Keep
    void onError(String error, String code, String message);
}
