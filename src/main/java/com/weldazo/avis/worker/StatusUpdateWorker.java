package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.StatusUpdateSender;
import com.weldazo.avis.util.AppHelper;

/**
 * Sends the ERA status updates still pending (tag com.weldazo.avis.worker.STATUS_UPDATE). Offline
 * it retries later, as the deprecated StatusUpdateService skipped the pass.
 */
public class StatusUpdateWorker extends Worker {

    public StatusUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!AppHelper.isNetworkConnected(getApplicationContext())) {
            return Result.retry();
        }
        new StatusUpdateSender(getApplicationContext()).syncStatusUpdates();
        return Result.success();
    }
}
