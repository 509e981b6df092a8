/*
 * Receives the result of the directions request started by MapActivity.fetchDirections and updates
 * that activity. Both outcomes close the loading dialog and set the activity's directionsResponse
 * field. On success, the first route of a response with routes is drawn with the camera fitted to
 * it, and a non-null response then opens the planner screen. An error or a null response instead
 * leaves the stored response null and shows a short error toast.
 */
package com.weldazo.avis.navigation.activity;

import android.widget.Toast;

import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.navigation.fragment.NavigationPlannerFragment;
import com.weldazo.avis.navigation.model.ELocation;

import java.util.List;

final class DirectionsCallback implements OnResponseCallback {
    final MapActivity activity;
    final ELocation destination;

    @Override
    public final void onError(int code, String message) {
        activity.dismissLoadingDialog();
        activity.directionsResponse = null;
        Toast.makeText(activity, activity.getString( R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object response1) {
        DirectionsResponse response = (DirectionsResponse)response1;
        activity.dismissLoadingDialog();
        activity.directionsResponse = response;
        if (response != null) {
            List<DirectionsRoute> routes = response.routes();
            int i = routes.size();
            if (i > 0) {


                MapActivity activity = this.activity;
                LatLng dest = new LatLng(destination.getLatitude(), destination.getLongitude());
                // Only the first route's encoded geometry is drawn; true makes drawRoute fit the
                // camera to it.
                this.activity.drawRoute(routes.get(0).geometry(), true);
            }

        }

        // A non-null response with zero routes still opens the planner; only a null response
        // reaches the toast.
        if (this.activity.directionsResponse != null) {
            this.activity.showFragment(new NavigationPlannerFragment());
        } else {
            Toast.makeText(activity, activity.getString( R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    DirectionsCallback(MapActivity activity, ELocation destination) {
        this.activity = activity;
        this.destination = destination;
    }
}
