/*
 * Downloads the feedback questions and keeps one copy of them in the queries table. fetchQueries
 * enqueues an asynchronous Retrofit call. A 200 reply that contains the question set replaces the
 * table's contents with a single row of ten questions. Any other reply, or a failed call, hands
 * over to AppUtils.scheduleFeedbackQuestion instead.
 */
package com.weldazo.avis.module;

import android.content.Context;

import com.weldazo.avis.api.ApiClient;
import com.weldazo.avis.model.feedback.FeedbackQueriesModel;
import com.weldazo.avis.model.feedback.Queries;
import com.weldazo.avis.provider.queries.QueriesContentValues;
import com.weldazo.avis.provider.queries.QueriesSelection;
import com.weldazo.avis.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QueriesFetcher {

   Context context;

    /**
     * The context is kept for the content-resolver calls made later inside the Retrofit callback.
     */
    public QueriesFetcher(Context context) {

        this.context = context;
    }

    public final void fetchQueries() {

        Call<FeedbackQueriesModel> model = ApiClient.getApiService().getFeedbackQueries("http://portal.example");
        model.enqueue(new Callback<FeedbackQueriesModel>() {


            @Override
            public final void onResponse(Call<FeedbackQueriesModel> call, Response<FeedbackQueriesModel> response) {
                // Each link from body to result to queries is checked for null, so a 200 reply
                // with any part missing takes the else branch and leaves the table as it was.
                if (response.code() == 200 && response.body() != null && response.body().getResult()!=null && response.body().getResult().getQueries()!=null) {

                    /* delete previous entries in the table */
                    new QueriesSelection().delete(context.getContentResolver());

                    Queries queries = response.body().getResult().getQueries();


                    /* add it in the table */

                    QueriesContentValues values = new QueriesContentValues();

                    values.putQues1(queries.getQues1());

                    values.putQues2(queries.getQues2());

                    values.putQues3(queries.getQues3());

                    values.putQues4(queries.getQues4());

                    values.putQues5(queries.getQues5());

                    values.putQues6(queries.getQues6());

                    values.putQues7(queries.getQues7());


                    values.putQues8(queries.getQues8());

                    values.putQues9(queries.getQues9());

                    values.putQues10(queries.getQues10());



                    // Inserted after the delete above, so the table ends up holding just this one
                    // row of questions.
                    values.insert(context.getContentResolver());
                } else {
                    AppUtils.scheduleFeedbackQuestion(context);
                }

            }

            // A network or conversion failure takes the same path as an unusable reply.
            @Override
            public final void onFailure(Call<FeedbackQueriesModel> call, Throwable t) {
                AppUtils.scheduleFeedbackQuestion(context);
            }
        });

    }


}
