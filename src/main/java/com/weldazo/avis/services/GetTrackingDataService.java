package com.weldazo.avis.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.model.registration.RegisterStatusResAll;
import com.weldazo.avis.util.DeviceIdProvider;
import com.weldazo.avis.util.FleetTrackerUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches this device's fleet code (getDeviceStatus by IMEI, result tracking_code) and saves it.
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

    private final List<Messenger> callers = new ArrayList<Messenger>();
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Messenger messenger = intent == null ? null : (Messenger) intent.getParcelableExtra("messenger");
        lastStartId = startId;
        if (messenger != null) {
            callers.add(messenger);
        }
        if (busy) {
            return START_NOT_STICKY;
        }
        busy = true;
        // The fleet code is the device status's tracking_code, as SplashActivity and
        // ApprovalPendingFragment save it; getFleetDeviceId's trackingCode is InTouch's own code.
        RequestParams params = new RequestParams();
        params.put("IMEI", DeviceIdProvider.getDeviceId(this));
        params.put("source", "mobile");
        new AsyncHttpClient().post("https://service.example/FleetDriver/mobile/getDeviceStatus?", params,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        RegisterStatusResAll reply = new Gson().fromJson(response.toString(), RegisterStatusResAll.class);
                        int result;
                        if (reply != null && reply.getStatus() == 200 && reply.getResult() != null) {
                            String code = reply.getResult().getTrackingCode();
                            if (code == null || code.trim().length() <= 1) {
                                result = CODE_NOT_ASSIGNED;
                            } else {
                                code = code.trim();
                                String old = FleetTrackerUtils.getFleetCode(GetTrackingDataService.this);
                                FleetTrackerUtils.saveFleetCode(GetTrackingDataService.this, code);
                                result = code.equals(old) ? CODE_UNCHANGED : CODE_UPDATED;
                            }
                        } else {
                            result = CODE_ERROR;
                        }
                        finish(result);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                        finish(CODE_ERROR);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                        finish(CODE_ERROR);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                        finish(CODE_ERROR);
                    }
                });
        return START_NOT_STICKY;
    }

    private void finish(int result) {
        busy = false;
        for (Messenger caller : callers) {
            Message reply = Message.obtain();
            reply.arg1 = result;
            try {
                caller.send(reply);
            } catch (RemoteException e) {
                // the screen is gone; the code is saved anyway
            }
        }
        callers.clear();
        stopSelf(lastStartId);
    }
}
