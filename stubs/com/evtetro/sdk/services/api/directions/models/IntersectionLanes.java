// Stand-in for the directions SDK's model type IntersectionLanes (the vendor SDK is not available): one lane of an intersection: {valid, indications}.
// Written from the first commit's IntersectionLanesValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class IntersectionLanes extends DirectionsJsonObject {

    public abstract Boolean valid();

    public abstract List<String> indications();

    public static Builder builder() {
        return new BaseIntersectionLanes.BuilderImpl();
    }

    public static TypeAdapter<IntersectionLanes> typeAdapter(Gson gson) {
        return new IntersectionLanesValue.IntersectionLanesTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder valid(Boolean valid);

        public abstract Builder indications(List<String> indications);

        public abstract IntersectionLanes build();
    }
}
