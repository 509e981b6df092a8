/*
 * Maps the device-status reply requested by EraNotificationScheduler.checkDeviceStatus into a
 * RegisterStatusEvent on the default EventBus. A JSON object success is parsed with Gson into
 * RegisterStatusResAll. Each failure overload posts an event built from null, whatever form the
 * error body took, and that null is how subscribers tell a failed request from a good one.
 */
package com.weldazo.avis.module;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.events.RegisterStatusEvent;
import com.weldazo.avis.model.registration.RegisterStatusResAll;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

final class DeviceStatusCallback extends JsonHttpResponseHandler {

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        System.out.println("Response: " + response);
        Gson gson = new Gson();
        // The whole JSON object becomes RegisterStatusResAll, and the event carries that parsed
        // object with no check of its fields here.
        RegisterStatusResAll responseObj=gson.fromJson(response.toString(), RegisterStatusResAll.class);
        RegisterStatusEvent status = new RegisterStatusEvent(responseObj);
        EventBus.getDefault().post(status);
    }


    // Called when the request fails
    @Override
    public final void onFailure(int statusCode, Header[] headers,
                          String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        // Logs the raw text body together with the status code, because a non-JSON error reply has
        // no parsed object to pass on.
        System.out.println("Failure: " + response+"status code: "+statusCode);
        throwable.printStackTrace();
        RegisterStatusEvent status = new RegisterStatusEvent(null);
        EventBus.getDefault().post(status);
    }

    // Called when the request fails
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONArray jsonArray) {
        super.onFailure(statusCode, headers, throwable, jsonArray);
        System.out.println("Failure: " + jsonArray.toString()+"status code: "+statusCode);

        throwable.printStackTrace();
        RegisterStatusEvent status = new RegisterStatusEvent(null);
        EventBus.getDefault().post(status);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);

        throwable.printStackTrace();
        RegisterStatusEvent status = new RegisterStatusEvent(null);
        EventBus.getDefault().post(status);
    }

}
