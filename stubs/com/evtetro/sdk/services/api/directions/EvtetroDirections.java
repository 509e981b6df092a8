// Stand-in for the SDK's directions request (the vendor SDK is not available). Written from its
// callers: MapActivity.fetchDirections and the navigation engine stand-in's re-route.
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.services.api.AtlasRequest;

public final class EvtetroDirections {

    final String profile;
    final String resource;
    final boolean steps;
    final boolean routeRefresh;
    final String deviceId;
    final String overview;
    final Point origin;
    final Point destination;

    private EvtetroDirections(Builder b) {
        profile = b.profile;
        resource = b.resource;
        steps = b.steps;
        routeRefresh = b.routeRefresh;
        deviceId = b.deviceId;
        overview = b.overview;
        origin = b.origin;
        destination = b.destination;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** api/directions/json?origin=lat,lng&destination=lat,lng&profile=..&resource=..&steps=..&overview=.. */
    String path() {
        StringBuilder sb = new StringBuilder("api/directions/json?origin=")
                .append(origin.latitude()).append(',').append(origin.longitude())
                .append("&destination=").append(destination.latitude()).append(',').append(destination.longitude())
                .append("&profile=").append(AtlasRequest.encode(profile))
                .append("&resource=").append(AtlasRequest.encode(resource))
                .append("&steps=").append(steps)
                .append("&routeRefresh=").append(routeRefresh)
                .append("&overview=").append(AtlasRequest.encode(overview));
        if (deviceId != null) sb.append("&deviceId=").append(AtlasRequest.encode(deviceId));
        return sb.toString();
    }

    public static final class Builder {
        private String profile = "driving";
        private String resource = "route_adv";
        private boolean steps;
        private boolean routeRefresh;
        private String deviceId;
        private String overview = "full";
        private Point origin;
        private Point destination;

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder resource(String resource) {
            this.resource = resource;
            return this;
        }

        public Builder steps(boolean steps) {
            this.steps = steps;
            return this;
        }

        public Builder routeRefresh(boolean routeRefresh) {
            this.routeRefresh = routeRefresh;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder overview(String overview) {
            this.overview = overview;
            return this;
        }

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        public EvtetroDirections build() {
            if (origin == null || destination == null) throw new IllegalStateException("origin and destination are required");
            return new EvtetroDirections(this);
        }
    }
}
