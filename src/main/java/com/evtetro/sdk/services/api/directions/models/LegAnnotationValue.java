/*
 * Holds nine annotation lists for a leg and maps them to and from a single JSON object with Gson.
 * write emits all nine keys in a fixed order, and read accepts them in any order and feeds each
 * one to the LegAnnotation builder. The four cached list adapters are keyed by element type, not
 * by field, so several fields share one adapter. Two JSON keys differ from their accessor names:
 * toll_road for tollRoad and spdlmt for speedLimit.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

final class LegAnnotationValue extends BaseLegAnnotation {
  LegAnnotationValue(List<Double> distance, List<Double> duration, List<Double> speed, List<MaxSpeed> maxspeed, List<String> congestion, List<String> tollRoad, List<Long> nodes
      ,List<Double> baseDuration ,List<Double> speedLimit) {
    // Passes all nine lists to BaseLegAnnotation in this exact order. Five of them share the type
    // List<Double>, so a swapped argument would still compile but would put values under the wrong
    // accessor.
    super(distance, duration, speed, maxspeed, congestion, tollRoad, nodes,baseDuration,speedLimit);
  }

  // Delegate adapters are looked up lazily and cached on first use.
  static final class LegAnnotationTypeAdapter extends com.google.gson.TypeAdapter<LegAnnotation> {
    private final com.google.gson.Gson gson;
    /**
     * Serves five fields: distance, duration, speed, baseDuration and spdlmt. Whichever of them is
     * written or read first does the single Gson lookup that the others then reuse.
     */
    private volatile com.google.gson.TypeAdapter<List<Double>> doubleListAdapter;
    /**
     * Comes from the same Gson instance, so list elements use whatever adapter that instance has
     * for MaxSpeed.
     */
    private volatile com.google.gson.TypeAdapter<List<MaxSpeed>> maxSpeedListAdapter;
    /**
     * Shared by the congestion and toll_road fields.
     */
    private volatile com.google.gson.TypeAdapter<List<String>> stringListAdapter;
    /**
     * With Gson's default Long adapter, a fractional node value such as 1.5 makes read throw
     * rather than truncate.
     */
    private volatile com.google.gson.TypeAdapter<List<Long>> longListAdapter;

    LegAnnotationTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, LegAnnotation object) throws IOException {
      if (object == null) {
        // A null annotation is written as a JSON null, which read turns back into null.
        jsonWriter.nullValue();
        return;
      }
      // Every one of the nine keys is visited even when its list is null, always in the same order
      // from distance to spdlmt.
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      if (object.distance() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
        if (tmpAdapter == null) {
          // getParameterized returns a TypeToken<?>, so the adapter must be cast to the
          // List<Double> type. Erasure makes the cast unchecked, but the token fixes the element
          // type.
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
          tmpAdapter = newAdapter;
          this.doubleListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.distance());
      }
      jsonWriter.name("duration");
      if (object.duration() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
          tmpAdapter = newAdapter;
          this.doubleListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.duration());
      }
      jsonWriter.name("speed");
      if (object.speed() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
          tmpAdapter = newAdapter;
          this.doubleListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.speed());
      }
      jsonWriter.name("maxspeed");
      if (object.maxspeed() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<MaxSpeed>> tmpAdapter = this.maxSpeedListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<MaxSpeed>> newAdapter = (com.google.gson.TypeAdapter<List<MaxSpeed>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MaxSpeed.class));
          tmpAdapter = newAdapter;
          this.maxSpeedListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.maxspeed());
      }
      jsonWriter.name("congestion");
      if (object.congestion() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
          tmpAdapter = newAdapter;
          this.stringListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.congestion());
      }
      // This key is written in snake_case, while the baseDuration key below is camelCase. read
      // expects exactly these spellings, so renaming one side alone drops that field on a round
      // trip.
      jsonWriter.name("toll_road");
      if (object.tollRoad() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
          tmpAdapter = newAdapter;
          this.stringListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.tollRoad());
      }
      jsonWriter.name("nodes");
      if (object.nodes() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Long>> tmpAdapter = this.longListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Long>> newAdapter = (com.google.gson.TypeAdapter<List<Long>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Long.class));
          tmpAdapter = newAdapter;
          this.longListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.nodes());
      }
      jsonWriter.name("baseDuration");
      if (object.baseDuration() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
          tmpAdapter = newAdapter;
          this.doubleListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.baseDuration());
      }
      // The key spdlmt carries speedLimit(), and read routes spdlmt back to builder.speedLimit.
      jsonWriter.name("spdlmt");
      if (object.speedLimit() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
        if (tmpAdapter == null) {
          @SuppressWarnings("unchecked")
          com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
          tmpAdapter = newAdapter;
          this.doubleListAdapter = newAdapter;
        }
        tmpAdapter.write(jsonWriter, object.speedLimit());
      }
      jsonWriter.endObject();
    }

    @Override
    public LegAnnotation read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null annotation without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Any field whose key is absent, null or misspelled is never set and keeps the builder's
      // initial value.
      LegAnnotation.Builder builder = LegAnnotation.builder();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // JSON nulls are skipped before dispatch, so a null list and a missing key give the same
        // result; for example, {"speed": null} never calls builder.speed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Switching on the key makes the input order irrelevant. A key that appears twice calls
        // its builder setter twice, and the later value is passed last.
        switch (name) {
        case "distance": {
          com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
            tmpAdapter = newAdapter;
            this.doubleListAdapter = newAdapter;
          }
          builder.distance(tmpAdapter.read(jsonReader));
          break;
        }
        case "duration": {
          com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
            tmpAdapter = newAdapter;
            this.doubleListAdapter = newAdapter;
          }
          builder.duration(tmpAdapter.read(jsonReader));
          break;
        }
        case "speed": {
          com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
            tmpAdapter = newAdapter;
            this.doubleListAdapter = newAdapter;
          }
          builder.speed(tmpAdapter.read(jsonReader));
          break;
        }
        // Each element of the maxspeed array is read by the MaxSpeed adapter, so a malformed entry
        // throws from here and aborts reading the whole annotation.
        case "maxspeed": {
          com.google.gson.TypeAdapter<List<MaxSpeed>> tmpAdapter = this.maxSpeedListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<MaxSpeed>> newAdapter = (com.google.gson.TypeAdapter<List<MaxSpeed>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, MaxSpeed.class));
            tmpAdapter = newAdapter;
            this.maxSpeedListAdapter = newAdapter;
          }
          builder.maxspeed(tmpAdapter.read(jsonReader));
          break;
        }
        case "congestion": {
          com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            tmpAdapter = newAdapter;
            this.stringListAdapter = newAdapter;
          }
          builder.congestion(tmpAdapter.read(jsonReader));
          break;
        }
        // The snake_case key is the only spelling accepted for tollRoad, and it matches what write
        // emits.
        case "toll_road": {
          com.google.gson.TypeAdapter<List<String>> tmpAdapter = this.stringListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<String>> newAdapter = (com.google.gson.TypeAdapter<List<String>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class));
            tmpAdapter = newAdapter;
            this.stringListAdapter = newAdapter;
          }
          builder.tollRoad(tmpAdapter.read(jsonReader));
          break;
        }
        case "nodes": {
          com.google.gson.TypeAdapter<List<Long>> tmpAdapter = this.longListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Long>> newAdapter = (com.google.gson.TypeAdapter<List<Long>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Long.class));
            tmpAdapter = newAdapter;
            this.longListAdapter = newAdapter;
          }
          builder.nodes(tmpAdapter.read(jsonReader));
          break;
        }
        case "baseDuration": {
          com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
            tmpAdapter = newAdapter;
            this.doubleListAdapter = newAdapter;
          }
          builder.baseDuration(tmpAdapter.read(jsonReader));
          break;
        }
        // The short key spdlmt is the only spelling that reaches builder.speedLimit.
        case "spdlmt": {
          com.google.gson.TypeAdapter<List<Double>> tmpAdapter = this.doubleListAdapter;
          if (tmpAdapter == null) {
            @SuppressWarnings("unchecked")
            com.google.gson.TypeAdapter<List<Double>> newAdapter = (com.google.gson.TypeAdapter<List<Double>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Double.class));
            tmpAdapter = newAdapter;
            this.doubleListAdapter = newAdapter;
          }
          builder.speedLimit(tmpAdapter.read(jsonReader));
          break;
        }
        
        // Unknown keys, including a camelCase tollRoad or speedLimit, have their whole value
        // skipped and are lost.
        default: {
          jsonReader.skipValue();
        }
        }
      }
      // Consumes the closing brace; without it, an enclosing array or object reader would be left
      // positioned inside this object.
      jsonReader.endObject();
      return builder.build();
    }

    /**
     * Names the adapter by its target type when it is printed.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "LegAnnotation" + ")";
    }
  }
}
