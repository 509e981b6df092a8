package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.FeedbackUploader;

/**
 * Uploads the guest feedback still pending (tag com.weldazo.avis.worker.AddFeedbackWorker).
 */
public class AddFeedbackWorker extends Worker {

    public AddFeedbackWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new FeedbackUploader(getApplicationContext()).uploadPendingFeedback();
        return Result.success();
    }
}
