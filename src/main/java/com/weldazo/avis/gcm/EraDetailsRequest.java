/*
 * Volley POST that sends a push message's ERA number and sub number as form fields to the
 * ERA-details endpoint. It hands the response body as a string to its listener, or the failure to
 * its error listener. GcmIntentService passes one RequestFuture as both.
 */
package com.weldazo.avis.gcm;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.weldazo.avis.model.PushMessage;

import java.util.HashMap;
import java.util.Map;

final class EraDetailsRequest extends StringRequest {
    final PushMessage message;

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("eraNumber", message.getEraNumber() + "");
        params.put("subNo", message.getSubNo() + "");

        return params;
    }

    EraDetailsRequest(Response.Listener<String> listener,
                      Response.ErrorListener errorListener, PushMessage message) {
        super(Method.POST, "https://fleet.example/Fleet/mobile/eraDetails/", listener, errorListener);
        this.message = message;
    }

    @Override
    public final Map<String, String> getHeaders() {
        final Map<String, String> params = new HashMap<String, String>();
        return params;
    }
}
