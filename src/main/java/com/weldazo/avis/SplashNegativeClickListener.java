/*
 * Dialog button handler that requests the storage permission for SplashActivity through
 * PermissionHelper whenever a button it is attached to is pressed.
 */
package com.weldazo.avis;

import android.content.DialogInterface;

import com.weldazo.avis.util.PermissionHelper;

public final class SplashNegativeClickListener implements DialogInterface.OnClickListener {
	public final SplashActivity activity;

	public SplashNegativeClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean initialized = SplashActivity.initialized;
		this.activity.getClass();
		PermissionHelper.requestStoragePermission(this.activity);
	}
}
