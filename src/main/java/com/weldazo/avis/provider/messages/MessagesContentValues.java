/*
 * Collects column values for rows of the messages table. Each put method writes one column into
 * the inherited mContentValues and returns this, so calls can be chained. update passes those
 * values, with the selection's clause and arguments, to the content resolver at the messages URI.
 */
package com.weldazo.avis.provider.messages;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code messages} table.
 */
public class MessagesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return MessagesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, MessagesSelection where) {
        // A null selection sends null for both the clause and the arguments, so no filter is
        // applied and every row at the URI is updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Boxed parameter: a null is stored as an SQL NULL, the same result as putEraIdNull.
     */
    public MessagesContentValues putEraId(Long value) {
        mContentValues.put(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesContentValues putEraIdNull() {
        mContentValues.putNull(MessagesColumns.ERA_ID);
        return this;
    }

    /**
     * Also boxed, so a null here stores NULL, as putSubNumberNull does.
     */
    public MessagesContentValues putSubNumber(Long value) {
        mContentValues.put(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesContentValues putSubNumberNull() {
        mContentValues.putNull(MessagesColumns.SUB_NUMBER);
        return this;
    }

    public MessagesContentValues putMessage(String value) {
        // message is rejected when null and has no null setter, matching the cursor's getMessage,
        // which throws on a null message.
        if (value == null) {
            throw new IllegalArgumentException("message must not be null");
        }
        mContentValues.put(MessagesColumns.MESSAGE, value);
        return this;
    }

    /**
     * A primitive int cannot be null; the same holds for timestamp and message_status.
     */
    public MessagesContentValues putType(int value) {
        mContentValues.put(MessagesColumns.TYPE, value);
        return this;
    }

    public MessagesContentValues putTimestamp(long value) {
        mContentValues.put(MessagesColumns.TIMESTAMP, value);
        return this;
    }

    public MessagesContentValues putMessageStatus(int value) {
        mContentValues.put(MessagesColumns.MESSAGE_STATUS, value);
        return this;
    }
}
