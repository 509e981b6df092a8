/*
 * Reacts to a device time or time-zone change by showing a toast, clearing the FlagHolder flag,
 * asking the server for its time through TimeSyncCallback, and restarting tracking.
 */
package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.util.FlagHolder;

import java.text.SimpleDateFormat;

import zalritro.android.fleet.TrackingService;

public class TimeTick extends BroadcastReceiver {

    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Any other action is ignored; the intent must carry an action.
        if(action.equalsIgnoreCase(Intent.ACTION_TIME_CHANGED) || action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
            Toast.makeText(context, "You have change your device time please restart the application", Toast.LENGTH_SHORT).show();
            FlagHolder.getInstance().setEnabled(false);
            // The request is asynchronous, so the restart below runs at once with the flag false.
            // TimeSyncCallback sets the flag and restarts tracking again when the reply arrives.
            ApiClient.getApiService().getServerTime("http://time.example").enqueue(new TimeSyncCallback(context));
            TrackingService.stopTracking(context);
            TrackingService.startTracking(context);
        }
    }
}
