package com.weldazo.avis.provider.messages;

import com.weldazo.avis.provider.base.BaseModel;

/**
 * The primitive return types mark the required columns. The boxed Long types for era_id and
 * sub_number mark them as nullable.
 */
public interface MessagesModel extends BaseModel {

    /**
     * Get the {@code
     * era_id} value.
     */
    Long getEraId();

    /**
     * Get the {@code
     * sub_number} value.
     */
    Long getSubNumber();

    /**
     * Get the {@code
     * message} value.
     */
    String getMessage();

    /**
     * Get the {@code
     * type} value.
     */
    int getType();

    /**
     * Get the {@code
     * timestamp} value.
     */
    long getTimestamp();

    /**
     * Get the {@code
     * message_status} value.
     */
    int getMessageStatus();
}
