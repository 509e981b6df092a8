/*
 * Starts guidance toward the destination saved on the application. Either button calls
 * startNavigation, which needs a last known location and uses the h() and i() values of the
 * activity's router as the start LatLng. It shows the loading dialog and passes the directions
 * response, that start point, a destination built from the saved ELocation and a
 * PlannerRouteCallback to the singleton's B.
 */
package com.weldazo.avis.navigation.fragment;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.weldazo.avis.Avis;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.activity.MapActivity;
import com.weldazo.avis.navigation.model.ELocation;

public class NavigationPlannerFragment extends Fragment implements View.OnClickListener {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_planner, container, false);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.navigate_to_fab).setOnClickListener(this);
        view.findViewById(R.id.start_navigation_button).setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void startNavigation() {
        if (getActivity() == null) return;
        PreferenceManager.getDefaultSharedPreferences(((MapActivity) getActivity())).getString("BTST", null);

        // Without a last known location, only a toast is shown.
        if (((MapActivity) getActivity()).getLastKnownLocation() != null) {
            LatLng currentLatLng = null;
            com.evtetro.sdk.navigation.b startPointLatLng = ((MapActivity) getActivity()).createNavigationRouter();
            // A null router leaves currentLatLng null, and it is passed on as null.
            if (startPointLatLng != null) {
                currentLatLng = new LatLng(startPointLatLng.h(), startPointLatLng.i());
            }
            // A null saved ELocation throws inside the argument list after the loading dialog is
            // shown; any exception here is only printed.
            try {
                ELocation location = ((Avis) getActivity().getApplication()).getELocation();
                ((MapActivity) getActivity()).showLoadingDialog();
                com.evtetro.sdk.navigation.a.t()
                        .B(
                                ((MapActivity) getActivity()).getDirectionsResponse(), currentLatLng
                                ,
                                new com.evtetro.sdk.navigation.data.b(location.getLatitude(), location.getLongitude(), location.getPlaceId(), location.getPlaceId()),
                                new PlannerRouteCallback(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else
            Toast.makeText(getActivity(), "Current location is not available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both buttons fall through to the same start action.
            case R.id.navigate_to_fab:
            case R.id.start_navigation_button:
                startNavigation();
                break;
        }
    }


}
