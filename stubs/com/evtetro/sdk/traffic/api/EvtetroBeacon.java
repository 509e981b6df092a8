// Stand-in for the traffic SDK's probe upload request (the vendor SDK is not available). Written from
// its caller LocationStorage: builder().beaconKey(k).beaconPacket(p).build().executeCall(), sent
// through the first commit's TrafficProbeApi (POST api/probes?key=, JSON body).
package com.evtetro.sdk.traffic.api;

import com.evtetro.sdk.services.api.EvtetroServices;
import com.evtetro.sdk.traffic.model.BeaconPacket;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class EvtetroBeacon {

    private final String beaconKey;
    private final BeaconPacket beaconPacket;

    private EvtetroBeacon(Builder builder) {
        this.beaconKey = builder.beaconKey;
        this.beaconPacket = builder.beaconPacket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs the upload on the calling thread. */
    public Response<ResponseBody> executeCall() throws IOException {
        return EvtetroServices.retrofit().create(TrafficProbeApi.class).uploadProbes(beaconKey, beaconPacket).execute();
    }

    public static final class Builder {
        private String beaconKey;
        private BeaconPacket beaconPacket;

        public Builder beaconKey(String beaconKey) {
            this.beaconKey = beaconKey;
            return this;
        }

        public Builder beaconPacket(BeaconPacket beaconPacket) {
            this.beaconPacket = beaconPacket;
            return this;
        }

        public EvtetroBeacon build() {
            if (beaconKey == null || beaconPacket == null)
                throw new IllegalStateException("beaconKey and beaconPacket are required");
            return new EvtetroBeacon(this);
        }
    }
}
