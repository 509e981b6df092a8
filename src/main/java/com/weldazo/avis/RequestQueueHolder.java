/*
 * Holds one process-wide Volley RequestQueue in a static field. initRequestQueue must run first,
 * because getRequestQueue throws IllegalStateException until it has. Calling initRequestQueue
 * again replaces the stored queue.
 */
package com.weldazo.avis;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class RequestQueueHolder {

	private static RequestQueue requestQueue = null;

	static void initRequestQueue(Context context) {
		requestQueue = Volley.newRequestQueue(context);
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		manager.getMemoryClass();
	}

	public static RequestQueue getRequestQueue() {
		if (requestQueue != null) {
			return requestQueue;
		} else {
			throw new IllegalStateException("RequestQueue not initialized");
		}
	}


}
