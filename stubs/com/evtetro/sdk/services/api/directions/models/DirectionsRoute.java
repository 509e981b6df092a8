// Stand-in for the SDK's route of a directions answer (the vendor SDK is not available). Written
// from its callers: MapActivity/NavigationFragment draw geometry() (polyline, precision 6); the
// navigation engine stand-in walks steps().
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectionsRoute {

    private String geometry;
    private Double distance;
    private Double duration;
    /** Steps of every leg, in order. */
    private transient List<LegStep> steps = new ArrayList<>();

    public String geometry() {
        return geometry;
    }

    /** Metres. */
    public Double distance() {
        return distance;
    }

    /** Seconds. */
    public Double duration() {
        return duration;
    }

    /** The steps of all legs in driving order. */
    public List<LegStep> steps() {
        return steps == null ? Collections.<LegStep>emptyList() : steps;
    }

    /** JSON "routeIndex": the route's place among the alternatives; null when absent. */
    public Integer routeIndex() {
        return routeIndex;
    }

    private Integer routeIndex;

    /** The legs with their annotations; filled when read through typeAdapter (Gson), else null. */
    public List<RouteLeg> legs() {
        return legs;
    }

    private transient List<RouteLeg> legs;

    /** Gson adapter that reads a route through fromJsonObject and writes its plain fields. */
    public static com.google.gson.TypeAdapter<DirectionsRoute> typeAdapter(com.google.gson.Gson gson) {
        return new com.google.gson.TypeAdapter<DirectionsRoute>() {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, DirectionsRoute route) throws java.io.IOException {
                if (route == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("geometry").value(route.geometry);
                out.name("distance").value(route.distance);
                out.name("duration").value(route.duration);
                out.name("routeIndex").value(route.routeIndex);
                if (route.legs != null) {
                    out.name("legs");
                    gson.getAdapter(new com.google.gson.reflect.TypeToken<List<RouteLeg>>() { }).write(out, route.legs);
                }
                out.endObject();
            }

            @Override
            public DirectionsRoute read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
                JsonElement e = com.google.gson.JsonParser.parseReader(in);
                if (e == null || !e.isJsonObject())
                    return null;
                DirectionsRoute route = fromJsonObject(e.getAsJsonObject());
                Double index = DirectionsResponse.num(e.getAsJsonObject(), "routeIndex");
                route.routeIndex = index == null ? null : index.intValue();
                com.google.gson.JsonElement legs = e.getAsJsonObject().get("legs");
                if (legs != null && legs.isJsonArray()) {
                    com.google.gson.TypeAdapter<RouteLeg> legAdapter = gson.getAdapter(RouteLeg.class);
                    route.legs = new ArrayList<>();
                    for (JsonElement leg : legs.getAsJsonArray()) route.legs.add(legAdapter.fromJsonTree(leg));
                }
                return route;
            }
        };
    }

    static DirectionsRoute fromJsonObject(JsonObject o) {
        DirectionsRoute route = new DirectionsRoute();
        route.geometry = DirectionsResponse.str(o, "geometry");
        route.distance = DirectionsResponse.num(o, "distance");
        route.duration = DirectionsResponse.num(o, "duration");
        for (JsonElement leg : DirectionsResponse.arr(o, "legs")) {
            for (JsonElement step : DirectionsResponse.arr(leg.getAsJsonObject(), "steps")) {
                route.steps.add(LegStep.fromJsonObject(step.getAsJsonObject()));
            }
        }
        return route;
    }
}
