// Stand-in for the directions SDK's value base of DirectionsWaypoint (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's DirectionsWaypointValue.
package com.evtetro.sdk.services.api.directions.models;

abstract class BaseDirectionsWaypoint extends DirectionsWaypoint {

    private final String name;
    private final double[] rawLocation;
    private final Double distance;
    private final String hint;

    BaseDirectionsWaypoint(String name, double[] rawLocation, Double distance, String hint) {
        this.name = name;
        this.rawLocation = rawLocation;
        this.distance = distance;
        this.hint = hint;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public double[] rawLocation() {
        return rawLocation;
    }

    @Override
    public Double distance() {
        return distance;
    }

    @Override
    public String hint() {
        return hint;
    }

    static final class BuilderImpl extends Builder {
        private String name;
        private double[] rawLocation;
        private Double distance;
        private String hint;

        BuilderImpl() {
        }

        @Override
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder rawLocation(double[] rawLocation) {
            this.rawLocation = rawLocation;
            return this;
        }

        @Override
        public Builder distance(Double distance) {
            this.distance = distance;
            return this;
        }

        @Override
        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        @Override
        public DirectionsWaypoint build() {
            return new DirectionsWaypointValue(name, rawLocation, distance, hint);
        }
    }
}
