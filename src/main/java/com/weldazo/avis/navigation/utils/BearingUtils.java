package com.weldazo.avis.navigation.utils;

public final class BearingUtils {

	/**
	 * Rounds the bearing up to the next multiple of 45, at most 315.
	 */
	public static int snapBearing(float bearingBase) {
		// Exact multiples map to themselves. 0 and negative values give 45, 46 gives 90, and
		// anything above 270, including NaN, gives 315.
		if(bearingBase <= 45) {
			return 45;
		} else if(bearingBase <= 90) {
			return 90;
		}else if(bearingBase <= 135) {
			return 135;
		}else if(bearingBase <= 180) {
			return 180;
		}else if(bearingBase <= 225) {
			return 225;
		}else if(bearingBase <= 270) {
			return 270;
		}
		return 315;
	}
	
}
