// Stand-in for the map SDK's focal point callback (the vendor SDK is not available). Written from its
// caller ViewPointListener.
package com.evtetro.sdk.maps;

import android.graphics.PointF;

public interface FocalPointListener {
    void setFocalPoint(PointF pointF);
}
