package com.galvivio.sdk.intouch.api;

import com.galvivio.sdk.intouch.auth.AuthenticationResponse;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The interface Retrofit api services.
 */
public interface RetrofitApiServices {

    /**
     * Register device call.
     *
     * @param data the data
     * @return the call
     */
    @POST("https://intouch.service.example/iot/api/device/")
    @FormUrlEncoded
    Call<DeviceResponse> createDevice(@FieldMap HashMap<String, String> data);

    /**
     * Send beacon to in touch call.
     *
     * @param trackingCode the tracking code
     * @param data         the data
     * @return the call
     */
    @POST("https://intouch.service.example/httpListner/events/{trackingCode}")
    Call<Void> sendBeaconToInTouch(@Path("trackingCode") String trackingCode, @Body String data);

    /**
     * Gets out post token.
     *
     * @param params the params
     * @return the out post token
     */
    @FormUrlEncoded
    @POST("https://outpost.service.example/api/security/oauth/token")
    Call<AuthenticationResponse> getOutPostToken(@FieldMap Map<String, String> params);
}
