/*
 * Drives one location indicator layer: attachLayer builds the layer, and the listener callbacks
 * then write style properties onto it. Location, bearing and accuracy radius are also cached in
 * fields, so a later attachLayer replays them onto the freshly built layer. setIconBitmaps
 * registers images in the host under fixed ids, and updateIcons, called from showStyle and
 * setStyleMode, points the layer's top, bearing and shadow image slots at those ids by render mode
 * and stale flag. Methods that touch indicatorLayer need attachLayer to have run first, since the
 * field is null until then.
 */
package com.evtetro.sdk.maps.location;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtetro.sdk.maps.LayerHost;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.expressions.Expression;
import com.evtetro.sdk.maps.style.layers.ImageProperty;
import com.evtetro.sdk.maps.style.layers.Layer;
import com.evtetro.sdk.maps.style.layers.Property;
import com.evtetro.sdk.maps.style.layers.TransitionOptions;
import com.evtetro.sdk.maps.style.layers.ValueProperty;
import com.evtetro.sdk.maps.utils.ImageUtils;

final class LocationLayerController implements LocationLayerListener {

  private final LocationIndicatorOptions delegate;
  /**
   * Set by attachLayer; setIconBitmaps and removeLayer call into it.
   */
  private LayerHost mapLayers;
  private LatLng lastLatLng;
  /**
   * Bearing and accuracy radius start at 0 and are replayed by attachLayer even if never set.
   */
  private double bearing = 0;
  private float accuracyRadius = 0;
  private Layer indicatorLayer;

  LocationLayerController(@NonNull LocationIndicatorOptions options) {
    this.delegate = options;
  }

  /**
   * Only modes 4, 8 and 18 assign ids; any other mode leaves all three slots as empty strings.
   * Each chosen id has to match an image registered by setIconBitmaps: the bearing-stale id is
   * added only on a mode 4 call, the stroke and background-stale ids only on other modes.
   */
  private void updateIcons(int renderMode, boolean stale) {
    String topImageId = "";
    String bearingImageId = "";
    String shadowImageId = "";

    switch (renderMode) {
      case 4:
        topImageId = stale ? "evtetro-location-stale-icon" : "evtetro-location-icon";
        bearingImageId = stale ? "evtetro-location-bearing-stale-icon" : "evtetro-location-bearing-icon";
        shadowImageId = "evtetro-location-shadow-icon";
        break;
      case 8:
        bearingImageId = stale ? "evtetro-location-stale-icon" : "evtetro-location-icon";
        shadowImageId = stale ? "evtetro-location-background-stale-icon" : "evtetro-location-stroke-icon";
        // In mode 8 the accuracy circle is set to radius 0, which also overwrites the cached
        // radius.
        setAccuracyRadius(0f);
        break;
      // Mode 18 shares mode 4's top and shadow slots but puts the separate stroke image in the
      // bearing slot instead of the merged bearing image.
      case 18:
        topImageId = stale ? "evtetro-location-stale-icon" : "evtetro-location-icon";
        bearingImageId = stale ? "evtetro-location-background-stale-icon" : "evtetro-location-stroke-icon";
        shadowImageId = "evtetro-location-shadow-icon";
        break;
    }

    // Every slot is rewritten on each call, empty ids included, so ids from an earlier mode are
    // replaced.
    Property<String> topImageProperty = new ImageProperty<String>("top-image", topImageId);
    Property<String> bearingImageProperty = new ImageProperty<String>("bearing-image", bearingImageId);
    Property<String> shadowImageProperty = new ImageProperty<String>("shadow-image", shadowImageId);
    indicatorLayer.setProperties(topImageProperty, bearingImageProperty, shadowImageProperty);
  }

  @Override
  public void setIconNames(@NonNull String shadowName,
                           @NonNull String bearingName,
                           @NonNull String bearingStaleName,
                           @NonNull String backgroundName,
                           @NonNull String backgroundStaleName) {
    // Not implemented
  }

  @Override
  public void setIconBitmaps(int renderMode,
                             @Nullable Bitmap shadowIcon,
                             @NonNull Bitmap backgroundIcon,
                             @NonNull Bitmap backgroundStaleIcon,
                             @NonNull Bitmap bearingIcon,
                             @NonNull Bitmap foregroundIcon,
                             @NonNull Bitmap foregroundStaleIcon) {
    // Add icons to style
    if (shadowIcon != null) {
      mapLayers.addImage("evtetro-location-shadow-icon", shadowIcon, false);
    } else {
      // Without a shadow bitmap, the host is asked to remove the shadow image instead.
      mapLayers.removeShadowImage();
    }
    mapLayers.addImage("evtetro-location-icon", foregroundIcon, false);
    mapLayers.addImage("evtetro-location-stale-icon", foregroundStaleIcon, false);
    // In mode 4 the background is merged onto the bearing bitmap, offset by half the size
    // difference to center it; for a 40 px wide bearing and 24 px background, dx = (40 - 24) / 2 =
    // 8. The stale background is merged the same way.
    if (renderMode == 4) {
      float dx = (bearingIcon.getWidth() - backgroundIcon.getWidth()) / 2f;
      float dy = (bearingIcon.getHeight() - backgroundIcon.getHeight()) / 2f;
      Bitmap outputShadow = ImageUtils.mergeBitmaps(
              bearingIcon, backgroundIcon, dx, dy);
      mapLayers.addImage("evtetro-location-bearing-icon", outputShadow, false);
      dx = (bearingIcon.getWidth() - backgroundStaleIcon.getWidth()) / 2f;
      dy = (bearingIcon.getHeight() - backgroundStaleIcon.getHeight()) / 2f;
      Bitmap outputShadowStale = ImageUtils.mergeBitmaps(
              bearingIcon, backgroundStaleIcon, dx, dy);
      mapLayers.addImage("evtetro-location-bearing-stale-icon", outputShadowStale, false);
    } else {
      // Other modes register the three bitmaps separately, under the ids updateIcons selects for
      // modes 8 and 18.
      mapLayers.addImage("evtetro-location-stroke-icon", backgroundIcon, false);
      mapLayers.addImage("evtetro-location-background-stale-icon", backgroundStaleIcon, false);
      mapLayers.addImage("evtetro-location-bearing-icon", bearingIcon, false);
    }
  }

  @Override
  public void setLatLng(@NonNull LatLng latLng) {
    // Sent as latitude, longitude and a third component fixed at 0.0.
    Property<Double[]> location =
            new ValueProperty<Double[]>("location",
                    new Double[] {latLng.getLatitude(), latLng.getLongitude(), 0.0});
    indicatorLayer.setProperties(location);
    // Cached so attachLayer can restore the position on a new layer.
    this.lastLatLng = latLng;
  }

  /**
   * Helper method for setting user bearing.
   *
   * @param bearing bearing from source
   */
  private void setBearing(double bearing) {
    Property<Double> bearingProperty = new ValueProperty<Double>("bearing", bearing);
    indicatorLayer.setProperties(bearingProperty);
    this.bearing = bearing;
  }

  @Override
  public void setBearingValue(Float bearing) {
    // The Float is unboxed here, so a null bearing throws NullPointerException.
    setBearing(bearing);
  }

  @Override
  public void showStyle(int renderMode, boolean staleState) {
    updateIcons(renderMode, staleState);
    // Icons are chosen before the layer is made visible.
    setIconVisibility(true);
  }

  @Override
  public void hideLayer() {
    setIconVisibility(false);
  }

  @Override
  public void setStyleMode(boolean staleState, int renderMode) {
    // Unlike showStyle, leaves visibility as it is.
    updateIcons(renderMode, staleState);
  }

  private void setIconVisibility(boolean show) {
    Property<String> property = new ImageProperty<String>("visibility", show ? "visible" : "none");
    indicatorLayer.setProperties(property);
  }

  @Override
  public void setZoom(double zoom) {
    // Not used
  }

  @Override
  public void setTilt(double tilt) {
    // Not used
  }

  @Override
  public void setCameraVisible(boolean active) {
    // Not used
  }

  @Override
  public void setBearingObject(Float bearing) {
    // Same path as setBearingValue.
    setBearing(bearing);
  }

  @Override
  public void setOptions(LocationComponentOptions options) {
    // Not supported
  }

  @Override
  public void setAccuracy(float duration, Float accuracy) {
    // Not supported
  }

  @Override
  public void setImageSize(Expression scaleExpression) {
    // One scale expression sizes all three image slots alike.
    indicatorLayer.setProperties(
      new ValueProperty<Expression>("shadow-image-size", scaleExpression),
      new ValueProperty<Expression>("bearing-image-size", scaleExpression),
      new ValueProperty<Expression>("top-image-size", scaleExpression)
    );
  }

  @Override
  public void setAccuracyColor(float alpha, int color) {
    // split the accuracy fill color into R, G, B, A values
    int red = (color >> 16) & 0xFF;
    int green = (color >> 8) & 0xFF;
    int blue = color & 0xFF;

    // Example: 0x80FF8000 gives red 255, green 128, blue 0, and 128 / 255 ≈ 0.5 from the top byte.
    float[] rgba = new float[] {red, green, blue, ((color >> 24) & 0xFF) / 255f};
    // The alpha argument then replaces the color's own alpha, so only the argument reaches the
    // expression.
    rgba[3] = alpha;
    // create a EvtetroStyle expression
    Expression expression = new Expression("rgba",
            new Expression.Literal(rgba[0]),
            new Expression.Literal(rgba[1]),
            new Expression.Literal(rgba[2]),
            new Expression.Literal(rgba[3])
    );
    // Fill and border receive the same color expression.
    indicatorLayer.setProperties(
            new ValueProperty<Expression>("accuracy-radius-color", expression),
            new ValueProperty<Expression>("accuracy-radius-border-color", expression)
    );
  }

  @Override
  public void setAccuracyRadius(Float accuracyRadius) {
    Property<Float> accuracyRadiusProperty = new ValueProperty<Float>("accuracy-radius", accuracyRadius);
    indicatorLayer.setProperties(accuracyRadiusProperty);
    this.accuracyRadius = accuracyRadius;
  }

  @Override
  public void attachLayer(@NonNull LayerHost mapLayers) {
    this.mapLayers = mapLayers;
    // A new layer is built on every call, so a reattach starts from these fixed properties plus
    // the replayed state.
    LocationIndicatorLayer layer = new LocationIndicatorLayer();
    layer.setTransition(new TransitionOptions(0, 0));
    Property<Float> perspectiveProperty = new ValueProperty<Float>("perspective-compensation", 0.90f);
    Property<Float> displacementProperty = new ValueProperty<Float>("image-tilt-displacement", 4.0f);
    layer.setProperties(perspectiveProperty, displacementProperty);
    this.indicatorLayer = layer;
    // Position is replayed only once one has been received; bearing and radius always are,
    // defaulting to 0.
    if (lastLatLng != null) {
      setLatLng(lastLatLng);
    }
    setBearing(bearing);
    setAccuracyRadius(accuracyRadius);
  }

  @Override
  public void removeLayer() {
    // The field keeps the removed layer, so addLayerTo hands out that same layer until attachLayer
    // builds another.
    mapLayers.removeLayer(indicatorLayer);
  }

  @Override
  public void addLayerTo(LayerVisitor visitor) {
    // Passes the layer from the latest attachLayer call, or null if none has run.
    visitor.visit(indicatorLayer);
  }
}
