// Stand-in for the navigation SDK's junction-view request (the vendor SDK is not available). Written from
// its caller JunctionRefresher: builder().routeId().junctionViewMode().routeIdx().size().build(), then
// enqueueCall(cb), isExecuted(), cancelCall(). GET api/junctions on the SDK host.
package com.evtetro.sdk.navigation.apis.junction;

import com.evtetro.sdk.navigation.model.JunctionInfo;
import com.evtetro.sdk.services.api.EvtetroServices;

import retrofit2.Call;
import retrofit2.Callback;

public final class EvtetroGetJunction {

    private final Call<JunctionInfo> call;

    private EvtetroGetJunction(Builder b) {
        call = EvtetroServices.retrofit().create(JunctionApi.class).getJunctions(b.routeId, b.junctionViewMode, b.routeIdx, b.size);
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isExecuted() {
        return call.isExecuted();
    }

    public void cancelCall() {
        call.cancel();
    }

    public void enqueueCall(Callback<JunctionInfo> callback) {
        call.enqueue(callback);
    }

    public static final class Builder {
        private String routeId;
        private String junctionViewMode = "day";
        private int routeIdx;
        private String size;

        public Builder routeId(String routeId) { this.routeId = routeId; return this; }

        public Builder junctionViewMode(String mode) { this.junctionViewMode = mode; return this; }

        public Builder routeIdx(int routeIdx) { this.routeIdx = routeIdx; return this; }

        public Builder size(String size) { this.size = size; return this; }

        public EvtetroGetJunction build() {
            if (routeId == null) throw new IllegalStateException("routeId is required");
            return new EvtetroGetJunction(this);
        }
    }
}
