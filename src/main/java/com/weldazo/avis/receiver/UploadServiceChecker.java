package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldazo.avis.util.AppUtils;

public class UploadServiceChecker extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // All workers are scheduled only when com.google.firebase.a.j returns true for this
        // context.
        if (com.google.firebase.a.j(context)) {
            AppUtils.scheduleAllWorkers(context);
        }
    }
}
