// Stand-in for the map SDK's annotation base (the vendor SDK is not available). Written from its caller
// AnnotationQuery, which keeps annotations by id.
package com.evtetro.sdk.maps.annotations;

public abstract class MapAnnotation {

    private long id = -1;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }
}
