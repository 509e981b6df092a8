/*
 * Handles the device registration reply for tracking, then starts TrackingService whatever the
 * outcome. A 200 reply with a body first initialises tracking from that DeviceResponse, so the
 * service starts after that setup.
 */
package com.weldazo.avis;

import com.galvivio.sdk.intouch.InTouch;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

import zalritro.android.fleet.TrackingService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

final class TrackingInitCallback implements Callback<DeviceResponse> {

	final SplashActivity activity;

	TrackingInitCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
		if (response.code() == 200 && response.body() != null) {
			InTouch.initTracking(response.body());
			Timber.tag("Intouch")
					.d("onSuccess");
		}
		// When the activity has no codeInfo, the service is stopped and started again rather than
		// just started. onFailure makes the same choice.
		if (this.activity.codeInfo != null) {
			TrackingService.startTracking(this.activity);
		} else {
			TrackingService.stopTracking(this.activity);
			TrackingService.startTracking(this.activity);
		}
	}

	@Override
	public void onFailure(Call<DeviceResponse> call, Throwable t) {
		if (this.activity.codeInfo != null) {
			TrackingService.startTracking(this.activity);
		} else {
			TrackingService.stopTracking(this.activity);
			TrackingService.startTracking(this.activity);
		}
		Timber.tag("onError").d(t);
	}
}
