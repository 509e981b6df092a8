// Stand-in for the directions SDK's error model (the vendor SDK is not available): {code, message}.
// Written from the first commit's AbstractDirectionsError and DirectionsErrorImpl, which hold the rest.
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DirectionsError extends DirectionsJsonObject {

    public abstract String code();

    public abstract String message();

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AbstractDirectionsError.DirectionsErrorBuilder();
    }

    public static TypeAdapter<DirectionsError> typeAdapter(Gson gson) {
        return new DirectionsErrorImpl.DirectionsErrorTypeAdapter(gson);
    }

    public abstract static class Builder {

        public abstract Builder code(String code);

        public abstract Builder message(String message);

        public abstract DirectionsError build();
    }
}
