/*
 * Runs status update syncing in the background as a foreground service. onCreate builds a
 * notification that opens SplashActivity, registers the "Avis" channel on Android 8 and later, and
 * calls startForeground before any work is handled. Each queued intent then reaches onHandleIntent
 * on the service's worker thread. That method returns at once when AppHelper.isNetworkConnected
 * returns false, and otherwise hands the work to StatusUpdateSender only for the status update
 * action.
 */
package com.weldazo.avis.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weldazo.avis.SplashActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.module.StatusUpdateSender;
import com.weldazo.avis.util.AppHelper;

/**
 * Foreground service that runs the status update sender when started with the status update action.
 */
@Deprecated
public class StatusUpdateService extends IntentService {

    public StatusUpdateService() {
        super("StatusUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        if(!AppHelper.isNetworkConnected(this)){
            return;
        }

        String action = workIntent.getAction();
        // A switch on a String calls its hashCode, so an intent with no action throws
        // NullPointerException here; other actions fall through and do nothing.
        switch (action) {
            case ("com.weldazo.avis.STATUS_UPDATE"): {
                new StatusUpdateSender(StatusUpdateService.this).syncStatusUpdates();
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent notificationIntent = new Intent(StatusUpdateService.this, SplashActivity.class);

        int flags = 0;
        // Android 12 and later require every PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is set there; older versions keep flags at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(StatusUpdateService.this, 0, notificationIntent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Avis");
        builder.setContentIntent(pendingIntent);
        // startForeground refuses a notification without a small icon.
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Avis", "Avis eRA",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        startForeground(1, notification);
    }

}
