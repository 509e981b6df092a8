/*
 * Carries one nullable appStatus value; the no-argument constructor leaves it null.
 */
package com.galvivio.sdk.tracking.core.db.vo;

import androidx.annotation.Keep;

@Keep
public class MetaData {

    public Integer appStatus;

    private MetaData(){}
    public MetaData(Integer appStatus) {
        this.appStatus = appStatus;
    }
}
