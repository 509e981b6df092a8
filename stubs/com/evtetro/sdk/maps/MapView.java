// Stand-in for the map SDK's map view (the vendor SDK is not available). Written from its caller
// MapActivity (layout activity_map, id vector_map_view): a plain View with the lifecycle calls under
// their minified names. It keeps one map (c0) and draws its polylines, markers and location fix as
// plain shapes; a drag pans the camera and reaches the map's move listeners. It hosts the first
// commit's map parts: D-pad and trackball go to GestureHandler, the compass and logo views click
// through CompassClickListener and LogoClickListener, renderer camera events through CameraIdleAdapter.
package com.evtetro.sdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.evtetro.sdk.gestures.MoveGestureDetector;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.List;

public class MapView extends View {

    private final c0 map;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;
    private boolean resumed;
    private boolean destroyed;
    private float lastX, lastY;
    private MoveGestureDetector gesture;

    // Members used by the first commit's map internals (CompassClickListener, LogoClickListener,
    // CameraIdleAdapter, ViewPointListener, PromoCallback, PublicKeyCallback).
    CompassView compassView;
    NativeMapView nativeMap;
    android.graphics.PointF focalPoint;
    View promoView;
    private int loadErrorCode;
    private String loadErrorMessage;
    private final CameraStateController cameraState = new CameraStateController();
    private final MapViewport viewport = new MapViewport();
    private GestureHandler keys;
    private View logoView;
    private boolean syncing;

    /** Sets up the renderer binding once the map key is known; later calls keep the first one. */
    void initialiseMap(Context context, EvtetroMapOptions options) {
        if (nativeMap == null) nativeMap = new NativeMapView(this, new MapCamera());
        if (compassView == null) compassView = new CompassView(context);
    }

    /** Keeps the load error (the map then stays without a renderer). */
    void onMapLoadError(int code, String message) {
        loadErrorCode = code;
        loadErrorMessage = message;
        android.util.Log.w("MapView", "map load error " + code + ": " + message);
    }

    public int getLoadErrorCode() {
        return loadErrorCode;
    }

    public String getLoadErrorMessage() {
        return loadErrorMessage;
    }

    /** The map (c0) of this view. */
    c0 evtetroMap() {
        return map;
    }

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new c0(this);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(8);
        line.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        setClickable(true);
    }

    /** onCreate: binds the renderer and its compass, logo, keys and camera events. */
    public void E(Bundle savedInstanceState) {
        destroyed = false;
        if (keys != null) return;
        initialiseMap(getContext(), null);
        compassView.setOnClickListener(new CompassClickListener(this, cameraState));
        logoView = new View(getContext());
        logoView.setOnClickListener(new LogoClickListener(this));
        nativeMap.getCamera().getEvents().add(new CameraIdleAdapter(this, cameraState));
        keys = new GestureHandler(nativeMap.getCamera(), viewport, new CameraAnimator(nativeMap.getCamera(), cameraState));
        cameraState.addListener(new CameraStateController.Listener() {
            @Override
            public void onCameraMoveStarted(int reason) {
            }

            @Override
            public void onCameraMove() {
                // the renderer's camera moved (keys, compass): the map takes it
                if (syncing) return;
                syncing = true;
                MapCamera c = nativeMap.getCamera();
                map.onRendererCamera(new com.evtetro.sdk.maps.camera.CameraPosition(new LatLng(c.getLatitude(), c.getLongitude()),
                        c.getZoom(), map.getCameraPosition().tilt, c.getBearing()));
                compassView.update(c.getBearing());
                syncing = false;
            }

            @Override
            public void onCameraIdle() {
            }
        });
        onCameraChanged(map.getCameraPosition());
    }

    /** The map's camera moved: the renderer's camera and the compass follow. */
    void onCameraChanged(com.evtetro.sdk.maps.camera.CameraPosition p) {
        if (nativeMap == null || syncing) return;
        syncing = true;
        nativeMap.setValues(new double[]{p.target.getLatitude(), p.target.getLongitude(), p.zoom, p.bearing});
        compassView.update(p.bearing);
        syncing = false;
    }

    public CompassView getCompassView() {
        return compassView;
    }

    public View getLogoView() {
        return logoView;
    }

    public CameraStateController getCameraState() {
        return cameraState;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewport.setSize(w, h);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (keys != null && keys.handleKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return (keys != null && keys.handleCenterKey(keyCode)) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return (keys != null && keys.handleKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return (keys != null && keys.handleTouchEvent(event)) || super.onTrackballEvent(event);
    }

    /** getMapAsync: the callback gets the map on the next main-loop turn. */
    public void s(final k0 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.y(map);
            }
        });
    }

    /** onStart. */
    public void L() {
        started = true;
    }

    /** onResume. */
    public void J() {
        resumed = true;
    }

    /** onStop. */
    public void M() {
        resumed = false;
        started = false;
    }

    /** onSaveInstanceState: the camera is not restored here, so nothing is saved. */
    public void K(Bundle outState) {
    }

    /** onLowMemory: nothing is cached here. */
    public void G() {
    }

    /** onDestroy: stops the location updates of the map. */
    public void F() {
        destroyed = true;
        map.destroy();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                gesture = new MoveGestureDetector();
                map.dispatchMove(0, gesture);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == null) return true;
                float dx = lastX - event.getX(), dy = lastY - event.getY();
                lastX = event.getX();
                lastY = event.getY();
                gesture.setLastDistance(dx, dy);
                map.scrollBy(dx, dy);
                map.dispatchMove(1, gesture);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gesture != null) map.dispatchMove(2, gesture);
                gesture = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xee, 0xec, 0xe6));
        for (PolylineOptions p : map.getPolylines()) {
            List<LatLng> pts = p.e();
            for (int i = 1; i < pts.size(); i++) {
                float[] a = map.toScreen(pts.get(i - 1)), b = map.toScreen(pts.get(i));
                canvas.drawLine(a[0], a[1], b[0], b[1], line);
            }
        }
        dot.setColor(Color.RED);
        for (MarkerOptions m : map.getMarkers()) {
            if (m.getPosition() == null) continue;
            float[] a = map.toScreen(m.getPosition());
            canvas.drawCircle(a[0], a[1], 14, dot);
        }
        Location fix = map.v().s();
        if (fix != null && map.v().isEnabled()) {
            float[] a = map.toScreen(new LatLng(fix));
            dot.setColor(map.v().getForegroundColor());
            canvas.drawCircle(a[0], a[1], 12, dot);
        }
    }
}
