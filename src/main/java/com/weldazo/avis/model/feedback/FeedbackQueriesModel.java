package com.weldazo.avis.model.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of feedbackQueries: the questions and their codes under "result".
 */
public class FeedbackQueriesModel {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }
}
