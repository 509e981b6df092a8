/*
 * Converts RouteLeg to and from a JSON object. The object holds three Double fields (distance,
 * duration, weight), a String summary, a list of LegStep and a LegAnnotation. Nested values are
 * handed to whatever adapters the shared Gson supplies for List<LegStep> and LegAnnotation. Each
 * delegate is fetched on first use and cached in a volatile field that read and write share. read
 * consumes JSON nulls and unknown keys without setting fields. write always emits all six keys,
 * with null for any null field.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class RouteLegValue extends AbstractRouteLeg {
  RouteLegValue(Double distance, Double duration, String summary, List<LegStep> steps, LegAnnotation annotation, Double weight) {
    super(distance, duration, summary, steps, annotation, weight);
  }
  
  static final class RouteLegTypeAdapter extends com.google.gson.TypeAdapter<RouteLeg> {
    private volatile com.google.gson.TypeAdapter<LegAnnotation> annotationAdapter;
    
    /**
     * One cache serves distance, duration and weight in both directions.
     */
    private volatile com.google.gson.TypeAdapter<Double> doubleAdapter;
    
    /**
     * The type is built with TypeToken.getParameterized because List<LegStep> has no class
     * literal. Gson returns a wildcard-typed adapter, so the cast is unchecked.
     */
    private volatile com.google.gson.TypeAdapter<List<LegStep>> listAdapter;
    
    private final com.google.gson.Gson gson;
    
    private volatile com.google.gson.TypeAdapter<String> stringAdapter;
    
    RouteLegTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }
    
    /**
     * A JSON null here is consumed and returns null rather than an empty leg.
     */
    @Override
    public final RouteLeg read(JsonReader reader) throws IOException {
      RouteLeg routeLeg;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        routeLeg = null;
      } else {
        // One local is reused by the three Double cases, since they share a cache.
        com.google.gson.TypeAdapter<Double> numberAdapter;
        reader.beginObject();
        RouteLeg.Builder builder = RouteLeg.builder();
        while (reader.hasNext()) {
          String name = reader.nextName();
          // A null value leaves the builder field unset. Consuming it keeps the reader positioned
          // at the next key.
          if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            continue;
          } 
          switch (name) {
            case "distance":
              numberAdapter = this.doubleAdapter;
              if (numberAdapter == null) {
                numberAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = numberAdapter;
              } 
              builder.distance(numberAdapter.read(reader));
              continue;
            case "duration":
              numberAdapter = this.doubleAdapter;
              if (numberAdapter == null) {
                numberAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = numberAdapter;
              } 
              builder.duration(numberAdapter.read(reader));
              continue;
            case "summary":
              com.google.gson.TypeAdapter<String> summaryAdapter = this.stringAdapter;
              if (summaryAdapter == null) {
                summaryAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = summaryAdapter;
              } 
              builder.summary(summaryAdapter.read(reader));
              continue;
            case "steps":
              com.google.gson.TypeAdapter<List<LegStep>> stepsAdapter = this.listAdapter;
              if (stepsAdapter == null) {
                // The list adapter reads a JSON array and uses Gson's LegStep adapter for each
                // element.
                stepsAdapter = (com.google.gson.TypeAdapter<List<LegStep>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, LegStep.class));
                this.listAdapter = stepsAdapter;
              } 
              builder.steps(stepsAdapter.read(reader));
              continue;
            case "annotation":
              com.google.gson.TypeAdapter<LegAnnotation> legAnnotationAdapter = this.annotationAdapter;
              if (legAnnotationAdapter == null) {
                // Delegates to whichever adapter the Gson instance provides for LegAnnotation.
                legAnnotationAdapter = this.gson.getAdapter(LegAnnotation.class);
                this.annotationAdapter = legAnnotationAdapter;
              } 
              builder.annotation(legAnnotationAdapter.read(reader));
              continue;
            case "weight":
              numberAdapter = this.doubleAdapter;
              if (numberAdapter == null) {
                numberAdapter = this.gson.getAdapter(Double.class);
                this.doubleAdapter = numberAdapter;
              } 
              builder.weight(numberAdapter.read(reader));
              continue;
          } 
          // Keys that match no case are skipped whole, including nested objects or arrays.
          reader.skipValue();
        } 
        reader.endObject();
        // Example: {"distance":1200.5,"summary":"A1","steps":[],"ref":"x"} builds distance 1200.5,
        // summary "A1" and an empty steps list, and leaves duration, annotation and weight unset.
        routeLeg = builder.build();
      } 
      return routeLeg;
    }
    
    /**
     * A null leg writes a bare JSON null, which read returns as null.
     */
    @Override
    public final void write(JsonWriter writer, RouteLeg routeLeg) throws IOException {
      if (routeLeg == null) {
        writer.nullValue();
      } else {
        // Keys are always written in this order: distance, duration, summary, steps, annotation,
        // weight.
        writer.beginObject();
        writer.name("distance");
        if (routeLeg.distance() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<Double> distanceAdapter = this.doubleAdapter;
          if (distanceAdapter == null) {
            distanceAdapter = this.gson.getAdapter(Double.class);
            this.doubleAdapter = distanceAdapter;
          } 
          distanceAdapter.write(writer, routeLeg.distance());
        } 
        writer.name("duration");
        if (routeLeg.duration() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<Double> durationAdapter = this.doubleAdapter;
          if (durationAdapter == null) {
            durationAdapter = this.gson.getAdapter(Double.class);
            this.doubleAdapter = durationAdapter;
          } 
          durationAdapter.write(writer, routeLeg.duration());
        } 
        writer.name("summary");
        if (routeLeg.summary() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<String> summaryAdapter = this.stringAdapter;
          if (summaryAdapter == null) {
            summaryAdapter = this.gson.getAdapter(String.class);
            this.stringAdapter = summaryAdapter;
          } 
          summaryAdapter.write(writer, routeLeg.summary());
        } 
        writer.name("steps");
        if (routeLeg.steps() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<List<LegStep>> stepsAdapter = this.listAdapter;
          if (stepsAdapter == null) {
            stepsAdapter = (com.google.gson.TypeAdapter<List<LegStep>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, LegStep.class));
            this.listAdapter = stepsAdapter;
          } 
          // Written as a JSON array; an empty list becomes [] and reads back as an empty list
          // rather than an unset field.
          stepsAdapter.write(writer, routeLeg.steps());
        } 
        writer.name("annotation");
        if (routeLeg.annotation() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<LegAnnotation> legAnnotationAdapter = this.annotationAdapter;
          if (legAnnotationAdapter == null) {
            legAnnotationAdapter = this.gson.getAdapter(LegAnnotation.class);
            this.annotationAdapter = legAnnotationAdapter;
          } 
          legAnnotationAdapter.write(writer, routeLeg.annotation());
        } 
        writer.name("weight");
        if (routeLeg.weight() == null) {
          writer.nullValue();
        } else {
          com.google.gson.TypeAdapter<Double> weightAdapter = this.doubleAdapter;
          if (weightAdapter == null) {
            weightAdapter = this.gson.getAdapter(Double.class);
            this.doubleAdapter = weightAdapter;
          } 
          weightAdapter.write(writer, routeLeg.weight());
        } 
        // Closes the object opened by beginObject; all six keys are written between the two calls.
        writer.endObject();
      } 
    }
    
    @Override
    public final String toString() {
      // Fixed label for debugging; it does not include field values.
      return "TypeAdapter(RouteLeg)";
    }
  }
}
