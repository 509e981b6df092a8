// Stand-in for the map SDK's native renderer binding (the vendor SDK is not available). Written from
// its callers (AnnotationQuery, MapProjection, CompassClickListener, LogoClickListener). It keeps a
// MapCamera and converts with the web-mercator projection (one world = 512 pixels at zoom 0, as c0 and
// camera.b count, camera at the view centre); the compass reset turns through the CameraAnimator.
package com.evtetro.sdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;

import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.Map;
import java.util.TreeMap;

public class NativeMapView implements NativeMapBase {

    private final MapView mapView;
    private final MapCamera camera;
    private final CameraAnimator animator;
    private final Map<Long, LatLng> annotations = new TreeMap<>();

    public NativeMapView(MapView mapView, MapCamera camera, CameraAnimator animator) {
        this.mapView = mapView;
        this.camera = camera;
        this.animator = animator;
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }

    /** The map object of the view this renderer belongs to. */
    public c0 getEvtetroMap() {
        return mapView.evtetroMap();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(new LatLng(camera.getLatitude(), camera.getLongitude()), camera.getZoom(), 0, camera.getBearing());
    }

    /** Turns the camera north about the focal point, the short way round. */
    public void resetBearing(float focalX, float focalY) {
        double bearing = camera.getBearing();
        animator.rotateBy(bearing > 180 ? 360 - bearing : -bearing, new PointF(focalX, focalY));
    }

    /** View pixels equal renderer pixels here. */
    public RectF transformRect(RectF rect) {
        return new RectF(rect);
    }

    public void addAnnotation(long id, LatLng position) {
        annotations.put(id, position);
    }

    public long[] queryAnnotationIds(RectF rect) {
        long[] hits = new long[annotations.size()];
        int n = 0;
        for (Map.Entry<Long, LatLng> e : annotations.entrySet()) {
            PointF p = pixelForLatLng(e.getValue());
            if (rect.contains(p.x, p.y)) hits[n++] = e.getKey();
        }
        long[] out = new long[n];
        System.arraycopy(hits, 0, out, 0, n);
        return out;
    }

    /** Camera values in the order latitude, longitude, zoom, bearing; missing ones stay. */
    public void setValues(double[] values) {
        if (values.length >= 2) camera.setCenter(values[0], values[1]);
        if (values.length >= 3) camera.setZoom(values[2]);
        if (values.length >= 4) camera.setBearing(values[3], 0, 0, 0);
    }

    /** Zoom level of a scale factor (scale 1 = zoom 0). */
    public double toZoom(double scale) {
        return Math.log(scale) / Math.log(2);
    }

    private double worldSize() {
        return 512 * Math.pow(2, camera.getZoom());
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public PointF pixelForLatLng(LatLng latLng) {
        double size = worldSize();
        double x = (mercX(latLng.getLongitude()) - mercX(camera.getLongitude())) * size + getWidth() / 2.0;
        double y = (mercY(latLng.getLatitude()) - mercY(camera.getLatitude())) * size + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLng latLngForPixel(PointF point) {
        double size = worldSize();
        double mx = mercX(camera.getLongitude()) + (point.x - getWidth() / 2.0) / size;
        double my = mercY(camera.getLatitude()) + (point.y - getHeight() / 2.0) / size;
        double lng = mx * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(lat, lng);
    }
}
