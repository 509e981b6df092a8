/*
 * Contract for data sources: set up from a Context, report a snapshot, tear down.
 */
package com.weldazo.avis.networkinfo.service.datasources;

import android.content.Context;

interface NetMonDataSource {
	void onCreate(Context context);
	void onDestroy();
	Object getValues();
}
