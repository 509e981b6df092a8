/*
 * Hosts the map screen: it forwards lifecycle calls to the MapView, sets up the location component
 * once the map's style has loaded, keeps the latest location fix, and swaps screens in one
 * fragment container whose back-stack names are the fragments' simple class names. Route requests
 * go out through fetchDirections, whose callback stores the response and calls drawRoute, which
 * posts a RouteBoundsTask to fit the camera. The loading dialog, location engine and location
 * component stay null until the style callback in y has run, so most methods that use them check
 * for null first. Text-to-speech is started in onCreate and shut down in onDestroy.
 */
package com.weldazo.avis.navigation.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.gestures.MoveGestureDetector;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.c0;
import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.k0;
import com.evtetro.sdk.maps.location.LocationComponentOptions;
import com.evtetro.sdk.maps.location.engine.h;
import com.evtetro.sdk.maps.location.engine.i;
import com.evtetro.sdk.maps.location.l;
import com.evtetro.sdk.maps.location.m;
import com.evtetro.sdk.maps.location.x;
import com.evtetro.sdk.maps.y0;
import com.evtetro.sdk.services.api.directions.EvtetroDirectionManager;
import com.evtetro.sdk.services.api.directions.EvtetroDirections;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.weldazo.avis.Avis;
import com.weldazo.avis.BaseActivity;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.event.NavigationEvent;
import com.weldazo.avis.navigation.fragment.AutoSearchFragment;
import com.weldazo.avis.navigation.fragment.LoadingDialogFragment;
import com.weldazo.avis.navigation.fragment.NavigationFragment;
import com.weldazo.avis.navigation.fragment.NavigationHomeFragment;
import com.weldazo.avis.navigation.fragment.NavigationPlannerFragment;
import com.weldazo.avis.navigation.model.ELocation;
import com.weldazo.avis.navigation.network.Auth;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapActivity extends BaseActivity implements
  View.OnClickListener, TextToSpeech.OnInitListener, k0,
  com.evtetro.sdk.maps.location.engine.d, x, com.evtetro.sdk.maps.location.permissions.a {
  public static String originTag;
  public static String destinationTag;
  /**
   * Read again from Auth on every onResume; being static, it is shared by every instance of the
   * activity.
   */
  public static String authToken;
  /** Map-services access token and its type, written by Auth when the token arrives. */
  public static String tagOne;
  public static String tagTwo;

  NavigationHomeFragment mapFragment = null;
  View fragmentContainer = null;
  LoadingDialogFragment loadingFragment = null;
  /**
   * Latest fix from the location engine; while null, moveCameraToCurrentLocation does nothing and
   * createNavigationRouter returns null.
   */
  Location lastLocation;
  /**
   * Set by updateFabVisibility, true only while a NavigationFragment is shown, and read when
   * recentring the camera.
   */
  boolean tiltEnabled = false;
  MapView mapView;
  /**
   * Written by DirectionsCallback; null before any result, after an error or after a null
   * response.
   */
  DirectionsResponse directionsResponse;
  private l locationComponent;
  public c0 evtetroMap;
  private TextToSpeech tts;
  private com.evtetro.sdk.maps.location.engine.c locationEngine;
  private com.evtetro.sdk.maps.location.permissions.b permissionsManager;
  FloatingActionButton locationFab;
  Avis application = null;

  /**
   * With enable true and neither location permission granted, it returns before touching the
   * component, so nothing is enabled; with enable false the check is skipped and false goes
   * straight to B. It dereferences locationComponent, so it needs the style callback in y to have
   * run first.
   */
  private void setLocationEnabled(boolean enable) {
    if (enable) {
      if (!(ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
        return;
      }

      Location location = this.locationComponent.s();
      // The camera is moved only when the component already holds a location; otherwise just B is
      // called.
      if (location != null) {
        this.evtetroMap.k(com.evtetro.sdk.maps.camera.b.e(new LatLng(location), 16.0D), 500, (c0.b) null);
      }
    }

    this.locationComponent.B(enable);
  }

  public final void drawRoute(String geometry, boolean isBound) {
    // Decodes the encoded polyline at precision 6, so coordinates are integers divided by 1e6,
    // e.g. 28123456 becomes 28.123456 degrees.
    List<Point> points = PolylineUtils.decode(geometry, 6);
    PolylineOptions polylineOptions = new PolylineOptions();
    polylineOptions.b();
    polylineOptions.h();

    Iterator<Point> iterator = points.iterator();

    while (iterator.hasNext()) {
      Point point = iterator.next();
      LatLng latLng = new LatLng(point.latitude(), point.longitude());
      polylineOptions.a(new LatLng(latLng));
    }


    c0 map = this.evtetroMap;
    // With no map yet, the route is neither drawn nor fitted.
    if (map != null) {
      map.j(polylineOptions);
      // runOnUiThread runs the bounds fit at once when already on the UI thread and otherwise
      // queues it there.
      this.runOnUiThread((Runnable) (new RouteBoundsTask(this, isBound, polylineOptions)));
    }
  }

  /**
   * Does nothing before the map is ready.
   */
  public final void clearRoute() {
    c0 map = this.evtetroMap;
    if (map != null) {
      map.X();
    }
  }

  /** Removes the drawn route and markers before a route is redrawn or guidance ends. */
  public final void resetMap() {
    clearRoute();
  }

  /**
   * nav picks the mode pair set once the camera move finishes: 34 and 8 for true (recenter
   * button), 24 and 18 for false (after map movement). Does nothing before the map is ready or
   * before the first location fix.
   */
  public final void moveCameraToCurrentLocation(boolean nav) {
    if (evtetroMap != null && lastLocation != null) {
      CameraPosition.b positionBuilder = new CameraPosition.b();
      positionBuilder.d(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
      positionBuilder.f(evtetroMap.w());
      // Tilt is 45 only while a NavigationFragment is shown, e.g. recentring during guidance, and
      // 0 on every other screen.
      if (tiltEnabled) {
        positionBuilder.e(45.0);
      } else {
        positionBuilder.e(0.0);
      }

      CameraPosition position = positionBuilder.b();
      evtetroMap.k(com.evtetro.sdk.maps.camera.b.b(position), 300, new c0.b() {
        @Override
        public void a() {

        }

        @Override
        public void b() {
          if (locationComponent != null) {
            // Switch camera and render modes once the camera has settled
            if (nav) {
              locationComponent.A(34);
              locationComponent.D(8);
            } else {
              locationComponent.A(24);
              locationComponent.D(18);
            }
          }
        }
      });
    }
  }

  /**
   * Uses the top back-stack entry's name as a fragment tag, which works because showFragment uses
   * the simple class name for both; e.g. three entries give lastIndex 2, while an empty stack
   * gives -1 and a null result.
   */
  final Fragment getCurrentFragment() {
    int lastIndex = this.getSupportFragmentManager().getBackStackEntryCount() - 1;
    Fragment fragment = null;
    if (lastIndex >= 0) {
      String tag = this.getSupportFragmentManager().getBackStackEntryAt(lastIndex).getName();
      fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
    }

    return fragment;
  }

  public final Location getLastKnownLocation() {
    // Null until the style-loaded callback has set the location component.
    Location location = locationComponent != null ? locationComponent.s() : null;
    return location;
  }

  /**
   * Returns null until the first location fix, otherwise a router seeded with that fix's latitude
   * and longitude.
   */
  public final com.evtetro.sdk.navigation.b createNavigationRouter() {

    if (lastLocation != null) {
      com.evtetro.sdk.navigation.b router = new com.evtetro.sdk.navigation.b("router");
      router.t(lastLocation.getLatitude());
      router.u(lastLocation.getLongitude());
      return router;
    } else {
      return null;
    }
  }

  /**
   * Does nothing before the style callback creates the dialog or when it is not showing, so
   * callbacks can call it without checking.
   */
  public final void dismissLoadingDialog() {
    if (loadingFragment != null) {
      if (loadingFragment.isAdded()) {
        loadingFragment.dismiss();
      }
    }
  }

  /**
   * Each call replaces the container's fragment and adds a back-stack entry, so showing the same
   * class twice makes two entries with the same name. executePendingTransactions commits at once,
   * so the fragment is attached before the recenter button and tilt are updated and before
   * getCurrentFragment reads the stack.
   */
  public final void showFragment(Fragment fragment) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
    ft.addToBackStack(fragment.getClass().getSimpleName());
    ft.commit();
    this.getSupportFragmentManager().executePendingTransactions();
    this.updateFabVisibility(fragment);
    fragmentContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the loading dialog, then asks for a driving route with steps, route refresh, full
   * overview and the device's ANDROID_ID; DirectionsCallback closes the dialog and handles the
   * result.
   */
  public final void fetchDirections(ELocation origin, ELocation destination) {
    showLoadingDialog();
    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    // Point.fromLngLat takes longitude first, the reverse of the order of ELocation's getters.
    EvtetroDirectionManager manager = EvtetroDirectionManager.newInstance(EvtetroDirections.builder().profile("driving").resource("route_adv").steps(true).routeRefresh(true).deviceId(androidId).overview("full").origin(Point.fromLngLat(origin.getLongitude(), origin.getLatitude())).destination(Point.fromLngLat(destination.getLongitude(), destination.getLatitude())).build());
    manager.call(new DirectionsCallback(this, destination));
  }

  /**
   * On a grant it starts location updates with a request built like the one in the style callback
   * and enables the component; on a refusal it shows a toast and closes the activity.
   */
  public final void onPermissionResult(boolean granted) {
    if (granted) {
      // the updates that setup skipped while the permission was missing
      if (locationEngine != null) locationEngine.b(new h.a(1000L).d(), this, Looper.myLooper());
      this.setLocationEnabled(true);
    } else {
      Toast.makeText(this, "You didn't grant location permissions.", Toast.LENGTH_LONG).show();
      this.finish();
    }

  }

  /**
   * Home and search screens hide the recenter button, call C on the navigation singleton and clear
   * the drawn route; every other screen, and a null fragment, shows the button.
   */
  final void updateFabVisibility(Fragment fragment) {
    if (!(fragment instanceof NavigationHomeFragment || fragment instanceof AutoSearchFragment)) {
      locationFab.setVisibility(View.VISIBLE);
    } else {
      locationFab.setVisibility(View.GONE);
      com.evtetro.sdk.navigation.a.t().C();
      clearRoute();
    }
    // The recenter button's word shows and hides with the button.
    findViewById(R.id.move_to_current_location_label).setVisibility(locationFab.getVisibility());

    if (fragment instanceof NavigationFragment) {
      tiltEnabled = true;
    } else {
      tiltEnabled = false;
    }

  }

  /**
   * The isAdded check keeps repeated calls from showing the dialog twice; before the style
   * callback creates it, nothing is shown.
   */
  public final void showLoadingDialog() {
    if (loadingFragment != null) {
      if (!loadingFragment.isAdded()) {
        loadingFragment.show(getSupportFragmentManager(), "LoadingDialogFragment");
      }
    }
  }

  /**
   * Replaces permissionsManager on every call, and onRequestPermissionsResult forwards to the
   * latest one, so this must run before any permission result arrives. When a permission is
   * already held it goes straight to setLocationEnabled(true).
   */
  public final void requestLocationPermission() {
    permissionsManager = new com.evtetro.sdk.maps.location.permissions.b(this);
    boolean hasPermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    if (!hasPermission) {
      permissionsManager.b(this);
    } else {
      this.setLocationEnabled(true);
    }
  }

  /**
   * Takes the same values passed to locationComponent.A elsewhere: 24 sets the fixed icon, 34 the
   * moving icon, and any other value leaves the icon as it is.
   */
  @Override
  public final void o(int mode) {
    if (mode != 24) {
      if (mode == 34) {
        locationFab.setImageResource(R.drawable.navigation_ic_gps_moving);
      }
    } else {
      locationFab.setImageResource(R.drawable.navigation_ic_gps_fixed);
    }

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(NavigationEvent hybridEvent) {
  }

  @Override
  public void onClick(View view) {
    // The recenter button always uses the navigation mode pair (nav true).
    if (view.getId() == R.id.move_to_current_location) {
      moveCameraToCurrentLocation(true);
    }
  }

  /**
   * showFragment reads locationFab and fragmentContainer, so the views are found before it runs;
   * the saved state reaches the MapView through E before s is handed the activity.
   */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map);
    tts = new TextToSpeech(this, this);

    application = (Avis) this.getApplication();
    mapView = (MapView) findViewById(R.id.vector_map_view);
    fragmentContainer = this.findViewById(R.id.fragment_container);
    locationFab = findViewById(R.id.move_to_current_location);
    locationFab.setOnClickListener(this);
    mapView.E(savedInstanceState);
    mapView.s(this);
    // mapFragment keeps the home fragment so onSuccess can pass location fixes to it while it is
    // attached.
    showFragment((mapFragment = new NavigationHomeFragment()));

  }

  @Override
  protected final void onDestroy() {
    if (this.tts != null) {
      tts.stop();
      tts.shutdown();
      Log.d("MapActivity", "TTS Destroyed");
    }

    // Removes the activity as location listener, matching the registration made in the style
    // callback or onPermissionResult.
    if (locationEngine != null) locationEngine.a(this);
    this.mapView.F();
    super.onDestroy();
  }

  @Override
  public final void onInit(int status) {
    // Set the language for Text-to-Speech engine
    if (status == TextToSpeech.SUCCESS) {
      // Uses the device's default locale; missing or unsupported language data is only logged, so
      // speech may then not work.
      int result = tts.setLanguage(Locale.getDefault());

      if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
        Log.e("404", "Language is not available.");
      }
    } else {
      Log.e("404", "Could not initialize TextToSpeech.");  // Log if TTS initialization fails.
      // Redirect the user to the speech engine installer
      Intent installIntent = new Intent();
      installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
      startActivity(installIntent);
    }
  }

  /**
   * Back with more than one entry pops one screen, and a second if that reveals the planner; e.g.
   * Home, Planner, Navigation ends at Home, which hides the recenter button and clears the route.
   * With one entry or none the activity finishes and the key still goes to super.
   */
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      this.dismissLoadingDialog();
      if (this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
        this.onBackPressed();
        // The planner screen is skipped when going back
        if (this.getCurrentFragment() instanceof NavigationPlannerFragment) {
          this.onBackPressed();
        }

        this.updateFabVisibility(this.getCurrentFragment());
        return true;
      }

      this.finish();
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onLowMemory() {
    super.onLowMemory();
    this.mapView.G();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    com.evtetro.sdk.maps.location.permissions.b manager = this.permissionsManager;
    // Relies on requestLocationPermission having created permissionsManager; it receives the
    // request code and grant results.
    manager.a(requestCode, grantResults);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    this.mapView.J();
    // The token is read again on every resume, and the log shows only whether one exists.
    authToken = new Auth(this).getAuthorizationToken();
    System.out.println("TokenTypeLLL: " + (authToken != null ? "[redacted]" : "null"));

  }

  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.K(outState);
  }

  @Override
  protected final void onStart() {
    super.onStart();
    // Each lifecycle callback forwards to its own MapView method: start L, resume J, stop M,
    // destroy F, low memory G, saved state K.
    this.mapView.L();
    // Registering here and unregistering in onStop limits EventBus delivery to the time the
    // activity is started.
    EventBus.getDefault().register(this);
  }

  @Override
  protected final void onStop() {
    super.onStop();
    this.mapView.M();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Location-engine callback: a null location is ignored; otherwise it becomes lastLocation, is
   * shared with the application, and goes to the home fragment only while that fragment is
   * attached.
   */
  @Override
  public final void onSuccess(Object result) {
    i locationResult = (i) result;
    Location location = locationResult.c();
    if (location != null) {
      this.lastLocation = location;
      this.application.setCurrentLocation(lastLocation);
      if (mapFragment != null && mapFragment.isAdded()) {
        this.mapFragment.useCurrentLocation(lastLocation);
      }

    }
  }


  @Override
  public final void y(c0 map) {
    this.evtetroMap = map;
    map.c0();
    this.evtetroMap.d0();
    this.evtetroMap.D((new y0.b() {
      @Override
      public final void a(y0 style) {
        LocationComponentOptions.b optionsBuilder = LocationComponentOptions.u(MapActivity.this);
        optionsBuilder.v(MapActivity.this.getResources().getColor(R.color.colorPrimary));
        optionsBuilder.h(0.0F);
        LocationComponentOptions options = optionsBuilder.p();
        MapActivity.this.locationComponent = MapActivity.this.evtetroMap.v();
        m.a activationBuilder = new m.a(MapActivity.this, style);
        activationBuilder.b(options);
        h.a requestBuilder = new h.a(1000L);
        requestBuilder.f();
        activationBuilder.c(requestBuilder.d());
        m activationOptions = activationBuilder.a();
        MapActivity.this.locationComponent.p(activationOptions);
        MapActivity.this.locationEngine = MapActivity.this.evtetroMap.v().t();
        MapActivity.this.loadingFragment = new LoadingDialogFragment();
        // Without permission, setup asks for it and stops here; onPermissionResult starts the
        // updates once it is granted.
        if (!(ContextCompat.checkSelfPermission(MapActivity.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(MapActivity.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
          MapActivity.this.requestLocationPermission();
          return;
        }

        // Starts updates and sets mode 24, then places the camera at a fixed starting LatLng over
        // 300.
        h.a updateRequestBuilder = new h.a(1000L);
        MapActivity.this.locationEngine.b(updateRequestBuilder.d(), MapActivity.this, Looper.myLooper());
        MapActivity.this.locationComponent.A(24);
        c0 currentMap = MapActivity.this.evtetroMap;
        CameraPosition.b positionBuilder = new CameraPosition.b();
        positionBuilder.d(new LatLng(28.0D, 77.0D));
        positionBuilder.f(MapActivity.this.evtetroMap.x());
        CameraPosition position = positionBuilder.b();
        currentMap.k(com.evtetro.sdk.maps.camera.b.b(position), 300, (c0.b) null);
        // A permission is already held here, so this goes straight to setLocationEnabled(true),
        // which recentres if a location is known.
        MapActivity.this.requestLocationPermission();
        MapActivity.this.locationComponent.q(MapActivity.this);
        // Of this listener's three callbacks only b acts, recentring with nav false; a and c do
        // nothing.
        MapActivity.this.evtetroMap.h((new c0.o() {
          @Override
          public void c(MoveGestureDetector detector) {
          }

          @Override
          public void b(MoveGestureDetector detector) {
            MapActivity.this.moveCameraToCurrentLocation(false);
          }

          @Override
          public void a(MoveGestureDetector detector) {
          }
        }));
      }
    }));

    this.evtetroMap.e0(40, 200, 40, 0);
  }

  /**
   * Returns the response last stored by DirectionsCallback, or null before any result or after an
   * error.
   */
  public final DirectionsResponse getDirectionsResponse() {
    return this.directionsResponse;
  }

  @Override
  public final void a(Exception exception) {
  }

  @Override
  public final void g() {
  }

  @Override
  public final void m() {
  }

}
