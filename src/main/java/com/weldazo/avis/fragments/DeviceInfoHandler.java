/*
 * Async HTTP callback paired with LoginSelectionFragment. onStart and onFinish bracket the request
 * with the LoginActivity loading indicator while the fragment is attached. The JSON-object success
 * path parses the body with Gson into Response, then uses its status and message to either hand
 * the message to the fragment's saveDeviceInfo or wipe local login state. The failure overloads
 * only toast or print a stack trace and leave stored state untouched.
 */
package com.weldazo.avis.fragments;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.model.Response;
import com.weldazo.avis.provider.deviceinfo.DeviceInfoSelection;
import com.weldazo.avis.util.LoginPrefs;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the device-info reply for LoginSelectionFragment. While the fragment is attached, a
 * non-200 status, or an exception while handling a 200, clears the stored login and the
 * device-info rows.
 */
final class DeviceInfoHandler extends JsonHttpResponseHandler {
    /**
     * Source of the Context for toasts, prefs and the content resolver. It may already be detached
     * when a callback arrives.
     */
    final LoginSelectionFragment fragment;

    DeviceInfoHandler(LoginSelectionFragment loginSelectionFragment) {
        super();
        fragment = loginSelectionFragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // Only the string-body failure shows a toast. The two JSON failure overloads below just
        // print the trace.
        Toast.makeText(fragment.getActivity(), "onFailure", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
        super.onFailure(statusCode, headers, throwable, response);
        throwable.printStackTrace();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
        throwable.printStackTrace();
    }

    @Override
    public final void onStart() {
        // The cast assumes the host is a LoginActivity. isAdded() skips the indicator once the
        // fragment has left its activity.
        if (fragment.isAdded()) {
            ((LoginActivity) fragment.getActivity())
                    .showLoading();
        }
    }

    @Override
    public final void onSuccess(int statuscode, Header[] headers, JSONArray response) {
        super.onSuccess(statuscode, headers, response);
        String str = LoginSelectionFragment.TAG;
        response.toString();
    }

    @Override
    public final void onSuccess(int statuscode, Header[] headers, JSONObject response) {
        super.onSuccess(statuscode, headers, response);
        // A null body or a detached fragment drops the reply, leaving prefs and device-info rows
        // unchanged.
        if (response != null && fragment.getActivity() != null) {
            String str = LoginSelectionFragment.TAG;
            response.toString();
            Response res = new Gson()
                    .fromJson(response.toString(), Response.class);
            // Any other status, for example 401, takes the else branch and clears both the login
            // and the device-info rows.
            if (res.getStatus() == 200) {
                try {
                    String email = LoginPrefs.getUsername(fragment.getActivity());

                    // A 200 without a message is handled like a rejection: the stored login and
                    // the device-info rows are cleared.
                    if (res.getMessage() == null) {
                        LoginPrefs.clearLogin(fragment.getActivity());
                        new DeviceInfoSelection().delete(fragment.getActivity().getContentResolver());
                    } else {
                        // Reached only with a non-null message, so the second operand alone makes
                        // this true and the message is passed to saveDeviceInfo.
                        if ((email != null && !email.equalsIgnoreCase(res.getMessage())) || res.getMessage() != null) {
                            fragment.saveDeviceInfo(res.getMessage());
                        }
                    }

                } catch (Exception e) {
                    // Any exception from prefs, saveDeviceInfo or the provider falls back to
                    // wiping both stores.
                    e.printStackTrace();
                    LoginPrefs.clearLogin(fragment.getActivity());
                    new DeviceInfoSelection().delete(fragment.getActivity().getContentResolver());
                }
            } else {
                new DeviceInfoSelection().delete(fragment.getActivity().getContentResolver());
                LoginPrefs.clearLogin(fragment.getActivity());
            }
        }
    }

    @Override
    public final void onFinish() {
        // Mirrors onStart, so the indicator is hidden after both success and failure.
        if (fragment.isAdded()) {
            ((LoginActivity) fragment.getActivity()).hideLoading();
        }
    }
}
