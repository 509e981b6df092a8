/*
 * Process-wide implementation behind ISdkManager. It keeps one instance bound to the first Context
 * it receives and treats the SDK as initialized exactly when CorePreference returns a stored
 * DeviceResponse. initialize saves the credentials and starts the IntouchAuthManager chain, whose
 * success path stores that DeviceResponse, while initTracking stores a DeviceResponse directly.
 * getDeviceId and getOneTimeLocationUpdate check for the stored config first and log a Timber
 * warning when it is missing.
 */
package com.galvivio.sdk.tracking.base;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galvivio.sdk.intouch.auth.IntouchAuthManager;
import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.tracking.callbacks.ISdkManagerImpl;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.galvivio.sdk.tracking.core.utils.CorePreference;
import com.galvivio.sdk.tracking.core.utils.CoreUtils;

import timber.log.Timber;

final class SdkManagerImpl implements ISdkManagerImpl {

    private static final String BEACON_TAG = "beacon";

    private static final String TOPIC_BEACON_ANDROID = "topic_beacon";
    /**
     * The static field keeps a Context for the process lifetime. SdkManagerProvider passes the
     * application context here.
     */
    @SuppressLint("StaticFieldLeak")
    private static SdkManagerImpl sdkManager;
    private Context mContext;
    private String mDeviceName;

    private SdkManagerImpl(Context context) {
        this.mContext = context;
    }

    /**
     * The first call creates the instance. Later calls return that same instance and ignore their
     * context argument.
     */
    static SdkManagerImpl getInTouchController(Context context) {
        if (sdkManager == null) {
            sdkManager = new SdkManagerImpl(context);
        }
        return sdkManager;
    }

    /**
     * Returns null when there is no context or no stored config, and otherwise returns the device
     * code from CoreUtils.
     */
    @Override public String getDeviceId() {
        if (mContext == null) {
            return null;
        }

        DeviceResponse deviceResponse = CorePreference.getInstance().getInitializationConfig(mContext);
        if (deviceResponse == null) {
            Timber.w("%sBeacon SDK is not initialized", BEACON_TAG);
            return null;
        }
        return CoreUtils.getDeviceCode(mContext);
    }

    @Override public void getOneTimeLocationUpdate() {

        DeviceResponse deviceResponse = CorePreference.getInstance().getInitializationConfig(mContext);
        CorePreference.getInstance().getBeaconConfiguration(mContext);
        if (deviceResponse == null) {
            Timber.w("%sCannot start tracking. SDK is not initialized", BEACON_TAG);
            return;
        }
        if (CorePreference.getInstance().getInitializationConfig(mContext) == null) {
            Timber.w("%sCannot start tracking. SDK is not initialized", BEACON_TAG);
        }
    }


    /**
     * The credentials are saved before the request starts, so they remain stored even if
     * authentication or device creation fails.
     */
    @Override public void initialize(String deviceName, String clientId, String clientSecret, String deviceCode, IAuthListener callback) {
        //save client id and secret for future use
        CorePreference.getInstance().saveClientId(mContext, clientId);
        CorePreference.getInstance().saveClientSecret(mContext, clientSecret);

        //create session using authentication and auto device creation
        IntouchAuthManager authManager = new IntouchAuthManager.Builder(mContext)
                .setClientId(clientId)
                .setClientSecret(clientSecret)
                .setDeviceName(deviceName)
                .setDeviceCode(deviceCode)
                .build();

        // Returns immediately, and the outcome reaches callback asynchronously.
        authManager.enqueueCall(callback);
    }

    /**
     * Saves the given DeviceResponse directly, which makes isInitialized true without any network
     * call.
     */
    @Override
    public void initTracking(DeviceResponse deviceResponse) {
        //save init config
        CorePreference.getInstance().saveInitializationConfig(mContext, deviceResponse);
    }

    @Override public boolean isInitialized() {
        DeviceResponse deviceResponse = CorePreference.getInstance().getInitializationConfig(mContext);
        return deviceResponse != null;
    }


}
