/*
 * Sends one create-device request and reports the result to an ICreateDeviceListener. Builder
 * gathers the context and an optional device code, name and FCM token. getCall turns them into a
 * Retrofit call once and caches it, so enqueueCall and cancelCall work on the same call. HTTP
 * status codes are matched against InTouchError codes and become either onSuccess with the
 * response body or onError with a name, a code string and a message.
 */
package com.galvivio.sdk.intouch;

import android.content.Context;
import android.text.TextUtils;

import com.galvivio.sdk.intouch.api.RetrofitApiClient;
import com.galvivio.sdk.intouch.auth.InTouchError;
import com.galvivio.sdk.intouch.callbacks.ICreateDeviceListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.galvivio.sdk.tracking.core.utils.CoreUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InTouchCreateDevice extends IntouchService<ICreateDeviceListener> {
    protected Builder builder;
    /**
     * Built lazily by getCall and then reused; a Retrofit Call can be executed only once, so each
     * instance serves one enqueueCall.
     */
    private Call<DeviceResponse> call = null;

    private InTouchCreateDevice(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void enqueueCall(final ICreateDeviceListener callback) {

        getCall().enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {

                // With a null callback the response is dropped.
                if (callback != null) {
                    // Codes are checked in order, and any status matching none of the listed codes
                    // falls through to UNKNOWN_ISSUE.
                    if (response.code() == InTouchError.SUCCESS.getCode()) {
                        callback.onSuccess(response.body());
                    } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                        // onError receives the enum name, its code as a decimal string and its
                        // message.
                        callback.onError(InTouchError.ACCESS_DENIED.toString(), "" + InTouchError.ACCESS_DENIED.getCode(), InTouchError.ACCESS_DENIED.getMessage());
                    } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                        callback.onError(InTouchError.INVALID_REQUEST.toString(), "" + InTouchError.INVALID_REQUEST.getCode(), InTouchError.INVALID_REQUEST.getMessage());
                    } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                        callback.onError(InTouchError.LIMIT_EXCEEDED.toString(), "" + InTouchError.LIMIT_EXCEEDED.getCode(), InTouchError.LIMIT_EXCEEDED.getMessage());
                    } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                        callback.onError(InTouchError.SERVER_ERROR.toString(), "" + InTouchError.SERVER_ERROR.getCode(), InTouchError.SERVER_ERROR.getMessage());
                    } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                        callback.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(), InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                    } else if (response.code() == InTouchError.DISABLE_AUTO_DEVICE_CREATION.getCode()) {
                        callback.onError(InTouchError.DISABLE_AUTO_DEVICE_CREATION.toString(), "" + InTouchError.DISABLE_AUTO_DEVICE_CREATION.getCode(), InTouchError.DISABLE_AUTO_DEVICE_CREATION.getMessage());
                    } else {
                        callback.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DeviceResponse> call, Throwable throwable) {
                // A cancelled call reports nothing; other failures report UNKNOWN_ISSUE with a
                // null code and the throwable's message.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    if (callback != null)
                        callback.onError(InTouchError.UNKNOWN_ISSUE.toString(), null, throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void cancelCall() {
        // Calling this before enqueueCall still builds the call, so it is cancelled before it is
        // sent and a later enqueueCall reports nothing.
        Call<DeviceResponse> call = getCall();
        call.cancel();
    }

    private Call<DeviceResponse> getCall() {
        if (call != null) {
            return call;
        } else {
            call = RetrofitApiClient.getInstance(builder.context).createDevice(getCreateDeviceParams());
            return call;
        }
    }

    private HashMap<String, String> getCreateDeviceParams() {
        // A missing context yields null instead of a map.
        if (builder.getContext() == null) {
            return null;
        }
        HashMap<String, String> queryParams = new HashMap<>();
        // An empty deviceCode falls back to the code from CoreUtils.getDeviceCode.
        if (!TextUtils.isEmpty(builder.deviceCode)) {
            queryParams.put("deviceCode", builder.deviceCode);
        } else {
            queryParams.put("deviceCode", CoreUtils.getDeviceCode(builder.getContext()));
        }
        // An empty name falls back to CoreUtils.getDeviceCode, not to a code given to the Builder.
        // With setDeviceCode("X") and no name, deviceCode is X and deviceName is the CoreUtils
        // code.
        if (!CoreUtils.isEmpty(builder.deviceName)) {
            queryParams.put("deviceName", builder.deviceName);
        } else {
            queryParams.put("deviceName", CoreUtils.getDeviceCode(builder.getContext()));
        }
        queryParams.put("make", CoreUtils.getDeviceBrand());
        queryParams.put("model", CoreUtils.getDeviceModel());
        queryParams.put("platform", "android");
        // Concatenating with an empty string turns the OS version into its text form.
        queryParams.put("platformVersion", CoreUtils.getOsVersion() + "");
        // fcmToken is sent only when non-empty; the other keys are always present.
        if (!TextUtils.isEmpty(builder.fcmToken)) {
            queryParams.put("fcmToken", builder.fcmToken);
        }
        queryParams.put("sdkVersion", "0.7.5");
        return queryParams;
    }

    public static class Builder extends IntouchBuilder {
        /**
         * Final and set by the constructor; getCall and getCreateDeviceParams read it.
         */
        private final Context context;
        private String deviceCode;
        private String deviceName;
        private String fcmToken;

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public InTouchCreateDevice build() {
            return new InTouchCreateDevice(this);
        }

        public Context getContext() {
            return context;
        }

        /**
         * Setters return the Builder so that calls can be chained before build.
         */
        public Builder setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
            return this;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setFcmToken(String fcmToken) {
            this.fcmToken = fcmToken;
            return this;
        }

    }
}
