/*
 * On each broadcast, replaces any pending GetAlarmDataWorker request with a new one-time request
 * that runs 15 minutes later, once a network connection is available.
 */
package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.weldazo.avis.worker.GetAlarmDataWorker;

import java.util.concurrent.TimeUnit;

public class ReadConfigurationServiceChecker extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Cancelling every request with this tag first means repeated broadcasts do not pile up
        // requests; only the newest one stays pending.
        WorkManager.getInstance(context).cancelAllWorkByTag("com.weldazo.avis.worker.GET_ALARM_INTENT");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            // A one-time request, as in AlarmHandler; the alarm that sends this broadcast repeats.
            WorkRequest workRequest =
                new OneTimeWorkRequest.Builder(GetAlarmDataWorker.class)
                        .addTag("com.weldazo.avis.worker.GET_ALARM_INTENT")
                        .setInitialDelay(15L, TimeUnit.MINUTES)
                        .setConstraints(constraintsBuilder.build())
                        .build();
        // Enqueue returns at once, and the worker runs later under WorkManager's control even if
        // this receiver is gone.
        WorkManager.getInstance(context).enqueue(workRequest);
    }
}
