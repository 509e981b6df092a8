package com.galvivio.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

/**
 * Result of the device creation request.
 */
@Keep
public interface ICreateDeviceListener {

    @Keep
    void onSuccess(DeviceResponse deviceResponse);

    @Keep
    void onError(String error, String code, String message);
}
