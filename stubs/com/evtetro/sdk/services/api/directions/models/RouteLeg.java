// Stand-in for the directions SDK's model type RouteLeg (the vendor SDK is not available): one leg of a route: {distance, duration, summary, steps, annotation, weight}.
// Written from the first commit's RouteLegValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RouteLeg extends DirectionsJsonObject {

    public abstract Double distance();

    public abstract Double duration();

    public abstract String summary();

    public abstract List<LegStep> steps();

    public abstract LegAnnotation annotation();

    public abstract Double weight();

    public static Builder builder() {
        return new AbstractRouteLeg.BuilderImpl();
    }

    public static TypeAdapter<RouteLeg> typeAdapter(Gson gson) {
        return new RouteLegValue.RouteLegTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder distance(Double distance);

        public abstract Builder duration(Double duration);

        public abstract Builder summary(String summary);

        public abstract Builder steps(List<LegStep> steps);

        public abstract Builder annotation(LegAnnotation annotation);

        public abstract Builder weight(Double weight);

        public abstract RouteLeg build();
    }
}
