/*
 * Gives the SDK's public calls one shared controller that starts authentication, device-name
 * updates and one-time location requests. initialize and updateDeviceName pass their arguments to
 * builders that enqueue network calls. getCurrentLocation checks SDK readiness, registers a local
 * broadcast receiver and then asks the tracking manager for one location. The latest location
 * listener is kept in a field that the receiver reads when the broadcast arrives, and the receiver
 * unregisters itself after handling one broadcast.
 */
package com.galvivio.sdk.intouch;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvivio.sdk.intouch.auth.InTouchError;
import com.galvivio.sdk.intouch.auth.IntouchAuthManager;
import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.intouch.callbacks.IInTouchManager;
import com.galvivio.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.galvivio.sdk.tracking.base.SdkManagerProvider;
import com.galvivio.sdk.tracking.callbacks.ILocationUpdate;
import com.galvivio.sdk.tracking.core.utils.CorePreference;

/**
 * Controller singleton class used to control the access to the {@link IInTouchManager} methods from
 * the SDK's api class.
 */
final class InTouchController implements IInTouchManager {

    @SuppressLint("StaticFieldLeak")
    private static volatile InTouchController inTouchManager;
    /**
     * Context from the call that created the singleton; contexts passed to later calls are
     * ignored.
     */
    private Context mContext;
    /**
     * Listener of the most recent getCurrentLocation call; a newer call replaces it, so a pending
     * result goes to the newest listener.
     */
    private ILocationUpdate mILocationUpdate = null;
    private LocationBroadcastReceiver mLocationReceiver;

    private InTouchController(Context context) {
        mContext = context;

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from creating two instances.
     */
    static IInTouchManager getInTouchController(Context context) {
        if (inTouchManager == null) {
            synchronized (InTouchController.class) {
                if (inTouchManager == null) {
                    inTouchManager = new InTouchController(context);
                }
            }
        }
        return inTouchManager;
    }

    @Override
    public void getCurrentLocation(ILocationUpdate locationListener) {
        this.mILocationUpdate = locationListener;
        // Without an initialized SDK, the listener gets the initialization error and no receiver
        // is registered.
        if(!SdkManagerProvider.getSdkManager(mContext).isInitialized()){
            if (mILocationUpdate != null) {
                mILocationUpdate.onError(InTouchError.SDK_INITIALIZATION_ERROR.getMessage());
            }
            return;
        }
        // The receiver is registered before the request so that it is already listening when the
        // result is broadcast.
        registerLocationBroadcast();
        SdkManagerProvider.getSdkManager(mContext).getOneTimeLocationUpdate();
    }

    @Override
    public void initialize(String deviceName, String clientId, String clientSecret, String clientName, String clientCategory, IAuthListener authCallback) {
        // The fifth argument goes to setFcmToken and the sixth to setDeviceCode; the auth manager
        // enqueues its own call and reports through authCallback.
        new IntouchAuthManager.Builder(mContext)
                .setClientId(clientId)
                .setClientSecret(clientSecret)
                .setDeviceName(deviceName)
                .setFcmToken(clientName)
                .setDeviceCode(clientCategory)
                .build()
                .enqueueCall(authCallback);
    }

    @Override
    public void updateDeviceName(String deviceName, IUpdateDeviceListener callback) {
        new InTouchUpdateDevice.Builder(mContext)
                .setDeviceName(deviceName)
                .build()
                .enqueueCall(callback);
    }

    @Override
    public String getDeviceId() {
       return SdkManagerProvider.getSdkManager(mContext).getDeviceId();
    }

    @Override
    public boolean isInitialized() {
        // Reports initialized whenever a stored initialization config exists, reading preferences
        // rather than asking the tracking manager.
        return CorePreference.getInstance().getInitializationConfig(mContext) != null;
    }

    /*
     * Registering broadcast receiver for location update
     * */
    private void registerLocationBroadcast() {
        if (mLocationReceiver == null)
            mLocationReceiver = new LocationBroadcastReceiver();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                mLocationReceiver, new IntentFilter(
                        "com.weldazo.beacon.BROADCAST_ACTION_LOCATION"));
    }

    class LocationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A location in the intent takes precedence; the error message is read only when
                // no location is present.
                Location location = intent.getParcelableExtra("com.weldazo.beacon.ACTIVITY_EXTRA_LOCATION");
                if (location != null) {
                    if (mILocationUpdate != null) {
                        mILocationUpdate.onLocationUpdate(location);
                    }
                } else {
                    String err = intent.getStringExtra("com.weldazo.beacon.ACTIVITY_ERROR_MSG");
                    // An empty or missing error leaves the listener without any callback.
                    if (!TextUtils.isEmpty(err)) {
                        if (mILocationUpdate != null) {
                            mILocationUpdate.onError(err);
                        }
                    }
                }
                // Unregistering here makes each registration serve exactly one broadcast.
                if (mLocationReceiver != null)
                    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mLocationReceiver);
            } catch (Exception e) {
                // Exceptions are printed and are not passed to the listener.
                e.printStackTrace();
            }
        }
    }
}
