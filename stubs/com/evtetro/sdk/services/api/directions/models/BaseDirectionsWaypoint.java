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

    @Override
    public Builder toBuilder() {
        return new BuilderImpl(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DirectionsWaypoint))
            return false;
        DirectionsWaypoint that = (DirectionsWaypoint) o;
        return java.util.Objects.equals(name, that.name()) && java.util.Arrays.equals(rawLocation, that.rawLocation()) && java.util.Objects.equals(distance, that.distance()) && java.util.Objects.equals(hint, that.hint());
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, java.util.Arrays.hashCode(rawLocation), distance, hint);
    }

    static final class BuilderImpl extends Builder {
        private String name;
        private double[] rawLocation;
        private Double distance;
        private String hint;

        BuilderImpl() {
        }

        BuilderImpl(DirectionsWaypoint source) {
            this.name = source.name();
            this.rawLocation = source.rawLocation();
            this.distance = source.distance();
            this.hint = source.hint();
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
