// Stand-in for the SDK's Gson adapter that writes a Point as its coordinates (the vendor SDK is not
// available). Written from its caller TripOptimisationResponse.fromJson: [longitude, latitude].
package com.evtetro.sdk.geojson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PointAsCoordinatesTypeAdapter extends TypeAdapter<Point> {

    @Override
    public void write(JsonWriter out, Point point) throws IOException {
        if (point == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        out.value(point.longitude());
        out.value(point.latitude());
        out.endArray();
    }

    @Override
    public Point read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginArray();
        double longitude = in.nextDouble();
        double latitude = in.nextDouble();
        while (in.hasNext())
            in.skipValue();
        in.endArray();
        return Point.fromLngLat(longitude, latitude);
    }
}
