/*
 * Forwards each ISdkManager call unchanged to the package-private SdkManagerImpl, so callers only
 * see the interface.
 */
package com.galvivio.sdk.tracking.base;

import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.tracking.callbacks.ISdkManager;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

class SdkManagerProxy implements ISdkManager {


    private SdkManagerImpl sdkManager;

    /**
     * Each getSdkManager call creates a new proxy, but every proxy wraps the same singleton and so
     * shares its state.
     */
    public SdkManagerProxy(SdkManagerImpl sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public String getDeviceId() {
        return sdkManager.getDeviceId();
    }

    @Override
    public void getOneTimeLocationUpdate() {
        this.sdkManager.getOneTimeLocationUpdate();
    }

    @Override
    public void initTracking(DeviceResponse deviceResponse) {
        this.sdkManager.initTracking(deviceResponse);
    }

    @Override
    public void initialize(String deviceName, String clientId, String clientSecret, String deviceCode, IAuthListener callbacks) {
        this.sdkManager.initialize(deviceName, clientId, clientSecret, deviceCode, callbacks);
    }

    @Override
    public boolean isInitialized() {
        return sdkManager.isInitialized();
    }
}
