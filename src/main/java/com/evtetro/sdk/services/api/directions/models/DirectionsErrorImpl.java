/*
 * Converts directions error values to and from JSON objects with the keys "code" and "message",
 * using a nested Gson type adapter. Writing reads the two accessors and emits them in a fixed
 * order. Reading walks the object's keys in any order, feeds recognised non-null values into a
 * builder and returns what the builder builds. Both directions share one String adapter, fetched
 * lazily from the Gson instance passed at construction.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"MagicNumber"})
final class DirectionsErrorImpl extends AbstractDirectionsError {

  // Only hands both values to the superclass constructor and adds no checks of its own, so nulls
  // pass straight through.
  DirectionsErrorImpl(String code, String message) {
    super(code, message);
  }

  /**
   * Gson type adapter for {@link DirectionsError}; the string adapter is resolved lazily.
   */
  static final class DirectionsErrorTypeAdapter extends com.google.gson.TypeAdapter<DirectionsError> {
    private final com.google.gson.Gson gson;
    /**
     * Filled on first use from gson and then reused by both write and read. It is volatile so a
     * value stored by one thread is seen by others, and a race between first uses only repeats the
     * lookup.
     */
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;

    DirectionsErrorTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, DirectionsError object) throws IOException {
      // A null error is written as a bare JSON null rather than as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // A null field is handed to the writer as null, and the writer's null-serialization setting
      // decides whether the key appears at all.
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
      jsonWriter.endObject();
    }

    @Override
    public DirectionsError read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null result instead of a parse failure.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DirectionsError.Builder builder = DirectionsError.builder();
      while (jsonReader.hasNext()) {
        String metadataName = jsonReader.nextName();
        // A null value is consumed and ignored, so it has the same effect as a missing key; for
        // example {"code":"x","message":null} sets only code on the builder.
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
          // Any other key has its whole value skipped, nested arrays and objects included, so the
          // reader stays positioned on the next name and extra fields do not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "DirectionsError" + ")";
    }
  }
}
