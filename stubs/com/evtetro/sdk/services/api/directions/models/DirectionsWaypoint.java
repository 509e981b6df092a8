// Stand-in for the directions SDK's model type DirectionsWaypoint (the vendor SDK is not available): a snapped waypoint of a directions answer: {name, location[lng,lat], distance, hint}.
// Written from the first commit's DirectionsWaypointValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DirectionsWaypoint extends DirectionsJsonObject {

    public abstract String name();

    public abstract double[] rawLocation();

    public abstract Double distance();

    public abstract String hint();

    public static Builder builder() {
        return new BaseDirectionsWaypoint.BuilderImpl();
    }

    public static TypeAdapter<DirectionsWaypoint> typeAdapter(Gson gson) {
        return new DirectionsWaypointValue.DirectionsWaypointTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder rawLocation(double[] rawLocation);

        public abstract Builder distance(Double distance);

        public abstract Builder hint(String hint);

        public abstract DirectionsWaypoint build();
    }
}
