// Stand-in for the directions SDK's value base of RouteClasses (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's RouteClassesValue.
package com.evtetro.sdk.services.api.directions.models;

abstract class AbstractRouteClasses extends RouteClasses {

    private final Integer motorway;
    private final Integer tunnel;
    private final Integer toll;
    private final Integer ferry;
    private final Integer restricted;

    AbstractRouteClasses(Integer motorway, Integer tunnel, Integer toll, Integer ferry, Integer restricted) {
        this.motorway = motorway;
        this.tunnel = tunnel;
        this.toll = toll;
        this.ferry = ferry;
        this.restricted = restricted;
    }

    @Override
    public Integer motorway() {
        return motorway;
    }

    @Override
    public Integer tunnel() {
        return tunnel;
    }

    @Override
    public Integer toll() {
        return toll;
    }

    @Override
    public Integer ferry() {
        return ferry;
    }

    @Override
    public Integer restricted() {
        return restricted;
    }

    static final class BuilderImpl extends Builder {
        private Integer motorway;
        private Integer tunnel;
        private Integer toll;
        private Integer ferry;
        private Integer restricted;

        BuilderImpl() {
        }

        @Override
        public Builder motorway(Integer motorway) {
            this.motorway = motorway;
            return this;
        }

        @Override
        public Builder tunnel(Integer tunnel) {
            this.tunnel = tunnel;
            return this;
        }

        @Override
        public Builder toll(Integer toll) {
            this.toll = toll;
            return this;
        }

        @Override
        public Builder ferry(Integer ferry) {
            this.ferry = ferry;
            return this;
        }

        @Override
        public Builder restricted(Integer restricted) {
            this.restricted = restricted;
            return this;
        }

        @Override
        public RouteClasses build() {
            return new RouteClassesValue(motorway, tunnel, toll, ferry, restricted);
        }
    }
}
