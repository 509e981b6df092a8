/*
 * Sends stored feedback answers to the server and marks them as sent. uploadPendingFeedback
 * selects the feedback rows with status 3 and calls uploadFeedback for each id. uploadFeedback
 * reads that row and posts its ten answers, remark, contact choice and ERA numbers as form fields.
 * When the JSON reply carries status 200 or 403, the row's status is set to 2, so it no longer
 * matches the pending query. Requests go through SyncHttpClient, which runs the request and its
 * handler on the calling thread, so each upload finishes before the next one starts.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.weldazo.avis.model.Response;
import com.weldazo.avis.provider.feedback.FeedbackColumns;
import com.weldazo.avis.provider.feedback.FeedbackContentValues;
import com.weldazo.avis.provider.feedback.FeedbackCursor;
import com.weldazo.avis.provider.feedback.FeedbackSelection;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedbackUploader {

   /**
    * Used for every content-resolver query and update, including those inside the response
    * handler.
    */
   Context context;

    public FeedbackUploader(Context context) {

        this.context = context;
    }

    /**
     * Synchronized on the uploader, so two threads cannot upload rows through the same instance at
     * once.
     */
    final synchronized void uploadFeedback(long id) {

        // params

        final RequestParams params = new RequestParams();

        // get the feedback
        final FeedbackSelection where = new FeedbackSelection();

        where.id(id);

        FeedbackCursor cursor = where.query(context.getContentResolver());

        try {
            // An id with no row, for example one deleted after the pending query ran, sends
            // nothing.
            if (cursor.getCount() < 1) {
                return;
            }

            cursor.moveToFirst();

            params.put("ans1",cursor.getAns1());
            params.put("ans2",cursor.getAns2());
            params.put("ans3", cursor.getAns3());
            params.put("ans4",cursor.getAns4());
            params.put("ans5", cursor.getAns5());
            params.put("ans6", cursor.getAns6());
            params.put("ans7", cursor.getAns7());
            params.put("ans8", cursor.getAns8());
            params.put("ans9", cursor.getAns9());
            params.put("ans10", cursor.getAns10());

            // An answer of 0 to the first question marks the whole feedback as skipped; the
            // answers are still sent alongside the flag.
            if (cursor.getAns1()==0) {
                params.put("isSkip", true);
            }

            params.put("eraNumber", cursor.getEraEraNumber());
            params.put("subNo", cursor.getEraSubNo());
            params.put("remark", cursor.getRemark());
            params.put("contactCustomer", cursor.getContactCustomer());

            String feedbackUrl = "https://service.example/Fleet/mobile/feedback/";
            // SyncHttpClient makes post block until the handler below has run, so the finally
            // block closes the cursor only after the reply is processed.
            AsyncHttpClient client = new SyncHttpClient();
            client.addHeader("Referer", "http://portal.example");

            Gson gson=new Gson();
            String json=gson.toJson(params);
            client.post(feedbackUrl, params, new JsonHttpResponseHandler() {

                // Called when the request succeeds
                @Override
                public final void onSuccess(int statusCode, Header[] headers,
                                      JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Gson gson=new Gson();
                    Response responseObj=gson.fromJson(response.toString(), Response.class);
                    if (responseObj!=null) {

                        // A reply status of 403 is treated like 200: the row is marked sent either
                        // way and is not retried.
                        if (responseObj.getStatus()==200||responseObj.getStatus()==403) {
                            String message = responseObj.getMessage();
                            FeedbackSelection where = new FeedbackSelection();
                            where.id(id);

                            FeedbackCursor cursor = where.query(context.getContentResolver());
                            cursor.moveToFirst();
                            cursor.close();

                            FeedbackContentValues values = new FeedbackContentValues();
                            // Status 2 takes the row out of the status-3 set that
                            // uploadPendingFeedback selects.
                            values.putFeedbackStatus(2);
                            values.update(context.getContentResolver(), where);
                        }
                    }
                }

                // Called when the request fails
                @Override
                public final void onFailure(int statusCode, Header[] headers,
                                      String response, Throwable throwable) {
                    super.onFailure(statusCode, headers, response, throwable);

                    // A network or HTTP failure leaves the row at status 3, so the next pending
                    // run sends it again.
                    throwable.printStackTrace();
                }

                // Called when the request succeeds
                @Override
                public final void onSuccess(int statusCode, Header[] headers,
                                      JSONArray response) {
                    super.onSuccess(statusCode, headers, response);

                    response.toString();
                }

                // Called when the request fails
                @Override
                public final void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONArray jsonArray) {
                    super.onFailure(statusCode, headers, throwable, jsonArray);

                    throwable.printStackTrace();
                }

                @Override
                public final void onFailure(int statusCode, Header[] headers,
                                      Throwable throwable, JSONObject response) {
                    super.onFailure(statusCode, headers, throwable, response);

                    throwable.printStackTrace();
                }

            });
        } finally {
            cursor.close();
        }
    }

    // upload all the feedbacks that are pending
    public final void uploadPendingFeedback() {

        final FeedbackSelection where = new FeedbackSelection();

        where.feedbackStatus(3);

        FeedbackCursor cursor = where.query(context.getContentResolver(),
                FeedbackColumns.ALL_COLUMNS, null);

       // On an empty result this move just returns false; the count check below keeps the do-while
       // from reading a row that is not there.
       cursor.moveToFirst();

        try {
            // check cursor
            if (cursor.getCount() > 0) {

                        do {
                            long id = cursor.getId();
                            // Each call blocks until its request finishes, so rows are uploaded
                            // one after another.
                            uploadFeedback(id);
                        } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
    }

}
