// Stand-in for the navigation SDK's point source (the vendor SDK is not available). Written from its
// implementations RouteRequest, ZeroLocationSource and SuggestedPoiItem.
package com.evtetro.sdk.navigation.data;

import android.content.Context;

public interface LocationSource {
    GeoCoordinate toCoordinate(Context context);

    double getLatitude();

    double getLongitude();
}
