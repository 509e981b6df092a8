package com.weldazo.avis.provider.signature;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * A model object in the {@code signature} table.
 */
public interface SignatureModel extends BaseModel {

    /**
     * Get the {@code era_id} value.
     * Cannot be {@code null}.
     */

    long getEraId();

    /**
     * Get the {@code path} value.
     * Can be {@code null}.
     */
    String getPath();

    /**
     * Get the {@code time} value.
     * Can be {@code null}.
     */
    Long getTime();

    /**
     * Get the {@code image_status} value.
     * Can be {@code null}.
     */
    Integer getImageStatus();
}
