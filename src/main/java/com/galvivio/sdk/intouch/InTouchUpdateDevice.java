/*
 * Sends a device-name update and reports plain success or an error to an IUpdateDeviceListener.
 * Like InTouchCreateDevice, it caches one Retrofit call built from Builder data and maps HTTP
 * status codes to InTouchError values. It calls the client's createDevice method with its own set
 * of keys and fixed values.
 */
package com.galvivio.sdk.intouch;

import android.content.Context;

import com.galvivio.sdk.intouch.api.RetrofitApiClient;
import com.galvivio.sdk.intouch.auth.InTouchError;
import com.galvivio.sdk.intouch.callbacks.IUpdateDeviceListener;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.galvivio.sdk.tracking.core.utils.CoreUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InTouchUpdateDevice extends IntouchService<IUpdateDeviceListener> {
    protected Builder builder;
    /**
     * Created once by getCall and shared by enqueueCall and cancelCall; a Retrofit Call can be
     * executed only once.
     */
    private Call<DeviceResponse> call = null;

    private InTouchUpdateDevice(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void enqueueCall(final IUpdateDeviceListener callback) {

        getCall().enqueue(new Callback<DeviceResponse>() {
            @Override
            public void onResponse(Call<DeviceResponse> call, Response<DeviceResponse> response) {

                // Nothing is reported when the callback is null.
                if (callback != null) {
                    if (response.code() == InTouchError.SUCCESS.getCode()) {
                        // Success carries no body; the response content is not read.
                        callback.onSuccess();
                    } else if (response.code() == InTouchError.ACCESS_DENIED.getCode()) {
                        callback.onError(InTouchError.ACCESS_DENIED.toString(), "" + InTouchError.ACCESS_DENIED.getCode(), InTouchError.ACCESS_DENIED.getMessage());
                    } else if (response.code() == InTouchError.INVALID_REQUEST.getCode()) {
                        callback.onError(InTouchError.INVALID_REQUEST.toString(), "" + InTouchError.INVALID_REQUEST.getCode(), InTouchError.INVALID_REQUEST.getMessage());
                    } else if (response.code() == InTouchError.LIMIT_EXCEEDED.getCode()) {
                        callback.onError(InTouchError.LIMIT_EXCEEDED.toString(), "" + InTouchError.LIMIT_EXCEEDED.getCode(), InTouchError.LIMIT_EXCEEDED.getMessage());
                    } else if (response.code() == InTouchError.SERVER_ERROR.getCode()) {
                        callback.onError(InTouchError.SERVER_ERROR.toString(), "" + InTouchError.SERVER_ERROR.getCode(), InTouchError.SERVER_ERROR.getMessage());
                    } else if (response.code() == InTouchError.SERVER_MAINTENANCE_BREAK.getCode()) {
                        callback.onError(InTouchError.SERVER_MAINTENANCE_BREAK.toString(), "" + InTouchError.SERVER_MAINTENANCE_BREAK.getCode(), InTouchError.SERVER_MAINTENANCE_BREAK.getMessage());
                    } else {
                        // There is no DISABLE_AUTO_DEVICE_CREATION branch here, so that code, like
                        // any unlisted status, reports UNKNOWN_ISSUE.
                        callback.onError(InTouchError.UNKNOWN_ISSUE.toString(), "" + InTouchError.UNKNOWN_ISSUE.getCode(), InTouchError.UNKNOWN_ISSUE.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DeviceResponse> call, Throwable throwable) {
                // Failures of a cancelled call are silent; other failures give UNKNOWN_ISSUE with
                // a null code string.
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
        // Cancelling before enqueueCall builds the call first, so a later enqueueCall ends in a
        // silent failure.
        Call<DeviceResponse> call = getCall();
        call.cancel();
    }

    private Call<DeviceResponse> getCall() {
        if (call != null) {
            return call;
        } else {
            // Goes through the same createDevice client method as InTouchCreateDevice, using the
            // map from getCreateDeviceParams.
            call = RetrofitApiClient.getInstance(builder.context).createDevice(getCreateDeviceParams());
            return call;
        }
    }

    private HashMap<String, String> getCreateDeviceParams() {
        // A null context gives null instead of a parameter map.
        if (builder.context == null) {
            return null;
        }
        HashMap<String, String> queryParams = new HashMap<>();
        // deviceCode always comes from CoreUtils; the Builder has no way to set it.
        queryParams.put("deviceCode", CoreUtils.getDeviceCode(builder.context));
        // deviceType, deviceTypeName and expiry are fixed strings sent with every update.
        queryParams.put("deviceType", "35");
        queryParams.put("deviceTypeName", "Beacon");
        // An empty name is replaced by the CoreUtils device code, so the deviceName key is always
        // present.
        if (!CoreUtils.isEmpty(builder.getDeviceName())) {
            queryParams.put("deviceName", builder.getDeviceName());
        } else {
            queryParams.put("deviceName", CoreUtils.getDeviceCode(builder.context));
        }
        queryParams.put("deviceBrand", CoreUtils.getDeviceBrand());
        queryParams.put("deviceModel", CoreUtils.getDeviceModel());
        // The keys here are deviceBrand, deviceModel and osVersion, not make, model and
        // platformVersion as in the create request.
        queryParams.put("osVersion", CoreUtils.getOsVersion() + "");
        queryParams.put("sdkVersion", "0.7.5");
        queryParams.put("expiry", "9999999999");
        return queryParams;
    }

    public static class Builder extends IntouchBuilder {
        /**
         * Not final, but only the constructor assigns it.
         */
        private Context context;
        private String deviceName;

        public Builder(Context context) {
            this.context = context;
        }

        @Override
        public InTouchUpdateDevice build() {
            return new InTouchUpdateDevice(this);
        }

      /**
       * Package-private; getCreateDeviceParams reads the name through it.
       */
      String getDeviceName() {
            return deviceName;
        }

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

    }
}
