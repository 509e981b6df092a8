/*
 * Posted by NavigationFragment after a new route is calculated, it shows the guidance panel, hides
 * the re-routing panel and closes the loading dialog, and does nothing once the fragment is
 * detached.
 */
package com.weldazo.avis.navigation.fragment;

import android.view.View;

import com.weldazo.avis.navigation.activity.MapActivity;

final class ShowNavigationInfoTask implements Runnable {
    final NavigationFragment navigationFragment;

    @Override
    public void run() {
        if (navigationFragment.getActivity() == null) return;
        navigationFragment.navigationInfoLayout.setVisibility(View.VISIBLE);
        navigationFragment.reRoutingLayout.setVisibility(View.GONE);
        ((MapActivity) navigationFragment.getActivity()).dismissLoadingDialog();
    }

    ShowNavigationInfoTask(NavigationFragment navigationfragment) {
        navigationFragment = navigationfragment;
    }
}
