package com.weldazo.avis.navigation.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Auto suggest response.
 */
public class AutoSuggestResponse {
    /**
     * The Response code.
     */
    @SerializedName("responseCode")
    private long responseCode;
    /**
     * The Version.
     */
    @SerializedName("version")
    private String version;
    /**
     * The Results.
     */
    @SerializedName("suggestedLocations")
    private List<ELocationNew> results = new ArrayList<>();

    /**
     * Gets response code.
     *
     * @return the response code
     */
    public long getResponseCode() {
        // Read from "responseCode"; stays 0 when the key is absent from the JSON.
        return responseCode;
    }

    /**
     * Gets results.
     *
     * @return the results
     */
    public List<ELocationNew> getResults() {
        // Starts as an empty list, so a response without "suggestedLocations" yields no results
        // rather than null. An explicit JSON null, or setResults(null), replaces it and this then
        // returns null.
        return results;
    }

    /**
     * Gets version.
     *
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets response code.
     *
     * @param responseCode the response code
     */
    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Sets results.
     *
     * @param results the results
     */
    public void setResults(List<ELocationNew> results) {
        this.results = results;
    }

    /**
     * Sets version.
     *
     * @param version the version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
