/*
 * Collects an origin and a destination and asks MapActivity to fetch directions between them.
 * Tapping either field opens an AutoSearchFragment with a request code: 0 for the origin and
 * searchRequestCode (1) for the destination. The result returns through onSearchresult, which
 * stores it and, once a destination exists, passes marker options and a camera update for that
 * point to the activity's map. When no origin has been chosen, the last known location is used as
 * the origin. Start navigation saves the destination on the application before fetching
 * directions.
 */
package com.weldazo.avis.navigation.fragment;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.navigation.listener.AutoSearchListener;
import com.weldazo.avis.navigation.model.ELocation;

public class NavigationHomeFragment extends Fragment implements View.OnClickListener, AutoSearchListener {

    /**
     * Kept on the fragment rather than the views, so onViewCreated can refill the text fields
     * after the view is recreated.
     */
    private ELocation destinationLocation;
    private ELocation originLocation;
    private TextView fromView, toView;
    int searchRequestCode = 0x01;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_home, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fromView = view.findViewById(R.id.from_textview);
        toView = view.findViewById(R.id.to_textview);
        view.findViewById(R.id.start_navigation_button).setOnClickListener(this);
        fromView.setOnClickListener(this);
        toView.setOnClickListener(this);
        // An existing origin is shown again; otherwise the activity's last known location becomes
        // the origin, if there is one.
        if (originLocation != null) {
            if (!originLocation.isCurrentLocation()) {
                fromView.setText(originLocation.getAddr());
            } else fromView.setText("Current Location");
        } else {
            if (getActivity() != null && ((MapActivity) getActivity()).getLastKnownLocation() != null)
                useCurrentLocation(((MapActivity) getActivity()).getLastKnownLocation());
        }
        if (destinationLocation != null)
            toView.setText(destinationLocation.getAddr());
    }

    /**
     * Fills the origin only when none exists, so a searched origin is never replaced. A null
     * location stores "0" for both coordinates, with Y holding latitude and X longitude.
     */
    public void useCurrentLocation(Location location) {
        if (originLocation == null) {
            ELocation eLocation = new ELocation();
            eLocation.setCurrentLocation(true);
            eLocation.setY(location != null ? location.getLatitude() + "" : "0");
            eLocation.setX(location != null ? location.getLongitude() + "" : "0");
            originLocation = eLocation;
            fromView.setText("Current Location");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.from_textview:
                AutoSearchFragment fragment = AutoSearchFragment.newInstance(this, 0);
                if (getActivity() != null)
                    ((MapActivity) getActivity()).showFragment(fragment);
                break;
            case R.id.to_textview:
                AutoSearchFragment autoSearchFragment = AutoSearchFragment.newInstance(this, searchRequestCode);
                if (getActivity() != null)
                    ((MapActivity) getActivity()).showFragment(autoSearchFragment);
                break;
            case R.id.start_navigation_button:
                ELocation oland = new ELocation();
                oland.setX("77.2502");
                oland.setY("28.5503");

                // Without both endpoints or an attached activity, the tap does nothing.
                if (originLocation != null && destinationLocation != null && getActivity() != null) {
                    // NavigationPlannerFragment later reads this saved destination through
                    // getELocation.
                    getAvis().setELocation(destinationLocation);
                    ((MapActivity) getActivity()).fetchDirections(originLocation, destinationLocation);
                }
                break;
        }
    }

    @Override
    public void onSearchresult(ELocation eLoc, int requestCode) {

        // A null result or an unknown request code leaves both locations unchanged, but the map
        // step below still runs for any destination already set.
        if (eLoc != null) {
            if (requestCode == 0x00)
                this.originLocation = eLoc;
            else if (requestCode == searchRequestCode)
                this.destinationLocation = eLoc;
        }

        // The same destination LatLng feeds both the marker options and the camera update, built
        // with 12.0 and 300.
        if (destinationLocation != null && getActivity() != null) {
            ((MapActivity) getActivity()).evtetroMap.a(new MarkerOptions().b(new LatLng(destinationLocation.getLatitude(), destinationLocation.getLongitude())));
            ((MapActivity) getActivity()).evtetroMap.k(com.evtetro.sdk.maps.camera.b.e(new LatLng(destinationLocation.getLatitude(), destinationLocation.getLongitude()), 12.0), 300, null);
        }
    }

    private Avis getAvis() {
        return ((Avis) getActivity().getApplication());
    }

}
