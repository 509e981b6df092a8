/*
 * Returns an ISdkManager wrapping the single SdkManagerImpl, after rejecting a null Context and
 * passing on only its application context.
 */
package com.galvivio.sdk.tracking.base;

import android.content.Context;

import com.galvivio.sdk.tracking.callbacks.ISdkManager;
import com.galvivio.sdk.tracking.core.utils.Utils;

public class SdkManagerProvider {

    public static ISdkManager getSdkManager(Context context) {
        Utils.checkNotNull(context, "context == null");
        return new SdkManagerProxy(SdkManagerImpl.getInTouchController(context.getApplicationContext()));
    }
}
