// Stand-in for the map SDK's location layer renderer interface (the vendor SDK is not available).
// Written from its implementation LocationLayerController (the methods it overrides).
package com.evtetro.sdk.maps.location;

import android.graphics.Bitmap;

import com.evtetro.sdk.maps.LayerHost;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.expressions.Expression;

interface LocationLayerListener {

    void setIconNames(String shadowName, String bearingName, String bearingStaleName, String backgroundName, String backgroundStaleName);

    void setIconBitmaps(int renderMode, Bitmap shadowIcon, Bitmap backgroundIcon, Bitmap backgroundStaleIcon, Bitmap bearingIcon, Bitmap foregroundIcon, Bitmap foregroundStaleIcon);

    void setLatLng(LatLng latLng);

    void setBearingValue(Float bearing);

    void showStyle(int renderMode, boolean staleState);

    void hideLayer();

    void setStyleMode(boolean staleState, int renderMode);

    void setZoom(double zoom);

    void setTilt(double tilt);

    void setCameraVisible(boolean active);

    void setBearingObject(Float bearing);

    void setOptions(LocationComponentOptions options);

    void setAccuracy(float duration, Float accuracy);

    void setImageSize(Expression scaleExpression);

    void setAccuracyColor(float alpha, int color);

    void setAccuracyRadius(Float accuracyRadius);

    void attachLayer(LayerHost mapLayers);

    void removeLayer();

    void addLayerTo(LayerVisitor visitor);
}
