/*
 * Dialog button handler that requests location permissions for SplashActivity through
 * PermissionHelper, the same action as mode 0 of SplashLocationClickListener.
 */
package com.weldazo.avis;

import android.content.DialogInterface;

import com.weldazo.avis.util.PermissionHelper;

public final class SplashSettingsClickListener implements DialogInterface.OnClickListener {

	public final SplashActivity activity;

	public SplashSettingsClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean initialized = SplashActivity.initialized;
		this.activity.getClass();
		PermissionHelper.requestLocationPermissions(this.activity);
	}
}
