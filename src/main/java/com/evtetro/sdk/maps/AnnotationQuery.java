/*
 * Finds the annotations inside a screen rectangle: the native map view transforms the rect and
 * returns matching ids, and each id is looked up in the shared annotation cache. Ids with no cache
 * entry are skipped, so the result holds only cached annotations, in the order the ids came back.
 */
package com.evtetro.sdk.maps;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import com.evtetro.sdk.maps.annotations.MapAnnotation;

final class AnnotationQuery {
  private final NativeMapBase nativeMap;
  private final androidx.collection.LongSparseArray<MapAnnotation> annotationCache;

  AnnotationQuery(NativeMapBase nativeMap, androidx.collection.LongSparseArray<MapAnnotation> annotationCache) {
    this.nativeMap = nativeMap;
    this.annotationCache = annotationCache;
  }

  /**
   * nativeMap must be a NativeMapView, or the casts below throw ClassCastException.
   */
  public final List<MapAnnotation> getAnnotationsInRect(RectF rect) {
    // transform the given rect before querying
    rect = ((NativeMapView) nativeMap).transformRect(rect);

    // query
    final long[] annotationIds = ((NativeMapView) nativeMap).queryAnnotationIds(rect);

    // transform result
    List<MapAnnotation> annotations = new ArrayList<>();
    MapAnnotation annotation;
    for (long annotationId : annotationIds) {
      annotation = annotationCache.get(annotationId, null);
      if (annotation != null) {
        annotations.add(annotation);
      }
    }

    return annotations;
  }
}
