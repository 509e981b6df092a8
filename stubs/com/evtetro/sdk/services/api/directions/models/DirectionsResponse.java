// Stand-in for the SDK's directions answer (the vendor SDK is not available). Written from its
// callers: MapActivity/DirectionsCallback read routes(); the navigation engine stand-in reads the
// first route. The first commit's DirectionsResponseImpl/Base extend this class; replies are read
// through its Gson adapter (typeAdapter).
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectionsResponse {

    public abstract String code();

    public abstract String message();

    public abstract List<DirectionsRoute> routes();

    /** JSON "routeId". */
    public abstract String uuid();

    public abstract String sessionId();

    /** Snapped waypoints. */
    public List<DirectionsWaypoint> waypoints() {
        return new ArrayList<>();
    }

    public static Builder builder() {
        return new DirectionsResponseBase.BuilderImpl();
    }

    /** The first commit's Gson adapter (DirectionsResponseImpl). */
    public static com.google.gson.TypeAdapter<DirectionsResponse> typeAdapter(com.google.gson.Gson gson) {
        return new DirectionsResponseImpl.DirectionsResponseTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder code(String code);

        public abstract Builder message(String message);

        public abstract Builder waypoints(List<DirectionsWaypoint> waypoints);

        public abstract Builder routes(List<DirectionsRoute> routes);

        public abstract Builder uuid(String uuid);

        public abstract Builder sessionId(String sessionId);

        public abstract DirectionsResponse build();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
