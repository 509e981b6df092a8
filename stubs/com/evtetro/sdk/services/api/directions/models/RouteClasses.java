// Stand-in for the directions SDK's model type RouteClasses (the vendor SDK is not available): the road classes a route uses: {motorway, tunnel, toll, ferry, restricted}.
// Written from the first commit's RouteClassesValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RouteClasses extends DirectionsJsonObject {

    public abstract Integer motorway();

    public abstract Integer tunnel();

    public abstract Integer toll();

    public abstract Integer ferry();

    public abstract Integer restricted();

    public static Builder builder() {
        return new AbstractRouteClasses.BuilderImpl();
    }

    public static TypeAdapter<RouteClasses> typeAdapter(Gson gson) {
        return new RouteClassesValue.RouteClassesTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder motorway(Integer motorway);

        public abstract Builder tunnel(Integer tunnel);

        public abstract Builder toll(Integer toll);

        public abstract Builder ferry(Integer ferry);

        public abstract Builder restricted(Integer restricted);

        public abstract RouteClasses build();
    }
}
