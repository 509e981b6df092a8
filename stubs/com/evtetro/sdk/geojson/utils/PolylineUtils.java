// Stand-in for the SDK's encoded-polyline helper (the vendor SDK is not available). Written from its
// callers: MapActivity.drawRoute and NavigationFragment decode route and step geometries.
package com.evtetro.sdk.geojson.utils;

import com.evtetro.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public final class PolylineUtils {

    private PolylineUtils() {
    }

    /**
     * Decodes an encoded polyline (pairs of zig-zag varints, latitude first) whose coordinates were
     * scaled by 10^precision. A null or empty text gives an empty list.
     */
    public static List<Point> decode(String encoded, int precision) {
        List<Point> points = new ArrayList<>();
        if (encoded == null) return points;
        double factor = Math.pow(10, precision);
        int index = 0;
        long lat = 0, lng = 0;
        int len = encoded.length();
        while (index < len) {
            long[] r = next(encoded, index);
            lat += r[0];
            index = (int) r[1];
            if (index >= len) break;
            r = next(encoded, index);
            lng += r[0];
            index = (int) r[1];
            points.add(Point.fromLngLat(lng / factor, lat / factor));
        }
        return points;
    }

    /** One value from index: {value, next index}. */
    private static long[] next(String s, int index) {
        long result = 0;
        int shift = 0;
        int b;
        do {
            b = s.charAt(index++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20 && index < s.length());
        long value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new long[]{value, index};
    }
}
