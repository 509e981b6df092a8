// Stand-in for the SDK's auto-suggest request (the vendor SDK is not available). Written from its
// caller: AutoSuggestWatcher builds it with a query and the current fix (null without a fix).
package com.evtetro.sdk.services.api.autosuggest;

public final class EvtetroAutoSuggest {

    final String query;
    final Double latitude;
    final Double longitude;

    private EvtetroAutoSuggest(Builder builder) {
        this.query = builder.query;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Path and query of the request, e.g. api/places/search/json?query=park&location=28.5,77.2. */
    String path() {
        StringBuilder sb = new StringBuilder("api/places/search/json?query=")
                .append(com.evtetro.sdk.services.api.AtlasRequest.encode(query));
        if (latitude != null && longitude != null) sb.append("&location=").append(latitude).append(',').append(longitude);
        return sb.toString();
    }

    public static final class Builder {
        private String query;
        private Double latitude;
        private Double longitude;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        /** Bias towards this point; both null means no bias. */
        public Builder setLocation(Double latitude, Double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public EvtetroAutoSuggest build() {
            if (query == null) throw new IllegalStateException("query is required");
            return new EvtetroAutoSuggest(this);
        }
    }
}
