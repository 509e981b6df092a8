/*
 * All three failure overloads funnel into showFailure. The JSON-object success path parses
 * UserRegisterResAll with Gson and branches on the outer status and then the nested result status.
 * An outer and nested 200 confirms the sign-up and opens ApprovalPendingFragment. Nested 202 or
 * 203 shows the server's message, and anything else shows a generic error.
 */
package com.weldazo.avis.fragments;

import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.LoginActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.registration.UserRegisterResAll;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the JSON reply to the registration request sent from SignUpFragment. It reports the
 * outcome, a failed request too, with toasts and drives the host activity's loading indicator.
 */
final class RegisterResponseHandler extends JsonHttpResponseHandler {
    /**
     * Kept for its activity and attachment state, since replies can arrive after the user has left
     * the screen.
     */
    final SignUpFragment fragment;

    RegisterResponseHandler(SignUpFragment signuPF) {
        fragment = signuPF;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString,
                                Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // Each overload ends in the same toast, whatever shape the error body had.
        showFailure();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                JSONArray errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        showFailure();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        showFailure();
    }

    /** A failed request: the message shows while the fragment is attached. */
    private void showFailure() {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            Toast.makeText(fragment.getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, String responseString) {
        // A plain-string success body gets nothing beyond the superclass, so no outcome is shown
        // to the user.
        super.onSuccess(statusCode, headers, responseString);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // a reply after the user has left the screen has no activity to report to
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        Gson gson = new Gson();
        UserRegisterResAll registerResponse =
                gson.fromJson(response.toString(), UserRegisterResAll.class);

        // Outer status 200 means the request was processed; the nested result status then picks
        // the message.
        if (null != registerResponse && registerResponse.getStatus() == 200) {
            if (registerResponse.getResult() != null
                    && registerResponse.getResult().getStatus() == 200) {
                // For example, outer 200 with result 200 toasts success and replaces the form with
                // the approval-pending screen.
                Toast.makeText(fragment.getActivity(), R.string.txt_register_success,
                        Toast.LENGTH_SHORT).show();
                ((LoginActivity) fragment.getActivity())
                        .showFragment(new ApprovalPendingFragment());
            } else if (registerResponse != null && registerResponse.getResult() != null
                    && registerResponse.getResult().getStatus() == 202) {
                // Concatenating with "" yields the text "null" when the message is null.
                Toast.makeText(fragment.getActivity(),
                        ""
                                + registerResponse.getResult().getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else if (registerResponse.getResult() != null
                    && registerResponse.getResult().getStatus() == 203) {
                // For result 203 the server message is passed to the toast as returned.
                Toast.makeText(fragment.getActivity(),
                        registerResponse.getResult().getMessage(),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Outer 200 with a missing result or another nested status, for example 500, shows
                // the generic error.
                Toast.makeText(fragment.getActivity(), R.string.something_went_wrong,
                        Toast.LENGTH_SHORT).show();
            }
        } else if (registerResponse.getResult() != null
                && registerResponse.getResult().getStatus() == 202) {
            // Even when the outer status is not 200, a nested 202 still shows its message. For
            // example, outer 400 with result 202 shows the server text.
            Toast.makeText(fragment.getActivity(),
                    ""
                            + registerResponse.getResult().getMessage(),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), R.string.something_went_wrong,
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onFinish() {
        // The same check as showFailure keeps a late finish from casting or touching a missing
        // activity.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            ((LoginActivity) fragment.getActivity()).hideLoading();
        }
    }

    /**
     * Shows the indicator under the same attachment check as onFinish().
     */
    @Override
    public final void onStart() {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            ((LoginActivity) fragment.getActivity()).showLoading();
        }
    }
}
