/*
 * Declares a Retrofit endpoint that POSTs a BeaconPacket as the request body to api/probes,
 * sending key as a query parameter.
 */
package com.evtetro.sdk.traffic.api;

import com.evtetro.sdk.traffic.model.BeaconPacket;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrafficProbeApi {

    @POST("api/probes")
    Call<ResponseBody> uploadProbes(@Query("key") String key, @Body BeaconPacket beaconPacket);

}
