/*
 * Subclass of d whose e override runs each request on the calling thread.
 */
package com.loopj.android.http;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public final class p extends d {

	public p() {
		super(false, 80, 443);
	}

	@Override
	protected final k e(DefaultHttpClient client, HttpContext context, HttpUriRequest uriRequest, m responseHandler) {
		((f) responseHandler).z(true);
		e runnable = new e(client, context, uriRequest, responseHandler);
		// run is called directly, so e returns only after run returns.
		runnable.run();
		return new k(null);
	}

}
