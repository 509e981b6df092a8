// Stand-in for the map SDK's location component, under the minified name its caller uses
// (MapActivity). Follows the LocationManager through its own engine (engine.c): keeps the last fix,
// and while enabled in a tracking camera mode (24, 34) moves the camera to each fix and makes it the
// map's focal point. It hosts the first commit's location layer: LocationLayerController draws the
// fix with LocationIconFactory's icons, moves are animated (LatLngEvaluator, ZeroToValueAnimator),
// LocationTimeout marks it stale.
package com.evtetro.sdk.maps.location;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Looper;

import com.evtetro.sdk.maps.c0;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.engine.c;
import com.evtetro.sdk.maps.location.engine.d;
import com.evtetro.sdk.maps.location.engine.h;
import com.evtetro.sdk.maps.location.engine.i;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class l {

    public static final int CAMERA_NONE = 8;
    public static final int CAMERA_TRACKING = 24;
    public static final int CAMERA_TRACKING_GPS = 34;
    public static final int RENDER_NORMAL = 18;

    private final Context context;
    private final c0 map;
    private final List<x> trackingListeners = new CopyOnWriteArrayList<>();
    private c engine;
    private m activation;
    private boolean enabled;
    private int cameraMode = CAMERA_NONE;
    private int renderMode = RENDER_NORMAL;
    private Location lastLocation;
    private final com.evtetro.sdk.maps.LayerHost layers = new com.evtetro.sdk.maps.LayerHost();
    private LocationLayerController layer;
    private LocationTimeout timeout;
    private boolean stale;
    private LatLng shown;
    private android.animation.ValueAnimator move;
    private final d<i> updates = new d<i>() {
        @Override
        public void onSuccess(i result) {
            onFix(result.c());
        }

        @Override
        public void a(Exception exception) {
        }
    };

    public l(Context context, c0 map) {
        this.context = context;
        this.map = map;
    }

    /** activateLocationComponent: starts following the providers. */
    public void p(m options) {
        activation = options;
        if (engine == null) engine = new c(context);
        h request = options.request != null ? options.request : new h.a(1000L).d();
        engine.b(request, updates, Looper.getMainLooper());
        if (layer == null) startLayer(options.options != null ? options.options : LocationComponentOptions.u(context).p());
    }

    /** The location layer on the map's style: icons, colour and the stale timer. */
    private void startLayer(LocationComponentOptions options) {
        LocationIconFactory icons = new LocationIconFactory(context);
        int shape = com.evtetro.sdk.maps.DrawableIds.evtetro_maps_user_icon_shadow;   // the one icon shipped here
        layer = new LocationLayerController(new LocationIndicatorOptions());
        layer.attachLayer(layers);
        layer.addLayerTo(layers::addLayer);
        layer.setIconBitmaps(renderMode, icons.createShadowIcon(options), icons.createIcon(shape, Color.WHITE),
                icons.createIcon(shape, Color.LTGRAY), icons.createIcon(shape, options.foregroundTintColor()),
                icons.createIcon(shape, options.foregroundTintColor()), icons.createIcon(shape, Color.GRAY));
        layer.setAccuracyColor(0.15f, options.foregroundTintColor());
        timeout = new LocationTimeout(isStale -> {
            stale = isStale;
            layer.setStyleMode(stale, renderMode);
        }, options);
        if (enabled) layer.showStyle(renderMode, stale); else layer.hideLayer();
    }

    /** The style's images and the location layer. */
    public com.evtetro.sdk.maps.LayerHost getLayers() {
        return layers;
    }

    public boolean isActivated() {
        return activation != null;
    }

    /** getLocationEngine; null before p(). */
    public c t() {
        return engine;
    }

    /** getLastKnownLocation: the last fix seen, else the providers' last known one; null before p(). */
    public Location s() {
        if (engine == null) return null;
        if (lastLocation != null) return lastLocation;
        return engine.getLastLocation();
    }

    /** setCameraMode; tells the tracking listeners. */
    public void A(int mode) {
        cameraMode = mode;
        for (x listener : trackingListeners) listener.o(mode);
        if (enabled && isTracking()) follow(s());
    }

    public int getCameraMode() {
        return cameraMode;
    }

    /** setRenderMode. */
    public void D(int mode) {
        renderMode = mode;
        if (layer != null) layer.setStyleMode(stale, mode);
    }

    /** setLocationComponentEnabled. */
    public void B(boolean enable) {
        enabled = enable;
        if (layer != null) {
            if (enable) layer.showStyle(renderMode, stale); else layer.hideLayer();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** addOnCameraTrackingChangedListener. */
    public void q(x listener) {
        trackingListeners.add(listener);
    }

    public int getForegroundColor() {
        return activation != null && activation.options != null ? activation.options.foregroundTintColor() : Color.BLUE;
    }

    void onFix(Location location) {
        if (location == null) return;
        lastLocation = location;
        if (layer != null) showFix(location);
        if (enabled && isTracking()) follow(location);
    }

    private boolean isTracking() {
        return cameraMode == CAMERA_TRACKING || cameraMode == CAMERA_TRACKING_GPS;
    }

    private void follow(Location location) {
        if (location == null) return;
        CameraPosition.b position = new CameraPosition.b().d(new LatLng(location));
        if (cameraMode == CAMERA_TRACKING_GPS && location.hasBearing()) {
            map.n(com.evtetro.sdk.maps.camera.b.b(new CameraPosition(new LatLng(location), Double.NaN, Double.NaN, location.getBearing())));
        } else {
            map.n(com.evtetro.sdk.maps.camera.b.b(position.b()));
        }
        map.focusOn(new LatLng(location));
    }

    /** The layer moves to the fix in 1 s, its accuracy circle grows to the fix's accuracy; not stale until the timeout. */
    private void showFix(Location location) {
        timeout.start();
        LatLng to = new LatLng(location);
        if (move != null) move.cancel();
        move = android.animation.ValueAnimator.ofObject(new LatLngEvaluator(), shown != null ? shown : to, to);
        move.setDuration(1000);
        move.addUpdateListener(a -> {
            shown = new LatLng((LatLng) a.getAnimatedValue());
            layer.setLatLng(shown);
        });
        move.start();
        if (location.hasBearing()) layer.setBearingValue(location.getBearing());
        if (location.hasAccuracy()) new ZeroToValueAnimator(v -> layer.setAccuracyRadius((Float) v), 500, location.getAccuracy()).start();
    }

    /** Stops the updates (map destroyed). */
    public void onDestroy() {
        if (move != null) move.cancel();
        if (timeout != null) timeout.stop();
        if (engine != null) engine.removeAll();
        enabled = false;
    }
}
