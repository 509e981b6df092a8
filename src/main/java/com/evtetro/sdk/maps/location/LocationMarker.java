/*
 * Empty public interface; implementers provide no methods.
 */
package com.evtetro.sdk.maps.location;

public interface LocationMarker {
}
