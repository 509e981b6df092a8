/*
 * Dialog button handler for SplashActivity whose action is fixed when it is built: mode 0 requests
 * location permissions, and any other mode opens the system location settings screen.
 */
package com.weldazo.avis;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.weldazo.avis.util.PermissionHelper;

public final class SplashLocationClickListener implements DialogInterface.OnClickListener {
	public final int which;
	public final SplashActivity activity;

	public SplashLocationClickListener(SplashActivity activity, int which) {
		this.which = which;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Branches on the which value given to the constructor, not on the button index passed to
		// onClick.
		switch (this.which) {
			case 0: {
				boolean initialized = SplashActivity.initialized;
				activity.getClass();
				PermissionHelper.requestLocationPermissions(activity);
				return;
			}
			default: {
				boolean initialized = SplashActivity.initialized;
				this.activity.getClass();
				this.activity.startActivity(new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS
				));
				return;
			}
		}
	}
}
