package com.galvivio.sdk.intouch.callbacks;

import androidx.annotation.Keep;

import com.galvivio.sdk.tracking.callbacks.ILocationUpdate;

@Keep
public interface IInTouchManager {

    /**
     * To check if beacon sdk is initialized
     *
     * @return True if sdk is initialized, False if sdk is not initialized
     */
    boolean isInitialized();

    /**
     * Unlike initialize, this takes no callback and answers synchronously.
     */
    String getDeviceId();

    /**
     * To initialize beacon sdk
     *
     * @param deviceName   a user defined name for your device
     * @param clientId     the client identifier
     * @param clientSecret the client secret
     * @param deviceCode   A Device Code is a unique identifier assigned to a device
     * @param fcmToken     A FCM token is a unique identifier assigned to app for receiving messages from fcm server
     * @param callbacks    Set callback methods to listen results of event when sdk initialization is called
     */
    void initialize(String deviceName, String clientId, String clientSecret, String deviceCode, String fcmToken, IAuthListener callbacks);

    /**
     * Get current location
     *
     * @param locationUpdateCallback A listener that is triggered when the location value is updated
     */
    void getCurrentLocation(ILocationUpdate locationUpdateCallback);

    /**
     * To change device name
     *
     * @param newName          A new name of your device
     * @param iUpdateDeviceListener Set callback methods to listen results of event when device name gets updated
     */
    void updateDeviceName(String newName, IUpdateDeviceListener iUpdateDeviceListener);
}
