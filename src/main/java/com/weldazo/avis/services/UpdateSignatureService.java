/*
 * Uploads pending signatures in the background as a foreground service. onCreate posts a
 * notification that opens SplashActivity, registers the "Avis" channel on Android 8 and later, and
 * calls startForeground. Each queued intent then runs onHandleIntent on the worker thread, which
 * returns at once when AppHelper.isNetworkConnected returns false and otherwise calls
 * SignatureUploader only for the signature update action. It uses the same channel id and
 * notification id 1 as StatusUpdateService.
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
import com.weldazo.avis.module.SignatureUploader;
import com.weldazo.avis.util.AppHelper;

/**
 * Foreground service that runs the signature uploader when started with the signature update action.
 */
@Deprecated
public class UpdateSignatureService extends IntentService {

    public UpdateSignatureService() {
        super("UpdateSignatureService");
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        if(!AppHelper.isNetworkConnected(this)){
            return;
        }

        String action = workIntent.getAction();
        // An intent with no action makes this String switch throw NullPointerException; unknown
        // actions do nothing.
        switch (action) {
            case ("com.weldazo.avis.UPDATE_SIGNATURE"): {
                new SignatureUploader(UpdateSignatureService.this).uploadPendingSignatures();
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Intent notificationIntent = new Intent(UpdateSignatureService.this, SplashActivity.class);

        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // On Android 12 and later the flags are replaced, not combined, so FLAG_UPDATE_CURRENT
        // applies only on older versions, where immutability need not be declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(UpdateSignatureService.this, 0, notificationIntent,
                flags);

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
