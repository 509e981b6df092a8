// Stand-in for the directions SDK's value base of RouteLeg (the vendor SDK is not available): holds the
// fields, and its builder makes the first commit's RouteLegValue.
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

abstract class AbstractRouteLeg extends RouteLeg {

    private final Double distance;
    private final Double duration;
    private final String summary;
    private final List<LegStep> steps;
    private final LegAnnotation annotation;
    private final Double weight;

    AbstractRouteLeg(Double distance, Double duration, String summary, List<LegStep> steps, LegAnnotation annotation, Double weight) {
        this.distance = distance;
        this.duration = duration;
        this.summary = summary;
        this.steps = steps;
        this.annotation = annotation;
        this.weight = weight;
    }

    @Override
    public Double distance() {
        return distance;
    }

    @Override
    public Double duration() {
        return duration;
    }

    @Override
    public String summary() {
        return summary;
    }

    @Override
    public List<LegStep> steps() {
        return steps;
    }

    @Override
    public LegAnnotation annotation() {
        return annotation;
    }

    @Override
    public Double weight() {
        return weight;
    }

    static final class BuilderImpl extends Builder {
        private Double distance;
        private Double duration;
        private String summary;
        private List<LegStep> steps;
        private LegAnnotation annotation;
        private Double weight;

        BuilderImpl() {
        }

        @Override
        public Builder distance(Double distance) {
            this.distance = distance;
            return this;
        }

        @Override
        public Builder duration(Double duration) {
            this.duration = duration;
            return this;
        }

        @Override
        public Builder summary(String summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public Builder steps(List<LegStep> steps) {
            this.steps = steps;
            return this;
        }

        @Override
        public Builder annotation(LegAnnotation annotation) {
            this.annotation = annotation;
            return this;
        }

        @Override
        public Builder weight(Double weight) {
            this.weight = weight;
            return this;
        }

        @Override
        public RouteLeg build() {
            return new RouteLegValue(distance, duration, summary, steps, annotation, weight);
        }
    }
}
