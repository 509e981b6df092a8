/*
 * Reports a failed version request by posting ProgressUpdate(-1, false, true), the same event sent
 * when parsing fails.
 */
package com.weldazo.avis.util;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldazo.avis.model.ProgressUpdate;

final class UpdateErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressUpdate(-1, false, true));
    }
}
