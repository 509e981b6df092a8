// Stand-in for the SDK's route step (the vendor SDK is not available). Written from its callers:
// NavigationFragment reads geometry() and maneuver().type()/location()/bearingBefore(); the
// navigation engine stand-in reads distance, duration, name and the instruction.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.JsonObject;

public class LegStep {

    private String geometry;
    private Double distance;
    private Double duration;
    private String name;
    private StepManeuver maneuver;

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

    public String name() {
        return name;
    }

    public StepManeuver maneuver() {
        return maneuver;
    }

    /** Gson adapter (DirectionsAdapterFactory): reads a step through fromJsonObject, writes its plain fields. */
    public static com.google.gson.TypeAdapter<LegStep> typeAdapter(com.google.gson.Gson gson) {
        return new com.google.gson.TypeAdapter<LegStep>() {
            @Override
            public void write(com.google.gson.stream.JsonWriter out, LegStep step) throws java.io.IOException {
                if (step == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("geometry").value(step.geometry);
                out.name("distance").value(step.distance);
                out.name("duration").value(step.duration);
                out.name("name").value(step.name);
                out.endObject();
            }

            @Override
            public LegStep read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
                com.google.gson.JsonElement e = com.google.gson.JsonParser.parseReader(in);
                return e == null || !e.isJsonObject() ? null : fromJsonObject(e.getAsJsonObject());
            }
        };
    }

    static LegStep fromJsonObject(JsonObject o) {
        LegStep step = new LegStep();
        step.geometry = DirectionsResponse.str(o, "geometry");
        step.distance = DirectionsResponse.num(o, "distance");
        step.duration = DirectionsResponse.num(o, "duration");
        step.name = DirectionsResponse.str(o, "name");
        JsonObject m = o.has("maneuver") && o.get("maneuver").isJsonObject() ? o.getAsJsonObject("maneuver") : new JsonObject();
        step.maneuver = StepManeuver.fromJsonObject(m);
        return step;
    }
}
