package com.weldazo.avis.provider.statusupdate;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * A model object in the {@code status_update} table.
 */
public interface StatusUpdateModel extends BaseModel {

    /**
     * Get the {@code era_id} value.
     * Cannot be {@code null}.
     */
     long getEraId();

    /**
     * Get the {@code secondary_status_to} value.
     * Can be {@code null}.
     */
     Integer getSecondaryStatusTo();

    /**
     * Get the {@code time} value.
     * Can be {@code null}.
     */
     Long getTime();

    /**
     * Get the {@code latitude} value.
     * Can be {@code null}.
     */
     String getLatitude();

    /**
     * Get the {@code longitude} value.
     * Can be {@code null}.
     */
     String getLongitude();

    /**
     * Get the {@code status_update_status} value.
     * Can be {@code null}.
     */
     Integer getStatusUpdateStatus();
}
