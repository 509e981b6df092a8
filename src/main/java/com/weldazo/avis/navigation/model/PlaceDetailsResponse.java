/*
 * Top-level JSON envelope that Gson fills with a version string, a response code and the list of
 * PlaceDetails results, exposed through plain getters and setters.
 */
package com.weldazo.avis.navigation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceDetailsResponse {


    @SerializedName("version")
    private String version;
    @SerializedName("results")
    private List<PlaceDetails> results = null;
    @SerializedName("responseCode")
    private long responseCode;

    /**
     * No args constructor for use in serialization
     */
    public PlaceDetailsResponse() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<PlaceDetails> getResults() {
        return results;
    }

    public void setResults(List<PlaceDetails> results) {
        this.results = results;
    }

    public long getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

}
