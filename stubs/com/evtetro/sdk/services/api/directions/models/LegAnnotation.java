// Stand-in for the directions SDK's model type LegAnnotation (the vendor SDK is not available): per-segment data of a leg: {distance, duration, speed, maxspeed, congestion, toll_road, nodes, baseDuration, spdlmt}.
// Written from the first commit's LegAnnotationValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class LegAnnotation extends DirectionsJsonObject {

    public abstract List<Double> distance();

    public abstract List<Double> duration();

    public abstract List<Double> speed();

    public abstract List<MaxSpeed> maxspeed();

    public abstract List<String> congestion();

    public abstract List<String> tollRoad();

    public abstract List<Long> nodes();

    public abstract List<Double> baseDuration();

    public abstract List<Double> speedLimit();

    public static Builder builder() {
        return new BaseLegAnnotation.BuilderImpl();
    }

    public static TypeAdapter<LegAnnotation> typeAdapter(Gson gson) {
        return new LegAnnotationValue.LegAnnotationTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder distance(List<Double> distance);

        public abstract Builder duration(List<Double> duration);

        public abstract Builder speed(List<Double> speed);

        public abstract Builder maxspeed(List<MaxSpeed> maxspeed);

        public abstract Builder congestion(List<String> congestion);

        public abstract Builder tollRoad(List<String> tollRoad);

        public abstract Builder nodes(List<Long> nodes);

        public abstract Builder baseDuration(List<Double> baseDuration);

        public abstract Builder speedLimit(List<Double> speedLimit);

        public abstract LegAnnotation build();
    }
}
