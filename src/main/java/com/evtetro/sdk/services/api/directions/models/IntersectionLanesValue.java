/*
 * Holds a lane's valid flag and its list of indication strings, and maps them to and from JSON
 * with Gson. write always visits "valid" then "indications", writing a null or delegating to a
 * Boolean or List<String> adapter. read takes the keys in any order, ignores JSON nulls and
 * unknown keys, and builds the result through IntersectionLanes.builder().
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

final class IntersectionLanesValue extends BaseIntersectionLanes {
  IntersectionLanesValue(Boolean valid, List<String> indications) {
    // Forwards both arguments to BaseIntersectionLanes in the same order.
    super(valid, indications);
  }

  // Delegate adapters are looked up lazily and cached on first use.
  static final class IntersectionLanesTypeAdapter extends com.google.gson.TypeAdapter<IntersectionLanes> {
    private final com.google.gson.Gson gson;
    private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
    /**
     * The adapter for the indications list is fetched by a parameterized type token, because a
     * class literal such as List<String>.class cannot be written in Java.
     */
    private volatile com.google.gson.TypeAdapter<List<String>> stringListAdapter;

    IntersectionLanesTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, IntersectionLanes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("valid");
      if (object.valid() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<Boolean> tmpAdapter = this.booleanAdapter;
        if (tmpAdapter == null) {
          tmpAdapter = this.gson.getAdapter(Boolean.class);
          this.booleanAdapter = tmpAdapter;
        }
        tmpAdapter.write(jsonWriter, object.valid());
      }
      // A non-null but empty list goes to the delegate and is written as an empty array. Only a
      // null list takes the nullValue branch.
      jsonWriter.name("indications");
      if (object.indications() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
        if (tmpAdapter == null) {
          // getParameterized yields a TypeToken<?>, so the returned adapter has to be cast to the
          // List<String> type. The cast is unchecked because generics are erased at runtime.
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
          tmpAdapter = newAdapter;
          this.stringListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.indications());
      }
      jsonWriter.endObject();
    }

    @Override
    public IntersectionLanes read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      IntersectionLanes.Builder builder = IntersectionLanes.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null for either key leaves that builder field unset; for example, {"valid": null,
        // "indications": ["left"]} only calls builder.indications.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
        case "valid": {
          com.google.gson.TypeAdapter<Boolean> tmpAdapter = this.booleanAdapter;
          if (tmpAdapter == null) {
            tmpAdapter = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = tmpAdapter;
          }
          builder.valid(tmpAdapter.read(jsonReader));
          break;
        }
        case "indications": {
          com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            tmpAdapter = newAdapter;
            this.stringListAdapter = newAdapter;
          }
          builder.indications(tmpAdapter.read(jsonReader));
          break;
        }
        default: {
          // Unrecognised keys are skipped whole so the loop stays aligned on the next name.
          jsonReader.skipValue();
        }
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "IntersectionLanes" + ")";
    }
  }
}
