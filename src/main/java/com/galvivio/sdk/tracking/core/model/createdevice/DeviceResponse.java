/*
 * Maps a device-creation JSON reply onto boxed fields through Gson's @SerializedName keys and
 * exposes getters and setters for them. Because the class has an implicit no-arg constructor, Gson
 * runs the field initializers first and then overwrites only the keys present in the JSON.
 */
package com.galvivio.sdk.tracking.core.model.createdevice;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class DeviceResponse {

    @SerializedName("entityId")
    private Long entityId;

    @SerializedName("key")
    private String key;

    // The chained assignment sets entityId and then mptId to 0L on every construction, so a key
    // missing from the JSON leaves 0L rather than null, while an explicit JSON null still replaces
    // it.
    @SerializedName("mptId")
    private Long mptId = entityId = 0L;
    @SerializedName("imei")
    private String deviceId;

    // Boxed Integer, so an absent polling key leaves null here and callers must check before
    // unboxing.
    @SerializedName("pollingHeartBeats")
    private Integer pollingHeartBeats;

    @SerializedName("pollingMoving")
    private Integer pollingMoving;

    @SerializedName("pollingStopped")
    private Integer pollingStopped;

    @SerializedName("trackingCode")
    private String trackingCode;


    public Long getEntityId() {
        return entityId;
    }

    public String getKey() {
        return key;
    }

    public Long getMptId() {
        return mptId;
    }

    public Integer getPollingHeartBeats() {
        return pollingHeartBeats;
    }

    public Integer getPollingMoving() {
        return pollingMoving;
    }

    public Integer getPollingStopped() {
        return pollingStopped;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMptId(Long mptId) {
        this.mptId = mptId;
    }

    public void setPollingHeartBeats(Integer pollingHeartBeats) {
        this.pollingHeartBeats = pollingHeartBeats;
    }

    public void setPollingMoving(Integer pollingMoving) {
        this.pollingMoving = pollingMoving;
    }

    public void setPollingStopped(Integer pollingStopped) {
        this.pollingStopped = pollingStopped;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }
}
