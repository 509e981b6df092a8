package com.weldazo.avis.navigation.model;

import com.google.gson.annotations.b;

import java.util.List;

public class PlaceDetailsResponse {


    @b("version")
    private String version;
    @b("results")
    private List<PlaceDetails> results = null;
    @b("responseCode")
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
