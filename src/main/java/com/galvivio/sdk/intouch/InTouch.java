package com.galvivio.sdk.intouch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.galvivio.sdk.intouch.callbacks.IAuthListener;
import com.galvivio.sdk.intouch.exception.ServicesException;
import com.galvivio.sdk.tracking.base.SdkManagerProvider;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

/**
 * InTouch manages the {@link Context} of the application; {@link InTouch#initialize(String, String, String, IAuthListener)}
 * has to be called with your app's name, client Id and client secret.
 */
public class InTouch {
    /**
     * Values do not follow speed order: FAST is 0, SLOW is 1 and OPTIMAL is 2. They are public and
     * not final, so callers can reassign them.
     */
    public static int BEACON_PRIORITY_FAST = 0;
    public static int BEACON_PRIORITY_OPTIMAL = 2;
    public static int BEACON_PRIORITY_SLOW = 1;

    /**
     * Null until setContext is called; every method below passes it on as it stands.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static InTouchAbstractFactory mManager = InTouchManager.getFactory();

    /**
     * Rejects a null or empty client id or secret with ServicesException before any controller is
     * touched. The controller is created once, with whatever mContext holds on the first call.
     */
    private static void init(String appName, String clientId, String clientSecret, String clientName, String clientCategory, IAuthListener callbacks) {

        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            // sdk initialization started.
            mManager.getInTouchController(mContext).initialize(appName, clientId, clientSecret, clientName, clientCategory, callbacks);
        } else {
            throw new ServicesException("You must provide valid client credentials");
        }
    }

    /**
     * Initialization method with your app's name, client Id and client secret.
     */
    public static void initialize(String appName, String clientId, String clientSecret, final IAuthListener callbacks) {
        // sdk initialization started.
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            // clientName and clientCategory are passed as null. The controller sends appName as
            // the device name, clientName as the FCM token and clientCategory as the device code.
            init(appName, clientId, clientSecret, null, null, callbacks);
        } else {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
    }

    /**
     * Initialization method with your app's name, client Id, client secret & fcmToken.
     */

    public static void initialize(String appName, String clientId, String clientSecret, String clientName, final IAuthListener callbacks) {
        // sdk initialization started.
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            init(appName, clientId, clientSecret, clientName, null, callbacks);
        } else {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
    }

    public static void initialize(String appName, String clientId, String clientSecret, String clientName, String clientCategory, final IAuthListener callbacks) {
        // sdk initialization started.
        if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(clientSecret)) {
            init(appName, clientId, clientSecret, clientName, clientCategory, callbacks);
        } else {
            throw new ServicesException("InTouch instance can't be obtained with null or empty arguments");
        }
    }

    /**
     * Starts tracking with a previously received device response.
     */
    public  static void initTracking(DeviceResponse deviceResponse) {
        SdkManagerProvider.getSdkManager(mContext).initTracking(deviceResponse);
    }

    /**
     * Run time check to determine whether sdk is initialized or not.
     */
    public static boolean isInitialized() {
        // Asks the tracking SDK manager, unlike the controller's isInitialized, which checks the
        // stored configuration.
        return SdkManagerProvider.getSdkManager(mContext).isInitialized();
    }

    /**
     * context set for the sdk.
     */
    static void setContext(Context context) {
        // Must run before initialize, since the controller keeps the first context it is given.
        mContext = context;
    }

}
