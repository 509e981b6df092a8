// Stand-in for the trip-optimisation SDK's value base (the vendor SDK is not available): holds the
// fields of TripOptimisationResponse; its builder makes the first commit's TripOptimisationResponseValue.
package com.evtetro.sdk.services.api.tripoptimisation.model;

import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.List;

abstract class TripOptimisationResponseBase extends TripOptimisationResponse {

    private final String code;
    private final List<DirectionsRoute> trips;
    private final List<TripsWaypoint> waypoints;

    TripOptimisationResponseBase(String code, List<DirectionsRoute> trips, List<TripsWaypoint> waypoints) {
        this.code = code;
        this.trips = trips;
        this.waypoints = waypoints;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public List<DirectionsRoute> trips() {
        return trips;
    }

    @Override
    public List<TripsWaypoint> waypoints() {
        return waypoints;
    }

    @Override
    public Builder toBuilder() {
        return new BuilderImpl().code(code).trips(trips).waypoints(waypoints);
    }

    static final class BuilderImpl extends Builder {
        private String code;
        private List<DirectionsRoute> trips;
        private List<TripsWaypoint> waypoints;

        @Override
        public Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public Builder trips(List<DirectionsRoute> trips) {
            this.trips = trips;
            return this;
        }

        @Override
        public Builder waypoints(List<TripsWaypoint> waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        @Override
        public TripOptimisationResponse build() {
            return new TripOptimisationResponseValue(code, trips, waypoints);
        }
    }
}
