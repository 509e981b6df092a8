/*
 * Runs once the mobile number dialog reports success: SplashActivity first handles the verified
 * state, then registers the device.
 */
package com.weldazo.avis;

import com.weldazo.avis.fragments.VerifyMobileDialogFragment;

final class SplashResumeCallback implements VerifyMobileDialogFragment.VerifiedListener {

	final SplashActivity activity;

	SplashResumeCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVerified() {
		activity.handleMobileVerified();
		activity.registerDevice();
	}
}
