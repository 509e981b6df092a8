package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.FutureRequirementUploader;

/**
 * Uploads the future requirements still pending (tag com.weldazo.avis.worker.FUTURE_REQUIREMENT).
 */
public class AddFutureRequirementWorker extends Worker {

    public AddFutureRequirementWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new FutureRequirementUploader(getApplicationContext()).uploadPendingFutureRequirements();
        return Result.success();
    }
}
