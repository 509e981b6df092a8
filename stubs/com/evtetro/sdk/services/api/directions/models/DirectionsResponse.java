// Stand-in for the SDK's directions answer (the vendor SDK is not available). Written from its
// callers: MapActivity/DirectionsCallback read routes(); the navigation engine stand-in reads the
// first route. The first commit's DirectionsResponseImpl/Base extend this class.
// fromJson builds a JsonDirectionsResponse; an accessor added here must also be given there.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectionsResponse {

    public abstract String code();

    public abstract String message();

    public abstract List<DirectionsRoute> routes();

    /** JSON "routeId". */
    public abstract String uuid();

    public abstract String sessionId();

    /** Snapped waypoints; answers built by fromJson have none. */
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

    /** Reads the directions JSON {code, message, routes[...], routeId, sessionId}. */
    public static DirectionsResponse fromJson(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        List<DirectionsRoute> routes = new ArrayList<>();
        if (o.has("routes") && o.get("routes").isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray("routes")) routes.add(DirectionsRoute.fromJsonObject(e.getAsJsonObject()));
        }
        return new JsonDirectionsResponse(str(o, "code"), str(o, "message"), routes, str(o, "routeId"), str(o, "sessionId"));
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

    static final class JsonDirectionsResponse extends DirectionsResponse {
        private final String code;
        private final String message;
        private final List<DirectionsRoute> routes;
        private final String uuid;
        private final String sessionId;

        JsonDirectionsResponse(String code, String message, List<DirectionsRoute> routes, String uuid, String sessionId) {
            this.code = code;
            this.message = message;
            this.routes = routes;
            this.uuid = uuid;
            this.sessionId = sessionId;
        }

        @Override
        public String code() {
            return code;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public List<DirectionsRoute> routes() {
            return routes;
        }

        @Override
        public String uuid() {
            return uuid;
        }

        @Override
        public String sessionId() {
            return sessionId;
        }
    }
}
