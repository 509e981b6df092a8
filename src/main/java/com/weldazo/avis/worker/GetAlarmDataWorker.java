package com.weldazo.avis.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.model.AlarmData;
import com.weldazo.avis.util.AlarmHelper;

import java.io.IOException;

import retrofit2.Response;

/**
 * Reads the alarm timings from the server and stores them through AlarmHelper.saveAlarmData
 * (tag com.weldazo.avis.worker.GET_ALARM_INTENT). Only a reply with status 200 is stored.
 */
public class GetAlarmDataWorker extends Worker {

    public GetAlarmDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Response<AlarmData> response = ApiClient.getApiService().getAlarmData("http://app.example").execute();
            AlarmData data = response.body();
            if (!response.isSuccessful() || data == null) {
                return Result.retry();
            }
            if (data.getStatus() != null && data.getStatus() == 200) {
                AlarmHelper.saveAlarmData(getApplicationContext(), data);
            }
            return Result.success();
        } catch (IOException e) {
            return Result.retry();
        } catch (RuntimeException e) {
            // A missing or non-numeric timing: keep the stored values.
            return Result.failure();
        }
    }
}
