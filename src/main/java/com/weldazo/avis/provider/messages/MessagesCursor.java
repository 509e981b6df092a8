/*
 * Reads the current row of a wrapped Cursor by column name through the inherited typed getters.
 * Columns that may be empty come back boxed and can be null. Required columns are unboxed, and a
 * stored NULL raises NullPointerException instead of yielding a default value.
 */
package com.weldazo.avis.provider.messages;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

public class MessagesCursor extends AbstractCursor implements MessagesModel {
    public MessagesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Get the {@code _id} value.
     */
    @Override
    public long getId() {
        // Reads through the nullable getter first, so a NULL can be reported by name instead of
        // failing while unboxing.
        Long res = getLongOrNull(MessagesColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        // Auto-unboxing is safe here because the null case has already thrown.
        return res;
    }

    /**
     * Get the {@code era_id} value.
     *
     */
    @Override
    public Long getEraId() {
        // era_id may be absent, so null is passed through to the caller.
        return getLongOrNull(MessagesColumns.ERA_ID);
    }

    /**
     * Get the {@code sub_number} value.
     *
     */
    @Override
    public Long getSubNumber() {
        return getLongOrNull(MessagesColumns.SUB_NUMBER);
    }

    /**
     * Get the {@code message} value.
     */
    @Override
    public String getMessage() {
        // Required column: an empty value fails at the point of reading.
        String res = getStringOrNull(MessagesColumns.MESSAGE);
        if (res == null)
            throw new NullPointerException("The value of 'message' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code type} value.
     */
    @Override
    public int getType() {
        // type and message_status follow the same pattern, with Integer unboxed to int.
        Integer res = getIntegerOrNull(MessagesColumns.TYPE);
        if (res == null)
            throw new NullPointerException("The value of 'type' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code timestamp} value.
     */
    @Override
    public long getTimestamp() {
        Long res = getLongOrNull(MessagesColumns.TIMESTAMP);
        if (res == null)
            throw new NullPointerException("The value of 'timestamp' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code message_status} value.
     */
    @Override
    public int getMessageStatus() {
        Integer res = getIntegerOrNull(MessagesColumns.MESSAGE_STATUS);
        if (res == null)
            throw new NullPointerException("The value of 'message_status' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
