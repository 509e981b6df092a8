/*
 * Public SDK surface covering initialization state, device id, credential initialization, a
 * one-time location request and storing a device config. @Keep keeps these members from being
 * removed or renamed by code shrinking.
 */
package com.galvivio.sdk.tracking.callbacks;

import androidx.annotation.Keep;

import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

@Keep
public interface ISdkManager {

    @Keep
    boolean isInitialized();

    @Keep
    String getDeviceId();

    @Keep
    void initialize(String deviceName, String clientId, String clientSecret, String deviceCode, IAuthListener callbacks);

    @Keep
    void getOneTimeLocationUpdate();

    @Keep
    void initTracking(DeviceResponse deviceResponse);
}
