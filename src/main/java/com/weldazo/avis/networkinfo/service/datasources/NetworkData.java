package com.weldazo.avis.networkinfo.service.datasources;

/**
 * The values read by NetMonDataSources: the active network.
 */
public class NetworkData {
	private final ActiveNetworkInfoDataSource.ActiveNetwork activeNetwork;

	NetworkData(ActiveNetworkInfoDataSource.ActiveNetwork activeNetwork) {
		this.activeNetwork = activeNetwork;
	}

	public ActiveNetworkInfoDataSource.ActiveNetwork getActiveNetwork() {
		return activeNetwork;
	}
}
