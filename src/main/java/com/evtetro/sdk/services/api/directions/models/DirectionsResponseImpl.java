/*
 * Converts directions responses to and from JSON using a nested Gson type adapter over six fields:
 * code, message, uuid and session id as strings, plus lists of waypoints and routes. The uuid
 * travels under the JSON key "routeId" in both directions, so a response written here reads back
 * with its uuid intact. Writing emits the keys in a fixed order, while reading accepts them in any
 * order, skips null values and unknown keys, and assembles the result with a builder. Delegate
 * adapters for strings and for the two list types are fetched from the Gson instance on first use
 * and cached in fields that both methods share.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"MagicNumber"})
final class DirectionsResponseImpl extends DirectionsResponseBase {
  // Passes all six values unchanged to the superclass in parameter order, so uuid comes fifth,
  // before sessionId.
  DirectionsResponseImpl(String code, String message, List<DirectionsWaypoint> waypoints, List<DirectionsRoute> routes, String uuid, String sessionId) {
    super(code, message, waypoints, routes,uuid, sessionId);
  }

  /**
   * Gson type adapter for {@link DirectionsResponse}; the JSON key "routeId" maps to
   * {@code uuid}. Delegate adapters are resolved lazily.
   */
  static final class DirectionsResponseTypeAdapter extends com.google.gson.TypeAdapter<DirectionsResponse> {
    private final com.google.gson.Gson gson;
    /**
     * The three adapter caches start null and are each filled by whichever method first needs
     * them. Volatile makes the stored adapter visible across threads, and concurrent first uses
     * merely repeat the lookup.
     */
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    private volatile com.google.gson.TypeAdapter<List<DirectionsWaypoint>> waypointsAdapter;
    private volatile com.google.gson.TypeAdapter<List<DirectionsRoute>> routesAdapter;

    DirectionsResponseTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, DirectionsResponse object) throws IOException {
      // A null response is written as a JSON null with no object around it.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // A null field goes to the writer as null, and the writer's null-serialization setting
      // decides whether the key is emitted at all.
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("message");
      if (object.message() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.message());
      }
      jsonWriter.name("waypoints");
      if (object.waypoints() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<DirectionsWaypoint>> waypointsAdapter = this.waypointsAdapter;
        if (waypointsAdapter == null) {
          // getParameterized returns a TypeToken whose type argument is unknown at compile time,
          // so the List<DirectionsWaypoint> adapter needs an unchecked cast, which is why this
          // method suppresses that warning. Each list element is then handled by whatever adapter
          // Gson holds for DirectionsWaypoint.
          waypointsAdapter = (com.google.gson.TypeAdapter<List<DirectionsWaypoint>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, DirectionsWaypoint.class));
          this.waypointsAdapter = waypointsAdapter;
        }
        waypointsAdapter.write(jsonWriter, object.waypoints());
      }
      jsonWriter.name("routes");
      if (object.routes() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<DirectionsRoute>> routesAdapter = this.routesAdapter;
        if (routesAdapter == null) {
          routesAdapter = (com.google.gson.TypeAdapter<List<DirectionsRoute>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, DirectionsRoute.class));
          this.routesAdapter = routesAdapter;
        }
        routesAdapter.write(jsonWriter, object.routes());
      }
      // The uuid is emitted under "routeId", which is the same key that read maps back to uuid.
      jsonWriter.name("routeId");
      if (object.uuid() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.uuid());
      }
      jsonWriter.name("sessionId");
      if (object.sessionId() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.sessionId());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public DirectionsResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null reads as a null response rather than failing.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DirectionsResponse.Builder builder = DirectionsResponse.builder();
      while (jsonReader.hasNext()) {
        String metadataName = jsonReader.nextName();
        // A null value is consumed and ignored, which has the same effect as an absent key: the
        // builder keeps whatever it holds for that field.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (metadataName) {
          case "code": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.code(stringAdapter.read(jsonReader));
            break;
          }
          case "message": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.message(stringAdapter.read(jsonReader));
            break;
          }
          case "waypoints": {
            com.google.gson.TypeAdapter<List<DirectionsWaypoint>> waypointsAdapter = this.waypointsAdapter;
            if (waypointsAdapter == null) {
              waypointsAdapter = (com.google.gson.TypeAdapter<List<DirectionsWaypoint>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                      DirectionsWaypoint.class));
              this.waypointsAdapter = waypointsAdapter;
            }
            builder.waypoints(waypointsAdapter.read(jsonReader));
            break;
          }
          case "routes": {
            com.google.gson.TypeAdapter<List<DirectionsRoute>> routesAdapter = this.routesAdapter;
            if (routesAdapter == null) {
              routesAdapter = (com.google.gson.TypeAdapter<List<DirectionsRoute>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class,
                      DirectionsRoute.class));
              this.routesAdapter = routesAdapter;
            }
            builder.routes(routesAdapter.read(jsonReader));
            break;
          }
          // Worked case: {"routeId":"r1","sessionId":"s1","routes":[]} calls uuid("r1"), then
          // sessionId("s1"), then routes with an empty list, and leaves code, message and
          // waypoints unset on the builder.
          case "routeId": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.uuid(stringAdapter.read(jsonReader));
            break;
          }
          case "sessionId": {
            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            builder.sessionId(stringAdapter.read(jsonReader));
            break;
          }
          // Any other key has its whole value skipped, nested arrays and objects included, so the
          // reader stays aligned on the next name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The adapter requires no key to be present; whatever build does with fields that were never
      // set decides the outcome.
      return builder.build();
    }

    @Override
    public String toString() {
      // Identifies the adapter only by the type it handles and includes no field values.
      return "TypeAdapter(" + "DirectionsResponse" + ")";
    }
  }
}
