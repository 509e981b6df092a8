/*
 * Carries a waypoint's name, raw location array, optional distance and hint, and converts it to
 * and from a JSON object with Gson. write emits the four keys in a fixed order, each either as a
 * null or through a delegate adapter for its type. read accepts the keys in any order, drops JSON
 * nulls and unknown keys, and passes the rest to the DirectionsWaypoint builder, so the object
 * read back is whatever that builder produces.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

final class DirectionsWaypointValue extends BaseDirectionsWaypoint {
  /**
   * Only forwards its arguments to BaseDirectionsWaypoint in the same order, so this parameter
   * order must match that constructor.
   */
  DirectionsWaypointValue(String name, double[] rawLocation, Double distance, String hint) {
    super(name, rawLocation, distance, hint);
  }

  // Delegate adapters are looked up lazily and cached on first use.
  static final class DirectionsWaypointTypeAdapter extends com.google.gson.TypeAdapter<DirectionsWaypoint> {
    private final com.google.gson.Gson gson;
    /**
     * Shared by the name and hint fields. It is volatile so a reference stored by one thread is
     * seen by others, and a race between two first calls only repeats the Gson lookup.
     */
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<double[]> doubleArrayAdapter;
    private volatile com.google.gson.TypeAdapter<Double> doubleAdapter;

    DirectionsWaypointTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, DirectionsWaypoint object) throws IOException {
      // A null waypoint becomes a JSON null rather than an empty object, which the NULL check at
      // the start of read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is "location" although the accessor is rawLocation. read maps it back to
      // builder.rawLocation, so both spellings must change together.
      jsonWriter.name("name");
      // JsonWriter needs exactly one value after each name, either nullValue or the delegate's
      // output. Whether a null-valued key appears in the output depends on the writer's
      // serializeNulls setting.
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> tmpAdapter = this.stringAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("location");
      if (object.rawLocation() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<double[]> tmpAdapter = this.doubleArrayAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = this.gson.getAdapter(double[].class);
          this.doubleArrayAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.rawLocation());
      }
      jsonWriter.name("distance");
      if (object.distance() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Double> tmpAdapter = this.doubleAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = this.gson.getAdapter(Double.class);
          this.doubleAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.distance());
      }
      jsonWriter.name("hint");
      if (object.hint() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> tmpAdapter = this.stringAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.hint());
      }
      jsonWriter.endObject();
    }

    @Override
    public DirectionsWaypoint read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // Consumes a top-level JSON null and returns null without creating a builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DirectionsWaypoint.Builder builder = DirectionsWaypoint.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so that builder field keeps its
        // initial value; for example, {"distance": null, "hint": "x"} sets only hint.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
        case "location": {
          com.google.gson.TypeAdapter<double[]> tmpAdapter = this.doubleArrayAdapter;
          if (tmpAdapter == null) {
            tmpAdapter = this.gson.getAdapter(double[].class);
            this.doubleArrayAdapter = tmpAdapter;
          }
          builder.rawLocation(tmpAdapter.read(jsonReader));
          break;
        }
        case "name": {
          com.google.gson.TypeAdapter<String> tmpAdapter = this.stringAdapter;
          if (tmpAdapter == null) {
            tmpAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = tmpAdapter;
          }
          builder.name(tmpAdapter.read(jsonReader));
          break;
        }
        case "distance": {
          com.google.gson.TypeAdapter<Double> tmpAdapter = this.doubleAdapter;
          if (tmpAdapter == null) {
            tmpAdapter = this.gson.getAdapter(Double.class);
            this.doubleAdapter = tmpAdapter;
          }
          builder.distance(tmpAdapter.read(jsonReader));
          break;
        }
        case "hint": {
          com.google.gson.TypeAdapter<String> tmpAdapter = this.stringAdapter;
          if (tmpAdapter == null) {
            tmpAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = tmpAdapter;
          }
          builder.hint(tmpAdapter.read(jsonReader));
          break;
        }
        // Unknown keys have their whole value skipped, nested objects and arrays included, so the
        // next nextName call lands on the following key.
        default: {
          jsonReader.skipValue();
        }
        }
      }
      // Consumes the closing brace so the reader is left after this object for whatever encloses
      // it.
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DirectionsWaypoint" + ")";
    }
  }
}
