package com.evtetro.sdk.maps;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * <p>
 * Provides visible map projection coordinate conversion utilities.
 * Utility functions are related to converting geographic coordinates
 * to screen coordinates or the other way around.
 * </p>
 * Any method call made to this instance is forwarded to the native map.
 */
public final class MapProjection {

  /**
   * Every call is forwarded here. The conversion methods cast this to NativeMapView, so passing
   * any other NativeMapBase makes them throw ClassCastException.
   */
  private final NativeMapBase nativeMapView;
  /**
   * This may be null. The size getters then report 0 instead of failing.
   */
  private final MapView mapView;

  MapProjection(@NonNull NativeMapBase nativeMapView, @Nullable MapView mapView) {
    this.nativeMapView = nativeMapView;
    this.mapView = mapView;
  }

  /**
   * This returns 0 until a MapView is attached, so callers dividing by the height must handle
   * zero.
   */
  final float getViewHeight() {
    View view = mapView;
    return view != null ? view.getHeight() : 0;
  }

  final float getViewWidth() {
    View view = mapView;
    return view != null ? view.getWidth() : 0;
  }

  /**
   * Converts the values to doubles and passes them to the native map.
   */
  final void setValuesFromInts(@NonNull int[] values) {
    // Each int widens to a double exactly, so 1920 becomes 1920.0 with no rounding. An empty array
    // is passed on as an empty array.
    double[] doubles = new double[values.length];
    for (int i = 0; i < values.length; i++) {
      doubles[i] = values[i];
    }
    ((NativeMapView)nativeMapView).setValues( doubles);
  }

  /**
   * Converts from screen location coordinates to geographic coordinates
   * using the current projection.
   *
   * @param point Screen location in pixels.
   * @return Geographic coordinates that correspond to the screen location, given the current projection.
   */
  @NonNull
  public final LatLng fromScreenLocation(@NonNull PointF point) {
    // The returned point is only valid for the camera state at the moment of the call.
    return ((NativeMapView)nativeMapView).latLngForPixel(point);
  }

  /**
   * Converts the value using the native map.
   */
  public final double toZoom(double value){
    return ((NativeMapView)nativeMapView).toZoom(value);
  }

  /**
   * Converts from geographic coordinates to screen location coordinates
   * using the current projection.
   *
   * @param location Geographic coordinates that correspond to the screen location,
   *                 given the current projection.
   * @return Screen location in pixels.
   */
  @NonNull
  public final PointF toScreenLocation(@NonNull LatLng location) {
    return ((NativeMapView)nativeMapView).pixelForLatLng(location);
  }
}
