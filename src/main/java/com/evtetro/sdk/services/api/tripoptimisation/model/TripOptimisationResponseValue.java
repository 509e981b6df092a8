/*
 * Concrete value class that passes its three fields to the base constructor, plus the Gson adapter
 * that turns TripOptimisationResponse to and from a JSON object with the keys code, trips and
 * waypoints. write emits all three keys. read collects values into
 * TripOptimisationResponse.builder() and builds once the object closes. Both directions share the
 * same field adapters, which are fetched from the Gson instance and cached on the adapter.
 */
package com.evtetro.sdk.services.api.tripoptimisation.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.io.IOException;
import java.util.List;

final class TripOptimisationResponseValue extends TripOptimisationResponseBase {

  TripOptimisationResponseValue(String code,
                                List<DirectionsRoute> trips,
                                List<TripsWaypoint> waypoints) {
    super(code, trips, waypoints);
  }

  static final class TripOptimisationResponseTypeAdapter extends TypeAdapter<TripOptimisationResponse> {

    /**
     * Resolves the adapters for String and for the two list types, so it must be able to handle
     * DirectionsRoute and TripsWaypoint elements.
     */
    private final Gson gson;
    // Field adapters are looked up lazily on first use.
    private volatile TypeAdapter<String> codeAdapter;
    /**
     * If two threads race on the first use, both may call getAdapter and the last assignment wins.
     * Either adapter works, and the local copy in each method means the field is read only once
     * per use.
     */
    private volatile TypeAdapter<java.util.List<DirectionsRoute>> tripsAdapter;
    private volatile TypeAdapter<java.util.List<TripsWaypoint>> waypointsAdapter;

    TripOptimisationResponseTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, TripOptimisationResponse object) throws IOException {
      // A null response becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // Null fields are written as explicit nulls, so the output always has all three keys, for
      // example {"code":null,"trips":[...],"waypoints":[...]}.
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = this.codeAdapter;
        if (tmpAdapter == null) {
          this.codeAdapter = tmpAdapter = this.gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("trips");
      if (object.trips() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.util.List<DirectionsRoute>> tmpAdapter = this.tripsAdapter;
        if (tmpAdapter == null) {
          // getParameterized builds the List<DirectionsRoute> type so that Gson picks the element
          // adapter. The cast is needed because getAdapter on a runtime-built token returns a
          // wildcard adapter type.
          this.tripsAdapter = tmpAdapter = (TypeAdapter<java.util.List<DirectionsRoute>>) this.gson.getAdapter(
              com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, DirectionsRoute.class)
          );
        }
        tmpAdapter.write(jsonWriter, object.trips());
      }
      jsonWriter.name("waypoints");
      if (object.waypoints() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.util.List<TripsWaypoint>> tmpAdapter = this.waypointsAdapter;
        if (tmpAdapter == null) {
          this.waypointsAdapter = tmpAdapter = (TypeAdapter<java.util.List<TripsWaypoint>>) this.gson.getAdapter(
              com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, TripsWaypoint.class)
          );
        }
        tmpAdapter.write(jsonWriter, object.waypoints());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public TripOptimisationResponse read(JsonReader jsonReader) throws IOException {
      // A top-level null token is consumed so the reader moves past it, and null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys missing from the JSON are never passed to the builder.
      TripOptimisationResponse.Builder builder = TripOptimisationResponse.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A null value for any key is consumed and skipped, so it acts like a missing key and the
        // setter is not called.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the setter is called again with the later value.
        switch (name) {
          case "code": {
            TypeAdapter<String> tmpAdapter = this.codeAdapter;
            if (tmpAdapter == null) {
              this.codeAdapter = tmpAdapter = this.gson.getAdapter(String.class);
            }
            String tmp = tmpAdapter.read(jsonReader);
            builder.code(tmp);
            break;
          }
          case "trips": {
            TypeAdapter<java.util.List<DirectionsRoute>> tmpAdapter = this.tripsAdapter;
            if (tmpAdapter == null) {
              this.tripsAdapter = tmpAdapter = (TypeAdapter<java.util.List<DirectionsRoute>>) this.gson.getAdapter(
                  com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, DirectionsRoute.class)
              );
            }
            java.util.List<DirectionsRoute> tmp = tmpAdapter.read(jsonReader);
            builder.trips(tmp);
            break;
          }
          case "waypoints": {
            TypeAdapter<java.util.List<TripsWaypoint>> tmpAdapter = this.waypointsAdapter;
            if (tmpAdapter == null) {
              this.waypointsAdapter = tmpAdapter = (TypeAdapter<java.util.List<TripsWaypoint>>) this.gson.getAdapter(
                  com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, TripsWaypoint.class)
              );
            }
            java.util.List<TripsWaypoint> tmp = tmpAdapter.read(jsonReader);
            builder.waypoints(tmp);
            break;
          }
          default: {
            // skipValue consumes the whole value, nested objects included, so unknown keys do not
            // break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // This only succeeds because the loop has consumed every member of the object.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Fixed label that identifies this adapter in logs and debugging output.
      return "TypeAdapter(TripOptimisationResponse)";
    }
  }
}
