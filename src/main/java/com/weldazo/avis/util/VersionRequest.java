package com.weldazo.avis.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GETs the version file of the latest APK and hands its body (JSON {"version": versionCode}) to
 * the listener as a string.
 */
final class VersionRequest extends StringRequest {

    static final String VERSION_URL = "https://app.example/apk/version.json";

    VersionRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, VERSION_URL, listener, errorListener);
        // The version file must be read fresh on every check.
        setShouldCache(false);
    }
}
