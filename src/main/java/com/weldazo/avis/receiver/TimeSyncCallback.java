/*
 * Receives the server-time reply started by TimeTick and sets the shared FlagHolder flag: true
 * only when the server time is within 200 seconds of the device clock, false otherwise or on
 * failure. After any HTTP response, tracking is restarted.
 */
package com.weldazo.avis.receiver;

import android.content.Context;

import com.weldazo.avis.model.TimeResponse;
import com.weldazo.avis.util.FlagHolder;

import zalritro.android.fleet.TrackingService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class TimeSyncCallback implements Callback<TimeResponse> {

    /**
     * Held for restarting TrackingService once the response arrives.
     */
    final Context context;

    TimeSyncCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(Call<TimeResponse> call, Response<TimeResponse> response) {
        // Only a 200 response with a body can enable the flag.
        if (response.code() == 200 && response.body() != null) {
            // Example: device at 1,000,000 ms and server at 1,150,000 is within the ±200,000
            // window, so the flag is enabled; a server time of 1,250,000 disables it.
            long time = response.body().getTime();
            long now = System.currentTimeMillis();
            // Device clock is trusted only within 200 seconds of the server time
            if (now - 200000L <= time && time <= now + 200000L) {
                FlagHolder.getInstance().setEnabled(true);
            } else {
                FlagHolder.getInstance().setEnabled(false);
            }
        } else {
            FlagHolder.getInstance().setEnabled(false);
        }

        // Tracking is stopped and started again after every HTTP response, once the flag is set.
        // onFailure only clears the flag and restarts nothing.
        TrackingService.stopTracking(context);
        TrackingService.startTracking(context);
    }

    @Override
    public final void onFailure(Call<TimeResponse> call, Throwable t) {
        FlagHolder.getInstance().setEnabled(false);
    }
}
