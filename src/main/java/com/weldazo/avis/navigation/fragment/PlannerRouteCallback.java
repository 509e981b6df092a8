/*
 * Receives the result of the planner's route request and keeps the planner fragment to reach its
 * activity. On failure, a closes the loading dialog, prints any throwable and toasts the message;
 * onSuccess closes the dialog and shows a new NavigationFragment. Both return early once the
 * fragment is detached.
 */
package com.weldazo.avis.navigation.fragment;

import android.widget.Toast;

import com.weldazo.avis.navigation.activity.MapActivity;

final class PlannerRouteCallback implements com.evtetro.sdk.navigation.iface.f {
    final NavigationPlannerFragment plannerFragment;

    @Override
    public void a(String message, Throwable throwable) {
        if (plannerFragment.getActivity() == null) return;
        ((MapActivity) plannerFragment.getActivity()).dismissLoadingDialog();
        if (throwable != null)
            throwable.printStackTrace();
        Toast.makeText(plannerFragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        if (plannerFragment.getActivity() == null) return;
        ((MapActivity) plannerFragment.getActivity()).dismissLoadingDialog();
        ((MapActivity) plannerFragment.getActivity()).showFragment(new NavigationFragment());
    }


    PlannerRouteCallback(NavigationPlannerFragment navigationplannerfragment) {
        plannerFragment = navigationplannerfragment;
    }
}
