/*
 * Displays live guidance for a route held by the navigation singleton that
 * com.evtetro.sdk.navigation.a.t() returns. When the view is created, the fragment registers
 * itself with that singleton. Each summary passed to u then updates the advice text, pictogram,
 * ETA and remaining distances, and writes an instruction string and a drive-stats string to the
 * default shared preferences. For roundabout or rotary steps it estimates an exit angle from the
 * step geometry and hands a bucketed code back to the summary through w. A re-routing or u-turn
 * state replaces the guidance panel and opens a 10-second window in which normal updates are
 * dropped.
 */
package com.weldazo.avis.navigation.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.evtetro.sdk.turf.TurfMeasurement;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.navigation.utils.BearingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows turn-by-turn navigation info and stores the current instruction in the shared preferences.
 */
public class NavigationFragment extends Fragment implements View.OnClickListener, com.evtetro.sdk.navigation.iface.b {
    public static final String TAG = NavigationFragment.class.getSimpleName();
    /**
     * Advice text last logged as due for announcement, so the same text within 100 of its maneuver
     * is flagged only once.
     */
    String lastAnnouncedAdvise = "";
    /**
     * Advice text last seen; any change to it is logged as an initial announcement.
     */
    String initialAdvise = "";
    TextView adviseText;
    TextView recenterView;
    TextView fullAdviseText;
    ImageView pictogramView;
    TextView distanceToNextAdviseText;
    TextView distanceLeftText;
    View navigationInfoLayout = null;
    View reRoutingLayout = null;
    /**
     * Time in ms when a re-routing or u-turn message was last shown; normal updates within 10,000
     * ms of it are dropped so the message stays visible.
     */
    long lastUpdateTime = 0;

    private TextView otherInfoText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adviseText = view.findViewById(R.id.advise_text);
        fullAdviseText = view.findViewById(R.id.fulladvise);
        recenterView = view.findViewById(R.id.recenter);
        recenterView.setOnClickListener(this);
        navigationInfoLayout = view.findViewById(R.id.navigation_info_layout);
        reRoutingLayout = view.findViewById(R.id.re_routing_layout);
        otherInfoText = view.findViewById(R.id.other_info_text_view);
        navigationInfoLayout.setVisibility(View.GONE);
        distanceLeftText = view.findViewById(R.id.distance_left_text);
        distanceToNextAdviseText = view.findViewById(R.id.distance_to_next_advise_text);
        pictogramView = view.findViewById(R.id.pictogram);

        // With no directions response yet, a router built by the activity is passed to the
        // singleton before this fragment subscribes.
        if (((MapActivity) getActivity()).getDirectionsResponse() == null) {
            com.evtetro.sdk.navigation.a.t().k(((MapActivity) getActivity()).createNavigationRouter());
        }
        // Subscribing and then feeding the singleton's current summary through u fills the views
        // at once instead of waiting for the next update.
        com.evtetro.sdk.navigation.a.t().a(this);
        u(com.evtetro.sdk.navigation.a.t().b());

        // The recentre runs 500 ms later on the current looper, and the null check covers the
        // fragment having been detached in the meantime.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                ((MapActivity) getActivity()).moveCameraToCurrentLocation(true);

            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        // Only the recenter view is handled; it also carries the ETA text set in u.
        switch (v.getId()) {
            case R.id.recenter:
                ((MapActivity) getActivity()).moveCameraToCurrentLocation(true);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        if (getActivity() != null)
            ((MapActivity) getActivity()).resetMap();
        super.onDestroyView();
        // The map is reset before super.onDestroyView while the activity is still reachable, and
        // the singleton's C is called last.
        com.evtetro.sdk.navigation.a.t().C();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void g() {

    }

    @Override
    public void u(final com.evtetro.sdk.navigation.model.a routeSummary) {
        // Re-routing (j true, i false) shows the re-routing panel and stamps lastUpdateTime, which
        // starts the 10 s hold.
        if (routeSummary.j() && !routeSummary.i()) {
            navigationInfoLayout.setVisibility(View.GONE);
            reRoutingLayout.setVisibility(View.VISIBLE);
            otherInfoText.setText(R.string.re_routing);
            lastUpdateTime = System.currentTimeMillis();
            return;
        } else if (routeSummary.k()) {
            if (System.currentTimeMillis() - lastUpdateTime > 10000) {
                navigationInfoLayout.setVisibility(View.GONE);
                otherInfoText.setText(R.string.take_possible_u_turn);
                reRoutingLayout.setVisibility(View.VISIBLE);
                lastUpdateTime = System.currentTimeMillis();
            }
            return;
        }
        // A normal update 4,000 ms after the stamp is ignored, while one 10,001 ms after it is
        // shown.
        if (System.currentTimeMillis() - lastUpdateTime < 10000)
            return;
        if (getActivity() == null)
            return;
        // Only the dialog dismissal is posted to the UI thread; the visibility changes below run
        // on the calling thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MapActivity) getActivity()).dismissLoadingDialog();
            }
        });
        navigationInfoLayout.setVisibility(View.VISIBLE);
        reRoutingLayout.setVisibility(View.GONE);


        // Entry g()+1 of this list is read as the step after the attached one, so the size check
        // keeps that index in range: with g() = 3 the list needs at least 5 entries.
        List directionsResponse = getAvis().getRouteDirections();
        if (routeSummary.d() instanceof LegStep) {
            LegStep attachedStep = (LegStep) routeSummary.d();
            if (directionsResponse.size() > routeSummary.g() + 1)
                if (attachedStep.maneuver().type().equalsIgnoreCase("roundabout") ||
                        attachedStep.maneuver().type().equalsIgnoreCase("rotary")) {

                    // Estimate the exit angle of the roundabout from the circle through the first,
                    // middle and last point of the step geometry.
                    LegStep currentStep = (LegStep) ((com.evtetro.sdk.navigation.routing.b) directionsResponse
                            .get(routeSummary.g() + 1)).e();
                    // Decoded at precision 6. C, D and E are the first, middle and last points.
                    // The middle index is size/2 for even and odd sizes, e.g.
                    // 4 points give index 2 and 5 points give index 2.
                    List<Point> currentPoints = PolylineUtils.decode(attachedStep.geometry(), 6);
                    // x stands for latitude and y for longitude in all the arithmetic below.
                    Point C = currentPoints.get(0);
                    Point D = currentPoints.size() % 2 == 0 ? currentPoints.get(currentPoints.size() / 2) :
                            currentPoints.get(currentPoints.size() / 2);

                    Point E = currentPoints.get(currentPoints.size() - 1);
                    double x1 = C.latitude();
                    double y1 = C.longitude();
                    double x2 = D.latitude();
                    double y2 = D.longitude();
                    double x3 = E.latitude();
                    double y3 = E.longitude();


                    // Circumcentre of C, D and E, treating degrees as flat coordinates; collinear
                    // points make the shared denominator zero, so the centre becomes infinite or
                    // NaN.
                    double x =
                            (x1 * x1 + y1 * y1) * (y2 - y3) + (x2 * x2 + y2 * y2) * (y3 - y1) + (x3 * x3 + y3 * y3) * (y1 - y2);
                    x /= (2 * (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)));

                    double y =
                            (x1 * x1 + y1 * y1) * (x3 - x2) + (x2 * x2 + y2 * y2) * (x1 - x3) + (x3 * x3 + y3 * y3) * (x2 - x1);
                    y /= (2 * (x1 * (y2 - y3) + x2 * (y3 - y1) + x3 * (y1 - y2)));


                    // Great-circle lengths in km; AC, AO and BO drive the angle, and the rest are
                    // only printed.
                    double distanceAB = distance(C.latitude(), C.longitude(), D.latitude(), D.longitude());
                    double distanceBC = distance(D.latitude(), D.longitude(), E.latitude(), E.longitude());
                    double distanceAC = distance(C.latitude(), C.longitude(), E.latitude(), E.longitude());
                    double distanceAO = distance(x, y, C.latitude(), C.longitude());
                    System.out.println("AO = " + distanceAO);
                    double distanceBO = distance(x, y, D.latitude(), D.longitude());
                    // M is half the chord CE over the radius OC.
                    double M = distanceAC / 2 / distanceAO;
                    System.out.println("M = " + M);
                    float directionAngle;

                    // acos(M) is the base angle at C of the isosceles triangle C-O-E, and the
                    // clamp keeps acos defined when rounding pushes M past 1; M = 0.5 gives 60
                    // here and 180 - 120 = 60 as the central angle below.
                    double angleO = Math.acos(M > 1 ? 1 : M) * 180D / Math.PI;
                    // mid is the midpoint of C and E, taken as the larger coordinate minus half
                    // the difference.
                    double lat = Math.abs(C.latitude() - E.latitude()) / 2;
                    double lng = Math.abs(C.longitude() - E.longitude()) / 2;
                    lat = (C.latitude() > E.latitude() ? C.latitude() : E.latitude()) - lat;
                    lng = (C.longitude() > E.longitude() ? C.longitude() : E.longitude()) - lng;
                    Point mid = Point.fromLngLat(lng, lat);
                    // D's distance from that midpoint is the sagitta of the arc through D; a
                    // sagitta at least as long as the radius BO means the longer arc, so 360 -
                    // angleO is used instead of angleO.
                    double distanceDB = distance(D.latitude(), D.longitude(), mid.latitude(), mid.longitude());
                    System.out.println("length of BD  :::  " + distanceDB);
                    angleO = 180 - 2 * angleO;
                    System.out.println("Angle O = " + angleO);
                    // A NaN angle, from collinear points or a NaN distance, falls back to a
                    // bearing difference: with no next step it is 0. Otherwise the bearing to the
                    // next maneuver minus bearingBefore plus 180 is wrapped into 0..360, so
                    // bearing 90 and bearingBefore 0 give 270.
                    if (Double.isNaN(angleO)) {
                        if (currentStep == null) {
                            directionAngle = 0;
                        } else {
                            Point maneuverLocation = attachedStep.maneuver().location();
                            System.out.println(maneuverLocation.toJson());
                            Point nextManeuverLocation = currentStep.maneuver().location();
                            System.out.println(nextManeuverLocation.toJson());
                            double bearing = TurfMeasurement.bearing(maneuverLocation, nextManeuverLocation);
                            if (bearing < 0)
                                bearing += 360;
                            double bearingBefore = attachedStep.maneuver().bearingBefore();
                            if (bearingBefore < 0)
                                bearingBefore += 360;
                            double angle = bearing - bearingBefore + 180;
                            if (angle < 0)
                                angle += 360;
                            if (angle > 360)
                                angle -= 360;
                            directionAngle = (float) angle;
                        }
                    } else {
                        if (distanceDB >= distanceBO)
                            directionAngle = BearingUtils.snapBearing(((float) (360 - angleO)));
                        else
                            directionAngle = BearingUtils.snapBearing(((float) (angleO)));
                    }
                    // Buckets into 45-degree bands coded 65 to 71: 100 falls in (90, 135] and
                    // becomes 67, and anything above 270 becomes 71.
                    if (directionAngle <= 45)
                        directionAngle = 65;
                    else if (directionAngle <= 90)
                        directionAngle = 66;
                    else if (directionAngle <= 135)
                        directionAngle = 67;
                    else if (directionAngle <= 180)
                        directionAngle = 68;
                    else if (directionAngle <= 225)
                        directionAngle = 69;
                    else if (directionAngle <= 270)
                        directionAngle = 70;
                    else directionAngle = 71;
                    routeSummary.w((int) directionAngle);

                }

        }

        String speachString = "";
        // A non-negative f() selects drawable ic_step_<f>, and getIdentifier yields 0 if no such
        // drawable exists. With a negative f(), speachString stays empty, so the stored
        // instruction has an empty text field.
        if (routeSummary.f() >= 0) {
            int id = getResources().getIdentifier("ic_step_" + routeSummary.f(), "drawable", getActivity().getPackageName());
            adviseText.setText(routeSummary.h());
            speachString = routeSummary.h();
            pictogramView.setImageResource(id);
        } else {
            adviseText.setText("");
            pictogramView.setImageResource(android.R.color.transparent);
        }


        recenterView.setText("ETA: " + routeSummary.c());
        fullAdviseText.setText(routeSummary.h());
        distanceToNextAdviseText.setText("Next maneuver : " + com.evtetro.sdk.navigation.d.b(routeSummary.b(), getAvis()));
        distanceLeftText.setText("Distance Left : " + com.evtetro.sdk.navigation.d.b(routeSummary.e(), getAvis()));
        // b() is the same figure formatted as metres below, so the once-per-text announcement only
        // applies within 100 m.
        if (!initialAdvise.equalsIgnoreCase(routeSummary.h())) {
            Log.i(TAG, "Please Announce Initial " + routeSummary.h());
            initialAdvise = routeSummary.h();
        } else if (routeSummary.b() < 100) {
            if (!routeSummary.h().equalsIgnoreCase(lastAnnouncedAdvise)) {
                Log.i(TAG, "Please Announce " + routeSummary.h());
                lastAnnouncedAdvise = routeSummary.h();
            } else {
                Log.i(TAG, "Already Announced " + routeSummary.h());
            }
        }
        String units = "Km";
        int distanceToNext = routeSummary.b();
        // Above 1000 the value becomes whole km, truncated: 2,750 becomes 2 Km, while exactly 1000
        // stays 1000 m.
        if (distanceToNext > 1000) {
            distanceToNext = (int) ((routeSummary.b()) / 1000f);
        } else {
            units = "m";
            distanceToNext = routeSummary.b();
        }

        String distanceLeft = "Km";

        int leftDistance = routeSummary.e();

        if (routeSummary.e() > 1000) {
            leftDistance = (int) ((routeSummary.e()) / 1000f);
        } else {
            distanceLeft = "m";
            leftDistance = (int) routeSummary.e();
        }


        distanceToNextAdviseText.setTextSize(20f);

        // Both values are '#'-delimited and start with G; a 350 m left turn gives
        // navigation_instruction as "G#<advice>#350#m#".
        String sharedPrefDriveStats = "G#ETA " + routeSummary.c() + "#" + leftDistance + "#" + distanceLeft + "#";
        String sharedPref = "G#" + speachString + "#" + distanceToNext + "#" + units + "#";
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        pref.putString("navigation_instruction", sharedPref);
        pref.putString("drive_stat", sharedPrefDriveStats);
        // commit writes synchronously on the calling thread, unlike apply.
        pref.commit();
    }

    /**
     * Great-circle distance in kilometres between two coordinates given in degrees.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        // Uses the spherical law of cosines with an Earth radius of 6371.01 km. For nearly
        // identical points, rounding can push the acos argument just past 1, which yields NaN and
        // feeds the NaN branch in u.
        double radLat1 = Math.toRadians(lat1);
        double radLon1 = Math.toRadians(lon1);
        double radLat2 = Math.toRadians(lat2);
        double radLon2 = Math.toRadians(lon2);
        return Math.acos(Math.cos(radLon1 - radLon2) * (Math.cos(radLat2) * Math.cos(radLat1))
                + Math.sin(radLat2) * Math.sin(radLat1)) * 6371.01;
    }

    @Override
    public void h() {

    }

    /**
     * Dereferences getActivity(), so it may only be called while the fragment is attached.
     */
    public Avis getAvis() {
        return (Avis) getActivity().getApplication();
    }

    @Override
    public void i() {

    }

    @Override
    public void k() {
        Log.e(TAG, "onRouteCancelled");

        // Only logs and closes the loading dialog, and it skips the dialog when detached.
        if (getActivity() != null)
            ((MapActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void j() {

    }

    @Override
    public void o() {

    }

    @Override
    public void p() {
        Log.e(TAG, "onNewRouteCalculated");
        if (getActivity() == null) return;
        // The panel update is posted to the main looper, so it runs after the synchronous map
        // reset and route drawing that follow.
        new Handler(Looper.getMainLooper()).post(new ShowNavigationInfoTask(this));
        ((MapActivity) getActivity()).resetMap();
        new ArrayList<>();
        // The geometry drawn is taken from the singleton's c(), not from the summary.
        DirectionsRoute currentRoute = com.evtetro.sdk.navigation.a.t().c();
        MapActivity activity = (MapActivity) getActivity();
        getAvis().getELocation().getPoint();
        activity.drawRoute(currentRoute.geometry(), false);
    }

    @Override
    public void w() {

    }

    @Override
    public void c() {
        Log.e(TAG, "onRouteFinished");
    }

}
