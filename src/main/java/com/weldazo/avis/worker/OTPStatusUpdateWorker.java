package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.OtpStatusManager;

/**
 * Sends the skipped-OTP statuses still pending (tag com.weldazo.avis.worker.OTP_STATUS).
 */
public class OTPStatusUpdateWorker extends Worker {

    public OTPStatusUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new OtpStatusManager(getApplicationContext()).submitPendingOtp();
        return Result.success();
    }
}
