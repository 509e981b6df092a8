package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.SignatureUploader;

/**
 * Uploads the customer signatures still pending (tag com.weldazo.avis.worker.UPDATE_SIGNATURE).
 */
public class UpdateSignatureWorker extends Worker {

    public UpdateSignatureWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new SignatureUploader(getApplicationContext()).uploadPendingSignatures();
        return Result.success();
    }
}
