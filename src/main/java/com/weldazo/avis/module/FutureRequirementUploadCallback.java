/*
 * Handles the server reply for one future-requirement upload. It keeps the uploader, used only to
 * reach its context, and the id of the row that was sent. A JSON object reply with status 200 or
 * 403 sets that row's status to 2. Failures are only printed and leave the status unchanged, so
 * the next pending run picks the row up again.
 */
package com.weldazo.avis.module;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.weldazo.avis.model.Response;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementContentValues;
import com.weldazo.avis.provider.futurerequirement.FutureRequirementSelection;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class FutureRequirementUploadCallback extends JsonHttpResponseHandler {

    /**
     * Its context is read in onSuccess to update the provider row.
     */
    final FutureRequirementUploader owner;

    /**
     * Id of the row whose status is updated on success, fixed when the upload is started.
     */
    final long futureRequirementId;

    FutureRequirementUploadCallback(FutureRequirementUploader owner,
                                    long futureRequirementId) {
        this.owner = owner;

        this.futureRequirementId = futureRequirementId;
    }

    // Called when the request succeeds
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        response.toString();

        Gson gson=new Gson();
        Response responseObj=gson.fromJson(response.toString(), Response.class);
        if (responseObj!=null) {

            // A status of 403 is handled like 200, so the row is marked done and is not sent
            // again.
            if (responseObj.getStatus()==200||responseObj.getStatus()==403) {
                FutureRequirementContentValues values = new FutureRequirementContentValues();
                FutureRequirementSelection where = new FutureRequirementSelection();
                where.id(futureRequirementId);

                values.putFutureRequirementStatusFR(2);
                values.update(owner.context.getContentResolver(), where);
            }
        }
    }

    // Called when the request fails
    @Override
    public final void onFailure(int statusCode, Header[] headers, String response,
                          Throwable throwable) {
        super.onFailure(statusCode, headers, response, throwable);

        throwable.printStackTrace();
    }

    // Called when the request succeeds
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);

        String message = response.toString();

    }

}
