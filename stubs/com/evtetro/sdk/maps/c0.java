// Stand-in for the map SDK's map object, under the minified name its callers use (MapActivity,
// NavigationHomeFragment, RouteBoundsTask). There is no renderer: it keeps the camera, padding,
// markers and polylines that MapView draws, answers camera updates at once and tells the listeners.
// Its markers are the annotations that MapView's AnnotationQuery finds under a tap.
package com.evtetro.sdk.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.LongSparseArray;

import com.evtetro.sdk.gestures.MoveGestureDetector;
import com.evtetro.sdk.maps.annotations.MapAnnotation;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.camera.CameraUpdate;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.location.l;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c0 {

    /** Camera-animation callback. */
    public interface b {
        /** onCancel: a newer camera change replaced this one. */
        void a();

        /** onFinish. */
        void b();
    }

    /** Move (pan) gesture listener: a = begin, c = move, b = end. */
    public interface o {
        void a(MoveGestureDetector detector);

        void b(MoveGestureDetector detector);

        void c(MoveGestureDetector detector);
    }

    static final double DEFAULT_ZOOM = 11;

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), DEFAULT_ZOOM, 0, 0);
    private final int[] padding = new int[4];
    private final List<MarkerOptions> markers = new ArrayList<>();
    /** The markers by annotation id. */
    final LongSparseArray<MapAnnotation> annotations = new LongSparseArray<>();
    private long nextAnnotationId;
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<o> moveListeners = new CopyOnWriteArrayList<>();
    private y0 style;
    private l locationComponent;
    private b pending;

    c0(MapView view) {
        this.view = view;
    }

    // ---- camera ----

    /** animateCamera: the camera takes the new position now; cb.b() runs on the main thread after. */
    public void k(CameraUpdate update, int durationMs, final b cb) {
        final b previous = pending;
        pending = cb;
        if (previous != null) previous.a();
        setCamera(update);
        if (cb != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (pending == cb) {
                        pending = null;
                        cb.b();
                    }
                }
            });
        }
    }

    /** moveCamera (a running animation's callback still follows). */
    public void n(CameraUpdate update) {
        setCamera(update);
    }

    private void setCamera(CameraUpdate update) {
        camera = update.apply(camera, viewWidth(), viewHeight(), padding.clone());
        view.onCameraChanged(camera);
        view.invalidate();
    }

    /** The renderer's camera moved (keys, compass reset): the map takes its position. */
    void onRendererCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Current zoom (recenter). */
    public double w() {
        return camera.zoom;
    }

    /** Current zoom (first position). */
    public double x() {
        return camera.zoom;
    }

    /** setPadding(left, top, right, bottom) in pixels, used when fitting bounds. */
    public void e0(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /** Hides the compass (no compass is drawn here). */
    public void c0() {
    }

    /** Hides the logo (no logo is drawn here). */
    public void d0() {
    }

    // ---- annotations ----

    /** addPolyline. */
    public void j(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    /** addMarker. */
    public void a(MarkerOptions options) {
        markers.add(options);
        options.setId(nextAnnotationId++);
        annotations.put(options.getId(), options);
        view.nativeMap.addAnnotation(options.getId(), options.getPosition());
        view.invalidate();
    }

    /** clear: removes every marker and polyline. */
    public void X() {
        markers.clear();
        annotations.clear();
        polylines.clear();
        view.invalidate();
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public List<PolylineOptions> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    // ---- style, location, listeners ----

    /** getStyle(callback): the style "loads" on the next main-loop turn. */
    public void D(final y0.b callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (view.isDestroyed()) return;
                if (style == null) style = new y0();
                callback.a(style);
            }
        });
    }

    /** getLocationComponent. */
    public l v() {
        if (locationComponent == null) locationComponent = new l(view.getContext(), this);
        return locationComponent;
    }

    /** addOnMoveListener. */
    public void h(o listener) {
        moveListeners.add(listener);
    }

    void dispatchMove(int phase, MoveGestureDetector detector) {
        for (o listener : moveListeners) {
            if (phase == 0) listener.a(detector);
            else if (phase == 1) listener.c(detector);
            else listener.b(detector);
        }
    }

    /** The location component's camera tracks this point: the compass reset turns about it. */
    public void focusOn(LatLng target) {
        view.focusOn(target);
    }

    void destroy() {
        pending = null;
        main.removeCallbacksAndMessages(null);
        if (locationComponent != null) locationComponent.onDestroy();
    }

    private int viewWidth() {
        return view.getWidth() > 0 ? view.getWidth() : 512;
    }

    private int viewHeight() {
        return view.getHeight() > 0 ? view.getHeight() : 512;
    }
}
