package com.weldazo.avis.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.util.DeviceIdProvider;
import com.weldazo.avis.util.FleetTrackerUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches this device's tracking code (getFleetDeviceId by IMEI) and saves it as the fleet code.
 * The reply to the "messenger" extra carries arg1: 1 code unchanged, 2 code changed,
 * -1 no code assigned to this device, -2 request failed.
 */
public class GetTrackingDataService extends Service {

    public static final int CODE_UNCHANGED = 1;
    public static final int CODE_UPDATED = 2;
    public static final int CODE_NOT_ASSIGNED = -1;
    public static final int CODE_ERROR = -2;

    public class TrackingDataBinder extends Binder {
        public GetTrackingDataService getService() {
            return GetTrackingDataService.this;
        }
    }

    private final IBinder binder = new TrackingDataBinder();

    public boolean busy = false;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Messenger messenger = intent == null ? null : (Messenger) intent.getParcelableExtra("messenger");
        if (busy) {
            return START_NOT_STICKY;
        }
        busy = true;
        ApiClient.getApiService().getFleetDeviceId("http://app.example", DeviceIdProvider.getDeviceId(this))
                .enqueue(new Callback<DeviceResponse>() {
                    @Override
                    public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {
                        int result;
                        if (response.code() == 200 && response.body() != null) {
                            String code = response.body().getTrackingCode();
                            if (code == null || code.trim().length() <= 1) {
                                result = CODE_NOT_ASSIGNED;
                            } else {
                                code = code.trim();
                                String old = FleetTrackerUtils.getFleetCode(GetTrackingDataService.this);
                                FleetTrackerUtils.saveFleetCode(GetTrackingDataService.this, code);
                                result = code.equals(old) ? CODE_UNCHANGED : CODE_UPDATED;
                            }
                        } else if (response.code() == 404) {
                            result = CODE_NOT_ASSIGNED;
                        } else {
                            result = CODE_ERROR;
                        }
                        finish(messenger, result, startId);
                    }

                    @Override
                    public void onFailure(Call<DeviceResponse> call, Throwable t) {
                        finish(messenger, CODE_ERROR, startId);
                    }
                });
        return START_NOT_STICKY;
    }

    private void finish(Messenger messenger, int result, int startId) {
        busy = false;
        if (messenger != null) {
            Message msg = Message.obtain();
            msg.arg1 = result;
            try {
                messenger.send(msg);
            } catch (RemoteException e) {
                // the screen is gone; the code is saved anyway
            }
        }
        stopSelf(startId);
    }
}
