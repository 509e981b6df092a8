package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.ExpenseUploader;

/**
 * Uploads the pending expenses with their images (tag com.weldazo.avis.worker.ADD_EXPENSE).
 */
public class AddExpenseWorker extends Worker {

    public AddExpenseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new ExpenseUploader(getApplicationContext()).uploadPending();
        return Result.success();
    }
}
