// Stand-in for the directions SDK's value base of MaxSpeed (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's MaxSpeedValue.
package com.evtetro.sdk.services.api.directions.models;

abstract class AbstractMaxSpeed extends MaxSpeed {

    private final Integer speed;
    private final String unit;
    private final Boolean unknown;
    private final Boolean none;

    AbstractMaxSpeed(Integer speed, String unit, Boolean unknown, Boolean none) {
        this.speed = speed;
        this.unit = unit;
        this.unknown = unknown;
        this.none = none;
    }

    @Override
    public Integer speed() {
        return speed;
    }

    @Override
    public String unit() {
        return unit;
    }

    @Override
    public Boolean unknown() {
        return unknown;
    }

    @Override
    public Boolean none() {
        return none;
    }

    static final class BuilderImpl extends Builder {
        private Integer speed;
        private String unit;
        private Boolean unknown;
        private Boolean none;

        BuilderImpl() {
        }

        @Override
        public Builder speed(Integer speed) {
            this.speed = speed;
            return this;
        }

        @Override
        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        @Override
        public Builder unknown(Boolean unknown) {
            this.unknown = unknown;
            return this;
        }

        @Override
        public Builder none(Boolean none) {
            this.none = none;
            return this;
        }

        @Override
        public MaxSpeed build() {
            return new MaxSpeedValue(speed, unit, unknown, none);
        }
    }
}
