/*
 * Declares the same methods as ISdkManager, but initTracking has no @Keep, so shrinking may remove
 * or rename it.
 */
package com.galvivio.sdk.tracking.callbacks;

import androidx.annotation.Keep;

import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

@Keep
public interface ISdkManagerImpl {

    @Keep
    boolean isInitialized();

    @Keep
    String getDeviceId();

    @Keep
    void initialize(String deviceName, String clientId, String clientSecret, String deviceCode, IAuthListener callbacks);

    @Keep
    void getOneTimeLocationUpdate();

    void initTracking(DeviceResponse deviceResponse);
}
