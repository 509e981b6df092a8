package com.galvivio.sdk.intouch.callbacks;

import androidx.annotation.Keep;

/**
 * Result of the device name update request.
 */
@Keep
public interface IUpdateDeviceListener {

    @Keep
    void onSuccess();

    @Keep
    void onError(String error, String code, String message);
}
