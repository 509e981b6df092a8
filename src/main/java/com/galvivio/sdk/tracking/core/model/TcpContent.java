/*
 * Holds one content string together with a code, an integer type, a long timestamp and an offline
 * flag; every field is final and set only by the constructor, so an instance cannot change after
 * it is built.
 */
package com.galvivio.sdk.tracking.core.model;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings({"WeakerAccess", "unused"})
public class TcpContent {
    private final String content;
    private final String code;
    private final int type;
    private final long timestamp;
    private final boolean isOffline;

    public TcpContent(String content, String code, int type, long timestamp, boolean isOffline) {
        this.content = content;
        this.code = code;
        this.type = type;
        this.timestamp = timestamp;
        this.isOffline = isOffline;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public boolean isOffline() {
        return isOffline;
    }
}
