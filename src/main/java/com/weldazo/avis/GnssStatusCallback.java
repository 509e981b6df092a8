/*
 * Forwards each GNSS satellite status change to ERAActivity.updateGnssStatus, together with the
 * activity this callback was created for.
 */
package com.weldazo.avis;

import android.location.GnssStatus;

final class GnssStatusCallback extends GnssStatus.Callback {

	final ERAActivity activity;

	GnssStatusCallback(ERAActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSatelliteStatusChanged(GnssStatus status) {
		ERAActivity.updateGnssStatus(activity, status);
	}
}
