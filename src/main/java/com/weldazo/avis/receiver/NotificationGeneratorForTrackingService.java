/*
 * Refreshes the tracking notification through AppUtils when it receives a broadcast whose action
 * matches the NOTIFICATION action, ignoring case.
 */
package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldazo.avis.util.AppUtils;

public class NotificationGeneratorForTrackingService extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is skipped; the action itself must be non-null for the comparison.
        if(intent != null && intent.getAction().equalsIgnoreCase("com.weldazo.avis.NOTIFICATION")){
            AppUtils.updateTrackingNotification(context);
        }
    }
}
