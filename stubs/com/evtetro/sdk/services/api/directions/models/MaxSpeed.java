// Stand-in for the directions SDK's model type MaxSpeed (the vendor SDK is not available): a speed limit entry of a leg annotation: {speed, unit, unknown, none}.
// Written from the first commit's MaxSpeedValue (its Gson TypeAdapter and builder use), which holds the JSON side.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MaxSpeed extends DirectionsJsonObject {

    public abstract Integer speed();

    public abstract String unit();

    public abstract Boolean unknown();

    public abstract Boolean none();

    public static Builder builder() {
        return new AbstractMaxSpeed.BuilderImpl();
    }

    public static TypeAdapter<MaxSpeed> typeAdapter(Gson gson) {
        return new MaxSpeedValue.MaxSpeedTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder speed(Integer speed);

        public abstract Builder unit(String unit);

        public abstract Builder unknown(Boolean unknown);

        public abstract Builder none(Boolean none);

        public abstract MaxSpeed build();
    }
}
