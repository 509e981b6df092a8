package com.weldazo.avis.provider.images;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * The primitive era_id marks a required column. The boxed path, time and image status values may
 * be null.
 */
public interface ImagesModel extends BaseModel {

    /**
     * Get the {@code era_id} value.
     */
    long getEraId();

    /**
     * Get the {@code path} value.
     */
    String getPath();

    /**
     * Get the {@code time} value.
     */
    Long getTime();

    /**
     * Get the {@code image_status} value.
     */
    Integer getImageStatus();
}
