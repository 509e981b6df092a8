/*
 * Receives incoming push broadcasts and hands each intent to GcmIntentService as JobIntentService
 * work, after setting the intent's component to that service. Every enqueue uses
 * GcmIntentService.JOB_ID, since JobIntentService needs one fixed job id per service class.
 */
package com.weldazo.avis.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class GcmBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());

        int result = GcmIntentService.JOB_ID;
        JobIntentService.enqueueWork(context, GcmIntentService.class, result, intent.setComponent(comp));
    }
}
