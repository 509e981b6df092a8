/*
 * Holds four values, a flag, a latest version as a Double, a message and a status, each bound by
 * SerializedName to a fixed key so the Java names can change without affecting the keys. The two
 * numeric fields are boxed, so a key missing from the input leaves them null rather than zero.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

public class CurrentVersion {

    @SerializedName("flag")
    private String flag;
    @SerializedName("latest_version")
    private Double latestVersion;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Integer status;

    public String getFlag() {
        return flag;
    }

    public Double getLatestVersion() {
        return latestVersion;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLatestVersion(Double latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
