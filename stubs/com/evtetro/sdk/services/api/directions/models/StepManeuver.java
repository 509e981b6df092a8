// Stand-in for the SDK's step maneuver (the vendor SDK is not available; the type is unnamed by
// callers, which reach it through LegStep.maneuver()).
package com.evtetro.sdk.services.api.directions.models;

import com.evtetro.sdk.geojson.Point;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class StepManeuver {

    private Point location;
    private double bearingBefore;
    private double bearingAfter;
    private String type;
    private String modifier;
    private String instruction;

    /** Where the maneuver happens. */
    public Point location() {
        return location;
    }

    /** Degrees 0..360 before the maneuver. */
    public double bearingBefore() {
        return bearingBefore;
    }

    public double bearingAfter() {
        return bearingAfter;
    }

    /** e.g. depart, turn, continue, roundabout, rotary, arrive. */
    public String type() {
        return type;
    }

    /** e.g. left, right, straight, slight left, uturn. */
    public String modifier() {
        return modifier;
    }

    public String instruction() {
        return instruction;
    }

    static StepManeuver fromJsonObject(JsonObject o) {
        StepManeuver m = new StepManeuver();
        JsonArray loc = DirectionsResponse.arr(o, "location");
        m.location = loc.size() >= 2 ? Point.fromLngLat(loc.get(0).getAsDouble(), loc.get(1).getAsDouble()) : null;
        Double before = DirectionsResponse.num(o, "bearing_before");
        Double after = DirectionsResponse.num(o, "bearing_after");
        m.bearingBefore = before == null ? 0 : before;
        m.bearingAfter = after == null ? 0 : after;
        m.type = DirectionsResponse.str(o, "type");
        m.modifier = DirectionsResponse.str(o, "modifier");
        m.instruction = DirectionsResponse.str(o, "instruction");
        return m;
    }
}
