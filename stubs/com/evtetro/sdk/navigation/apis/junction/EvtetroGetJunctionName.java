// Stand-in for the navigation SDK's junction image-name request (the vendor SDK is not available).
// Written from its caller JunctionRefresher: builder().imageName(list).junctionViewMode().size().build()
// .executeCall() → image name → URL. GET api/junctions/images on the SDK host.
package com.evtetro.sdk.navigation.apis.junction;

import com.evtetro.sdk.services.api.EvtetroServices;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public final class EvtetroGetJunctionName {

    private final Builder b;

    private EvtetroGetJunctionName(Builder b) {
        this.b = b;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Runs on the calling thread. */
    public Response<Map<String, String>> executeCall() throws IOException {
        return EvtetroServices.retrofit().create(JunctionApi.class).getImageUrls(b.imageNames, b.junctionViewMode, b.size).execute();
    }

    public static final class Builder {
        private List<String> imageNames;
        private String junctionViewMode = "day";
        private String size;

        public Builder imageName(List<String> imageNames) { this.imageNames = imageNames; return this; }

        public Builder junctionViewMode(String mode) { this.junctionViewMode = mode; return this; }

        public Builder size(String size) { this.size = size; return this; }

        public EvtetroGetJunctionName build() {
            return new EvtetroGetJunctionName(this);
        }
    }
}
