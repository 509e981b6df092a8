// Stand-in for the map SDK's native map interface (the vendor SDK is not available). Written from its
// callers (AnnotationQuery, MapProjection), which cast it to NativeMapView.
package com.evtetro.sdk.maps;

public interface NativeMapBase {
}
