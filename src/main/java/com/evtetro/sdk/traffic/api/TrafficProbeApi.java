package com.evtetro.sdk.traffic.api;

import com.evtetro.sdk.traffic.model.BeaconPacket;

import okhttp3.f0;

import retrofit2.http.o;
import retrofit2.http.t;

/**
 * Sends beaconPacket together with key to api/probes; the call runs only when the caller executes
 * it.
 */
public interface TrafficProbeApi {

    @o("api/probes")
    retrofit2.b<f0> uploadProbes(@t("key") String key, @retrofit2.http.a BeaconPacket beaconPacket);

}
