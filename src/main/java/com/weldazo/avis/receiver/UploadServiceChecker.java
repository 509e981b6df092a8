package com.weldazo.avis.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldazo.avis.util.AppHelper;
import com.weldazo.avis.util.AppUtils;

public class UploadServiceChecker extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // All workers are scheduled only when AppHelper.isNetworkConnected returns true for this
        // context.
        if (AppHelper.isNetworkConnected(context)) {
            AppUtils.scheduleAllWorkers(context);
        }
    }
}
