/*
 * Converts RouteClasses to and from a JSON object with the keys motorway, tunnel, toll, ferry and
 * restricted, each holding an Integer. read fills a RouteClasses builder key by key. It consumes
 * JSON nulls and unrecognised keys without setting fields, then builds once the object closes.
 * write emits all five keys in a fixed order and writes null for each null field. Because every
 * field is an Integer, one lazily cached Integer adapter from the shared Gson serves all fields in
 * both directions.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Immutable value type; the constructor only forwards the five counts to AbstractRouteClasses.
 */
final class RouteClassesValue extends AbstractRouteClasses {
    RouteClassesValue(Integer motorway, Integer tunnel, Integer toll, Integer ferry, Integer restricted) {
        super(motorway, tunnel, toll, ferry, restricted);
    }

    static final class RouteClassesTypeAdapter extends com.google.gson.TypeAdapter<RouteClasses> {
        /**
         * The only delegate cache. All five fields and both read and write use it, so the first
         * lookup from any path fills it for the others.
         */
        private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;

        /**
         * Used only to look up the Integer adapter on first need.
         */
        private final com.google.gson.Gson gson;

        RouteClassesTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * A JSON null at this position is consumed and returns null instead of a RouteClasses with
         * every field unset.
         */
        @Override
        public final RouteClasses read(JsonReader reader) throws IOException {
            RouteClasses routeClasses;
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                routeClasses = null;
            } else {
                reader.beginObject();
                RouteClasses.Builder builder = RouteClasses.builder();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null value leaves that count unset on the builder. It must be consumed
                    // here, or the next nextName call would fail on an unread value.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (name) {
                        case "motorway":
                            // Each case repeats the same check-then-store lookup on the shared
                            // cache. After the first field that fills it, the later cases reuse
                            // the stored adapter.
                            com.google.gson.TypeAdapter<Integer> motorwayAdapter = integerAdapter;
                            if (motorwayAdapter == null) {
                                motorwayAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = motorwayAdapter;
                            }
                            builder.motorway(motorwayAdapter.read(reader));
                            continue;
                        case "tunnel":
                            com.google.gson.TypeAdapter<Integer> tunnelAdapter = integerAdapter;
                            if (tunnelAdapter == null) {
                                tunnelAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = tunnelAdapter;
                            }
                            builder.tunnel(tunnelAdapter.read(reader));
                            continue;
                        case "toll":
                            com.google.gson.TypeAdapter<Integer> tollAdapter = integerAdapter;
                            if (tollAdapter == null) {
                                tollAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = tollAdapter;
                            }
                            builder.toll(tollAdapter.read(reader));
                            continue;
                        case "ferry":
                            com.google.gson.TypeAdapter<Integer> ferryAdapter = integerAdapter;
                            if (ferryAdapter == null) {
                                ferryAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = ferryAdapter;
                            }
                            builder.ferry(ferryAdapter.read(reader));
                            continue;
                        case "restricted":
                            com.google.gson.TypeAdapter<Integer> restrictedAdapter = integerAdapter;
                            if (restrictedAdapter == null) {
                                restrictedAdapter = gson.getAdapter(Integer.class);
                                integerAdapter = restrictedAdapter;
                            }
                            builder.restricted(restrictedAdapter.read(reader));
                            continue;
                    }
                    // Unrecognised key: its value, including any nested structure, is skipped so
                    // parsing continues at the next key.
                    reader.skipValue();
                }
                reader.endObject();
                // Example: {"toll":2,"ferry":null,"lanes":4} sets toll to 2, leaves ferry and the
                // other three counts unset, and ignores lanes.
                routeClasses = builder.build();
            }
            return routeClasses;
        }

        /**
         * A null RouteClasses writes a bare JSON null, which read turns back into null.
         */
        @Override
        public final void write(JsonWriter writer, RouteClasses routeClasses) throws IOException {
            if (routeClasses == null) {
                writer.nullValue();
            } else {
                // All five keys are always written, even when null. A value written here therefore
                // reads back with the same non-null counts.
                writer.beginObject();
                writer.name("motorway");
                if (routeClasses.motorway() == null) {
                    writer.nullValue();
                } else {
                    com.google.gson.TypeAdapter<Integer> motorwayAdapter = integerAdapter;
                    if (motorwayAdapter == null) {
                        motorwayAdapter = gson.getAdapter(Integer.class);
                        integerAdapter = motorwayAdapter;
                    }
                    motorwayAdapter.write(writer, routeClasses.motorway());
                }
                writer.name("tunnel");
                if (routeClasses.tunnel() == null) {
                    writer.nullValue();
                } else {
                    com.google.gson.TypeAdapter<Integer> tunnelAdapter = integerAdapter;
                    if (tunnelAdapter == null) {
                        tunnelAdapter = gson.getAdapter(Integer.class);
                        integerAdapter = tunnelAdapter;
                    }
                    tunnelAdapter.write(writer, routeClasses.tunnel());
                }
                writer.name("toll");
                if (routeClasses.toll() == null) {
                    writer.nullValue();
                } else {
                    com.google.gson.TypeAdapter<Integer> tollAdapter = integerAdapter;
                    if (tollAdapter == null) {
                        tollAdapter = gson.getAdapter(Integer.class);
                        integerAdapter = tollAdapter;
                    }
                    tollAdapter.write(writer, routeClasses.toll());
                }
                writer.name("ferry");
                if (routeClasses.ferry() == null) {
                    writer.nullValue();
                } else {
                    com.google.gson.TypeAdapter<Integer> ferryAdapter = integerAdapter;
                    if (ferryAdapter == null) {
                        ferryAdapter = gson.getAdapter(Integer.class);
                        integerAdapter = ferryAdapter;
                    }
                    ferryAdapter.write(writer, routeClasses.ferry());
                }
                writer.name("restricted");
                if (routeClasses.restricted() == null) {
                    writer.nullValue();
                } else {
                    com.google.gson.TypeAdapter<Integer> restrictedAdapter = integerAdapter;
                    if (restrictedAdapter == null) {
                        restrictedAdapter = gson.getAdapter(Integer.class);
                        integerAdapter = restrictedAdapter;
                    }
                    restrictedAdapter.write(writer, routeClasses.restricted());
                }
                // Closes the object that beginObject opened; every key above is written between
                // the two calls.
                writer.endObject();
            }
        }

        /**
         * Fixed label for debugging; it does not include field values.
         */
        @Override
        public final String toString() {
            return "TypeAdapter(RouteClasses)";
        }
    }
}
