// Stand-in for the directions SDK's value base of LegAnnotation (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's LegAnnotationValue.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

abstract class BaseLegAnnotation extends LegAnnotation {

    private final List<Double> distance;
    private final List<Double> duration;
    private final List<Double> speed;
    private final List<MaxSpeed> maxspeed;
    private final List<String> congestion;
    private final List<String> tollRoad;
    private final List<Long> nodes;
    private final List<Double> baseDuration;
    private final List<Double> speedLimit;

    BaseLegAnnotation(List<Double> distance, List<Double> duration, List<Double> speed, List<MaxSpeed> maxspeed, List<String> congestion, List<String> tollRoad, List<Long> nodes, List<Double> baseDuration, List<Double> speedLimit) {
        this.distance = distance;
        this.duration = duration;
        this.speed = speed;
        this.maxspeed = maxspeed;
        this.congestion = congestion;
        this.tollRoad = tollRoad;
        this.nodes = nodes;
        this.baseDuration = baseDuration;
        this.speedLimit = speedLimit;
    }

    @Override
    public List<Double> distance() {
        return distance;
    }

    @Override
    public List<Double> duration() {
        return duration;
    }

    @Override
    public List<Double> speed() {
        return speed;
    }

    @Override
    public List<MaxSpeed> maxspeed() {
        return maxspeed;
    }

    @Override
    public List<String> congestion() {
        return congestion;
    }

    @Override
    public List<String> tollRoad() {
        return tollRoad;
    }

    @Override
    public List<Long> nodes() {
        return nodes;
    }

    @Override
    public List<Double> baseDuration() {
        return baseDuration;
    }

    @Override
    public List<Double> speedLimit() {
        return speedLimit;
    }

    static final class BuilderImpl extends Builder {
        private List<Double> distance;
        private List<Double> duration;
        private List<Double> speed;
        private List<MaxSpeed> maxspeed;
        private List<String> congestion;
        private List<String> tollRoad;
        private List<Long> nodes;
        private List<Double> baseDuration;
        private List<Double> speedLimit;

        BuilderImpl() {
        }

        @Override
        public Builder distance(List<Double> distance) {
            this.distance = distance;
            return this;
        }

        @Override
        public Builder duration(List<Double> duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public Builder speed(List<Double> speed) {
            this.speed = speed;
            return this;
        }

        @Override
        public Builder maxspeed(List<MaxSpeed> maxspeed) {
            this.maxspeed = maxspeed;
            return this;
        }

        @Override
        public Builder congestion(List<String> congestion) {
            this.congestion = congestion;
            return this;
        }

        @Override
        public Builder tollRoad(List<String> tollRoad) {
            this.tollRoad = tollRoad;
            return this;
        }

        @Override
        public Builder nodes(List<Long> nodes) {
            this.nodes = nodes;
            return this;
        }

        @Override
        public Builder baseDuration(List<Double> baseDuration) {
            this.baseDuration = baseDuration;
            return this;
        }

        @Override
        public Builder speedLimit(List<Double> speedLimit) {
            this.speedLimit = speedLimit;
            return this;
        }

        @Override
        public LegAnnotation build() {
            return new LegAnnotationValue(distance, duration, speed, maxspeed, congestion, tollRoad, nodes, baseDuration, speedLimit);
        }
    }
}
