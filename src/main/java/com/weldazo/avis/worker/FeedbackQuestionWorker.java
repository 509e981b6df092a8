package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.module.QueriesFetcher;

/**
 * Fetches the feedback questions into the queries table (tag com.weldazo.avis.worker.FeedbackQuestionWorker).
 */
public class FeedbackQuestionWorker extends Worker {

    public FeedbackQuestionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        new QueriesFetcher(getApplicationContext()).fetchQueries();
        return Result.success();
    }
}
