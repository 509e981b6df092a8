package com.weldazo.avis.networkinfo.service.datasources;

import android.content.Context;

/**
 * Reads the data sources the status dialog shows. Only the active network is read: the cell
 * location source needs a location permission and is not used here. onCreate must run before
 * getValues.
 */
public class NetMonDataSources implements NetMonDataSource {
	private final ActiveNetworkInfoDataSource activeNetworkSource = new ActiveNetworkInfoDataSource();

	public NetMonDataSources() {
	}

	@Override
	public void onCreate(Context context) {
		activeNetworkSource.onCreate(context);
	}

	@Override
	public void onDestroy() {
		activeNetworkSource.onDestroy();
	}

	@Override
	public NetworkData getValues() {
		return new NetworkData(activeNetworkSource.getValues());
	}
}
