// Stand-in for the map SDK's map view (the vendor SDK is not available). Written from its caller
// MapActivity (layout activity_map, id vector_map_view): a plain View with the lifecycle calls under
// their minified names. It keeps one map (c0) and draws its polylines, markers and location fix as
// plain shapes through MapProjection; a drag pans the camera and reaches the map's move listeners, a
// tap asks AnnotationQuery for the markers under it. It hosts the first commit's map parts: on create
// it asks the SDK host for its public key (PublicKeyCallback), and once initialised for its promo list
// (PromoCallback) and hands the map to getMapAsync; D-pad and trackball go to GestureHandler, the
// compass and logo views click through CompassClickListener and LogoClickListener, renderer camera
// events through CameraIdleAdapter, the tracked fix becomes the focal point through ViewPointListener.
package com.evtetro.sdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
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
import com.evtetro.sdk.maps.auth.model.PublicKeyToken;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.promo.model.PromoItem;
import com.evtetro.sdk.services.api.EvtetroServices;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public class MapView extends View {

    /** The map's own requests to the SDK host. */
    interface Service {
        @GET("api/maps/publicKey")
        Call<PublicKeyToken> publicKey();

        @GET("api/maps/promos")
        Call<List<PromoItem>> promos();
    }

    private final c0 map;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;
    private float lastX, lastY;
    private boolean dragged;
    private MoveGestureDetector gesture;
    private final List<k0> waiting = new ArrayList<>();

    // Members used by the first commit's map internals (CompassClickListener, LogoClickListener,
    // CameraIdleAdapter, ViewPointListener, PromoCallback, PublicKeyCallback).
    CompassView compassView;
    NativeMapView nativeMap;
    PointF focalPoint;
    View promoView;
    private MapProjection projection;
    private AnnotationQuery annotations;
    private FocalPointListener focalPoints;
    private int loadErrorCode;
    private String loadErrorMessage;
    private final CameraStateController cameraState = new CameraStateController();
    private final MapViewport viewport = new MapViewport();
    private GestureHandler keys;
    private View logoView;
    private boolean syncing;

    /**
     * The map key is known: binds the renderer and its compass, logo, promo, keys and camera events,
     * asks for the promo list and hands the map to the getMapAsync callbacks; later calls keep the first.
     */
    void initialiseMap(Context context, EvtetroMapOptions options) {
        if (nativeMap != null) return;
        MapCamera camera = new MapCamera();
        CameraAnimator animator = new CameraAnimator(camera, cameraState);
        nativeMap = new NativeMapView(this, camera, animator);
        projection = new MapProjection(nativeMap, this);
        annotations = new AnnotationQuery(nativeMap, map.annotations);
        focalPoints = new ViewPointListener(this);
        compassView = new CompassView(context);
        compassView.setOnClickListener(new CompassClickListener(this, cameraState));
        logoView = new View(context);
        logoView.setOnClickListener(new LogoClickListener(this));
        promoView = new View(context);
        camera.getEvents().add(new CameraIdleAdapter(this, cameraState));
        keys = new GestureHandler(camera, viewport, animator);
        cameraState.addListener(new CameraStateController.Listener() {
            @Override
            public void onCameraMoveStarted(int reason) {
            }

            @Override
            public void onCameraMove() {
                // the renderer's camera moved (keys, compass): the map takes it
                if (syncing) return;
                syncing = true;
                map.onRendererCamera(new CameraPosition(new LatLng(camera.getLatitude(), camera.getLongitude()),
                        camera.getZoom(), map.getCameraPosition().tilt, camera.getBearing()));
                compassView.update(camera.getBearing());
                syncing = false;
            }

            @Override
            public void onCameraIdle() {
            }
        });
        onCameraChanged(map.getCameraPosition());
        EvtetroServices.retrofit().create(Service.class).promos().enqueue(new PromoCallback(this));
        for (k0 callback : waiting) s(callback);
        waiting.clear();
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

    /** onCreate: asks the SDK host for the map's public key; PublicKeyCallback initialises the map. */
    public void E(Bundle savedInstanceState) {
        destroyed = false;
        if (nativeMap == null) {
            EvtetroServices.retrofit().create(Service.class).publicKey().enqueue(new PublicKeyCallback(this, getContext(), null));
        }
    }

    /** The location component's camera tracks this point: it becomes the focal point on screen. */
    void focusOn(LatLng target) {
        focalPoints.setFocalPoint(projection.toScreenLocation(target));
    }

    /** The map's camera moved: the renderer's camera and the compass follow. */
    void onCameraChanged(CameraPosition p) {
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

    /** getMapAsync: once the map is initialised, the callback gets it on the next main-loop turn. */
    public void s(final k0 callback) {
        if (nativeMap == null) {
            waiting.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.y(map);
            }
        });
    }

    /** onStart. */
    public void L() {
    }

    /** onResume. */
    public void J() {
    }

    /** onStop. */
    public void M() {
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

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (projection == null) return true;
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                gesture = new MoveGestureDetector();
                map.dispatchMove(0, gesture);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (gesture == null) return true;
                float dx = lastX - event.getX(), dy = lastY - event.getY();
                lastX = event.getX();
                lastY = event.getY();
                dragged |= dx != 0 || dy != 0;
                LatLng centre = projection.fromScreenLocation(new PointF(getWidth() / 2f + dx, getHeight() / 2f + dy));
                map.n(com.evtetro.sdk.maps.camera.b.b(new CameraPosition(centre, Double.NaN, Double.NaN, Double.NaN)));
                map.dispatchMove(1, gesture);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gesture == null) return true;
                map.dispatchMove(2, gesture);
                gesture = null;
                if (!dragged && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap: the markers under it (the app sets no marker-click listener, so none is told)
                    annotations.getAnnotationsInRect(new RectF(lastX - 24, lastY - 24, lastX + 24, lastY + 24));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xee, 0xec, 0xe6));
        if (projection == null) return;
        for (PolylineOptions p : map.getPolylines()) {
            List<LatLng> pts = p.e();
            for (int i = 1; i < pts.size(); i++) {
                PointF a = projection.toScreenLocation(pts.get(i - 1)), b = projection.toScreenLocation(pts.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, line);
            }
        }
        dot.setColor(Color.RED);
        for (MarkerOptions m : map.getMarkers()) {
            if (m.getPosition() == null) continue;
            PointF a = projection.toScreenLocation(m.getPosition());
            canvas.drawCircle(a.x, a.y, 14, dot);
        }
        Location fix = map.v().s();
        if (fix != null && map.v().isEnabled()) {
            PointF a = projection.toScreenLocation(new LatLng(fix));
            dot.setColor(map.v().getForegroundColor());
            canvas.drawCircle(a.x, a.y, 12, dot);
        }
    }
}
