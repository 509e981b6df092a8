/*
 * Reads the device's current default network from ConnectivityManager and copies its type, state
 * and flags into an ActiveNetwork snapshot. onCreate looks up the manager from a Context and must
 * run before getValues, which uses it directly. Each getValues call builds a fresh snapshot, and
 * onDestroy has nothing to release.
 */
package com.weldazo.avis.networkinfo.service.datasources;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class ActiveNetworkInfoDataSource implements NetMonDataSource {
	private static final String TAG = "NetMon/ActiveNetworkInfoDataSource";
	
	

	private ConnectivityManager mConnectivityManager;

	/**
	 * Package-private, so instances can only be made from within this package.
	 */
	ActiveNetworkInfoDataSource() {
	}

	@Override
	public void onCreate(Context context) {
		// Kept for every later getValues call.
		mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public ActiveNetwork getValues() {
		ActiveNetwork activeNetwork = new ActiveNetwork();
		// getActiveNetworkInfo returns null when there is no default network.
		NetworkInfo active = mConnectivityManager.getActiveNetworkInfo();
		if (active==null) {
			// With no default network the snapshot keeps field defaults: null for every string and
			// false for every flag.
			return activeNetwork;
		}
		
		String networkType = active.getTypeName();
		String networkSubType = active.getSubtypeName();
		
		if (!TextUtils.isEmpty(networkSubType)) {
			// For example type MOBILE with subtype LTE becomes MOBILE/LTE; an empty or null
			// subtype leaves just the type name.
			networkType += "/" + networkSubType;
		}
		
		activeNetwork.setNetworkType(networkType);
		activeNetwork.setRoaming(active.isRoaming());
		activeNetwork.setAvailable(active.isAvailable());
		activeNetwork.setConnected(active.isConnected());
		activeNetwork.setFailOver(active.isFailover());
		// Stored as the enum constant's name, for example CONNECTED.
		activeNetwork.setDetailedState(active.getDetailedState().toString());
		activeNetwork.setReason(active.getReason());
		activeNetwork.setExtraInfo(active.getExtraInfo());
		activeNetwork.setActiveNetworkMetered(isActiveNetworkMetered());
		return activeNetwork;
	}
	
	@TargetApi(16) 
	private  boolean isActiveNetworkMetered() {
	    return mConnectivityManager.isActiveNetworkMetered();
	}
	
	/**
	 * Non-static inner class, so each instance holds a reference to the data source that created
	 * it; it only carries the values getValues copies in.
	 */
	public class ActiveNetwork{
		String networkType;
		String detailedState;
		String networkSubType;
		String reason;
		String extraInfo;
		
		boolean isRoaming;
		boolean isAvailable;
		boolean isConnected;
		boolean isFailOver;
		boolean isActiveNetworkMetered;
		
		public String getNetworkType() {
			return networkType;
		}
		public void setNetworkType(String networkType) {
			this.networkType = networkType;
		}
		public String getDetailedState() {
			return detailedState;
		}
		public void setDetailedState(String detailedState) {
			this.detailedState = detailedState;
		}
		public String getNetworkSubType() {
			return networkSubType;
		}
		public void setNetworkSubType(String networkSubType) {
			this.networkSubType = networkSubType;
		}
		public String getReason() {
			return reason;
		}
		public void setReason(String reason) {
			this.reason = reason;
		}
		public String getExtraInfo() {
			return extraInfo;
		}
		public void setExtraInfo(String extraInfo) {
			this.extraInfo = extraInfo;
		}
		public boolean isRoaming() {
			return isRoaming;
		}
		public void setRoaming(boolean isRoaming) {
			this.isRoaming = isRoaming;
		}
		public boolean isAvailable() {
			return isAvailable;
		}
		public void setAvailable(boolean isAvailable) {
			this.isAvailable = isAvailable;
		}
		public boolean isConnected() {
			return isConnected;
		}
		public void setConnected(boolean isConnected) {
			this.isConnected = isConnected;
		}
		public boolean isFailOver() {
			return isFailOver;
		}
		public void setFailOver(boolean isFailOver) {
			this.isFailOver = isFailOver;
		}
		
		public boolean isActiveNetworkMetered() {
			return isActiveNetworkMetered;
		}
		public void setActiveNetworkMetered(boolean isActiveNetworkMetered) {
			this.isActiveNetworkMetered = isActiveNetworkMetered;
		}
		
		
	}
	
	
	
	
}
