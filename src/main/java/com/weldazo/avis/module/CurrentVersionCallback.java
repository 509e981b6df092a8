/*
 * Turns the version-check reply into a CurrentVersionStatus event on the default EventBus. A JSON
 * object reply is mapped with Gson into CurrentVersion and wrapped. Each of the three failure
 * overloads, for a plain-text, JSON array or JSON object error body, posts a status built from
 * null instead, so subscribers tell success from failure by whether the wrapped value is present.
 */
package com.weldazo.avis.module;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.model.CurrentVersion;
import com.weldazo.avis.model.CurrentVersionStatus;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

final class CurrentVersionCallback extends JsonHttpResponseHandler {

    // Called when the request succeeds
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        System.out.println("Response: " + response);
        System.out.println("StatusCode: " + statusCode);
        Gson gson = new Gson();
        // Gson maps fields by name, so keys in the reply that CurrentVersion lacks are dropped and
        // fields missing from the reply keep their defaults.
        CurrentVersion responseObj=gson.fromJson(response.toString(), CurrentVersion.class);
        CurrentVersionStatus status = new CurrentVersionStatus(responseObj);
        EventBus.getDefault().post(status);
    }

    // Called when the request fails
    @Override
    public final void onFailure(int statusCode, Header[] headers,
                          String response, Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);
        System.out.println("StatusCode: " + statusCode);
        throwable.printStackTrace();
        // Built from null so that anyone waiting on the check still gets an event when the request
        // fails.
        CurrentVersionStatus status = new CurrentVersionStatus(null);
        EventBus.getDefault().post(status);
    }

    // Called when the request fails
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
                          JSONArray jsonArray) {
        super.onFailure(statusCode, headers, throwable, jsonArray);
        System.out.println("StatusCode: " + statusCode);
        throwable.printStackTrace();
        CurrentVersionStatus status = new CurrentVersionStatus(null);
        EventBus.getDefault().post(status);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers,
                          Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        System.out.println("StatusCode: " + statusCode);
        throwable.printStackTrace();
        CurrentVersionStatus status = new CurrentVersionStatus(null);
        EventBus.getDefault().post(status);
    }

}
