/*
 * Dialog button handler that requests the phone state permission for SplashActivity through
 * PermissionHelper, ignoring which button was pressed.
 */
package com.weldazo.avis;

import android.content.DialogInterface;

import com.weldazo.avis.util.PermissionHelper;

public final class SplashRetryClickListener implements DialogInterface.OnClickListener {

	public final SplashActivity activity;

	public SplashRetryClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean initialized = SplashActivity.initialized;
		this.activity.getClass();
		PermissionHelper.requestPhoneStatePermission(this.activity);
	}
}
