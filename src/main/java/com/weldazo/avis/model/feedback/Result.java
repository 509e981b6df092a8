/*
 * Wraps one parsed response body: "queries" becomes a Queries object and "queries_codes" becomes a
 * QueriesCodes object. Either one stays null when its key is missing.
 */
package com.weldazo.avis.model.feedback;

import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("queries")
    private Queries queries;
    @SerializedName("queries_codes")
    private QueriesCodes queriesCodes;

    public Queries getQueries() {
        return queries;
    }

    public QueriesCodes getQueriesCodes() {
        return queriesCodes;
    }

    public void setQueries(Queries queries) {
        this.queries = queries;
    }

    public void setQueriesCodes(QueriesCodes queriesCodes) {
        this.queriesCodes = queriesCodes;
    }
}
