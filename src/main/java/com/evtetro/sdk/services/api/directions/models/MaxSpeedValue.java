/*
 * Converts MaxSpeed to and from a JSON object with the keys speed, unit, unknown and none through
 * Gson's streaming API. Reading walks the object's keys and fills a MaxSpeed builder. It consumes
 * JSON null values and unrecognised keys without setting anything. Writing always emits all four
 * keys and writes an explicit null for any field that is null. The Integer, String and Boolean
 * delegate adapters are fetched from the shared Gson on first use and cached in volatile fields
 * that read and write both reuse.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class MaxSpeedValue extends AbstractMaxSpeed {
  MaxSpeedValue(Integer speed, String unit, Boolean unknown, Boolean none) {
    super(speed, unit, unknown, none);
  }
  
  static final class MaxSpeedTypeAdapter extends com.google.gson.TypeAdapter<MaxSpeed> {
    /**
     * Lazily filled cache. If two threads race, each may fetch an adapter and the last store wins;
     * the field is only a shortcut around gson.getAdapter.
     */
    private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
    
    private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;
    
    private final com.google.gson.Gson gson;
    
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    
    MaxSpeedTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    
    /**
     * A top-level JSON null is consumed and yields null rather than an empty MaxSpeed.
     */
    @Override
    public final MaxSpeed read(JsonReader reader) throws IOException {
      MaxSpeed maxSpeed;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        maxSpeed = null;
      } else {
        com.google.gson.TypeAdapter<Boolean> flagAdapter;
        reader.beginObject();
        MaxSpeed.Builder builder = MaxSpeed.builder();
        while (reader.hasNext()) {
          String name = reader.nextName();
          // The null must be consumed so that the next hasNext or nextName sees the following key;
          // the builder field is left at its default.
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          } 
          switch (name) {
            case "speed":
              com.google.gson.TypeAdapter<Integer> speedAdapter = this.integerAdapter;
              if (speedAdapter == null) {
                speedAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = speedAdapter;
              } 
              builder.speed(speedAdapter.read(reader));
              continue;
            case "unit":
              com.google.gson.TypeAdapter<String> unitAdapter = this.stringAdapter;
              if (unitAdapter == null) {
                unitAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = unitAdapter;
              } 
              builder.unit(unitAdapter.read(reader));
              continue;
            case "unknown":
              flagAdapter = this.booleanAdapter;
              if (flagAdapter == null) {
                flagAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = flagAdapter;
              } 
              builder.unknown(flagAdapter.read(reader));
              continue;
            case "none":
              // "unknown" and "none" share one Boolean adapter cache.
              flagAdapter = this.booleanAdapter;
              if (flagAdapter == null) {
                flagAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = flagAdapter;
              } 
              builder.none(flagAdapter.read(reader));
              continue;
          } 
          // Only reached for keys that match no case; skipValue also consumes a nested object or
          // array whole.
          reader.skipValue();
        } 
        reader.endObject();
        // Example: {"speed":50,"unit":"km/h","extra":[1]} builds speed 50 and unit "km/h", and
        // leaves unknown and none unset.
        maxSpeed = builder.build();
      } 
      return maxSpeed;
    }
    
    @Override
    public final void write(JsonWriter writer, MaxSpeed maxSpeed) throws IOException {
      if (maxSpeed == null) {
        writer.nullValue();
      } else {
        com.google.gson.TypeAdapter<Boolean> flagAdapter;
        writer.beginObject();
        // Key order is fixed. A null speed is written as "speed":null, which read later treats the
        // same as an absent key.
        writer.name("speed");
        if (maxSpeed.speed() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<Integer> speedAdapter = this.integerAdapter;
          if (speedAdapter == null) {
            speedAdapter = this.gson.getAdapter(Integer.class);
            this.integerAdapter = speedAdapter;
          } 
          speedAdapter.write(writer, maxSpeed.speed());
        } 
        writer.name("unit");
        if (maxSpeed.unit() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> unitAdapter = this.stringAdapter;
          if (unitAdapter == null) {
            unitAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = unitAdapter;
          } 
          unitAdapter.write(writer, maxSpeed.unit());
        } 
        writer.name("unknown");
        if (maxSpeed.unknown() == null) {
          writer.nullValue();
        } else {
          flagAdapter = this.booleanAdapter;
          if (flagAdapter == null) {
            flagAdapter = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = flagAdapter;
          } 
          flagAdapter.write(writer, maxSpeed.unknown());
        } 
        writer.name("none");
        if (maxSpeed.none() == null) {
          writer.nullValue();
        } else {
          flagAdapter = this.booleanAdapter;
          if (flagAdapter == null) {
            flagAdapter = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = flagAdapter;
          } 
          flagAdapter.write(writer, maxSpeed.none());
        } 
        writer.endObject();
      } 
    }
    
    @Override
    public final String toString() {
      // Fixed label for debugging; it does not include field values.
      return "TypeAdapter(MaxSpeed)";
    }
  }
}
