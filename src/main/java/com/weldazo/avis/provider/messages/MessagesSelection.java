package com.weldazo.avis.provider.messages;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code messages} table.
 */
public class MessagesSelection extends AbstractSelection<MessagesSelection> {
    @Override
    protected Uri baseUri() {
        return MessagesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is
     *                        discouraged to prevent reading data from storage that isn't going to be used.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY
     *                        itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code MessagesCursor} object, which is positioned before the first entry, or null.
     */
    public MessagesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query can return null, for example when the provider cannot be reached.
        // That null is passed on rather than wrapped, so callers must check for it.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new MessagesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is
     *                        discouraged to prevent reading data from storage that isn't going to be used.
     * @return A {@code MessagesCursor} object, which is positioned before the first entry, or null.
     * See {@link #query(ContentResolver, String[], String)}.
     */
    public MessagesCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sortOrder is passed through, leaving the row order to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code MessagesCursor} object, which is positioned before the first entry, or null.
     * See {@link #query(ContentResolver, String[], String)}.
     */
    public MessagesCursor query(ContentResolver contentResolver) {
        // A null projection requests every column, as described on the three-argument query.
        return query(contentResolver, null, null);
    }

    /**
     * Every filter returns this, so calls chain, for example new
     * MessagesSelection().eraId(5L).type(1).query(resolver).
     */
    public MessagesSelection id(long... value) {
        // This is the only filter qualified with the table name. The others use bare column names.
        // The primitive varargs go through toObjectArray before addEquals.
        addEquals("messages." + MessagesColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * eraId and subNumber take boxed varargs because their columns are nullable. The range filters
     * for the same columns take a single primitive.
     */
    public MessagesSelection eraId(Long... value) {
        addEquals(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesSelection eraIdNot(Long... value) {
        addNotEquals(MessagesColumns.ERA_ID, value);
        return this;
    }

    /**
     * The range filters take exactly one value, unlike the equality filters, which accept several.
     */
    public MessagesSelection eraIdGt(long value) {
        addGreaterThan(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesSelection eraIdLt(long value) {
        addLessThan(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesSelection eraIdLtEq(long value) {
        addLessThanOrEquals(MessagesColumns.ERA_ID, value);
        return this;
    }

    public MessagesSelection subNumber(Long... value) {
        addEquals(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesSelection subNumberNot(Long... value) {
        addNotEquals(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesSelection subNumberGt(long value) {
        addGreaterThan(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesSelection subNumberGtEq(long value) {
        addGreaterThanOrEquals(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesSelection subNumberLt(long value) {
        addLessThan(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    public MessagesSelection subNumberLtEq(long value) {
        addLessThanOrEquals(MessagesColumns.SUB_NUMBER, value);
        return this;
    }

    /**
     * message filters take strings directly, so no toObjectArray step is needed.
     */
    public MessagesSelection message(String... value) {
        addEquals(MessagesColumns.MESSAGE, value);
        return this;
    }

    public MessagesSelection messageNot(String... value) {
        addNotEquals(MessagesColumns.MESSAGE, value);
        return this;
    }

    public MessagesSelection messageLike(String... value) {
        addLike(MessagesColumns.MESSAGE, value);
        return this;
    }

    public MessagesSelection messageContains(String... value) {
        addContains(MessagesColumns.MESSAGE, value);
        return this;
    }

    public MessagesSelection messageStartsWith(String... value) {
        addStartsWith(MessagesColumns.MESSAGE, value);
        return this;
    }

    public MessagesSelection messageEndsWith(String... value) {
        addEndsWith(MessagesColumns.MESSAGE, value);
        return this;
    }

    /**
     * type, timestamp and messageStatus take primitive varargs, like id, and are boxed through
     * toObjectArray before being added.
     */
    public MessagesSelection type(int... value) {
        addEquals(MessagesColumns.TYPE, toObjectArray(value));
        return this;
    }

    public MessagesSelection typeNot(int... value) {
        addNotEquals(MessagesColumns.TYPE, toObjectArray(value));
        return this;
    }

    public MessagesSelection typeGt(int value) {
        addGreaterThan(MessagesColumns.TYPE, value);
        return this;
    }

    public MessagesSelection typeGtEq(int value) {
        addGreaterThanOrEquals(MessagesColumns.TYPE, value);
        return this;
    }

    public MessagesSelection typeLt(int value) {
        addLessThan(MessagesColumns.TYPE, value);
        return this;
    }

    public MessagesSelection typeLtEq(int value) {
        addLessThanOrEquals(MessagesColumns.TYPE, value);
        return this;
    }

    public MessagesSelection timestamp(long... value) {
        addEquals(MessagesColumns.TIMESTAMP, toObjectArray(value));
        return this;
    }

    public MessagesSelection timestampNot(long... value) {
        addNotEquals(MessagesColumns.TIMESTAMP, toObjectArray(value));
        return this;
    }

    public MessagesSelection timestampGt(long value) {
        addGreaterThan(MessagesColumns.TIMESTAMP, value);
        return this;
    }

    public MessagesSelection timestampGtEq(long value) {
        addGreaterThanOrEquals(MessagesColumns.TIMESTAMP, value);
        return this;
    }

    public MessagesSelection timestampLt(long value) {
        addLessThan(MessagesColumns.TIMESTAMP, value);
        return this;
    }

    public MessagesSelection timestampLtEq(long value) {
        addLessThanOrEquals(MessagesColumns.TIMESTAMP, value);
        return this;
    }

    public MessagesSelection messageStatus(int... value) {
        addEquals(MessagesColumns.MESSAGE_STATUS, toObjectArray(value));
        return this;
    }

    public MessagesSelection messageStatusNot(int... value) {
        addNotEquals(MessagesColumns.MESSAGE_STATUS, toObjectArray(value));
        return this;
    }

    public MessagesSelection messageStatusGt(int value) {
        addGreaterThan(MessagesColumns.MESSAGE_STATUS, value);
        return this;
    }

    public MessagesSelection messageStatusGtEq(int value) {
        addGreaterThanOrEquals(MessagesColumns.MESSAGE_STATUS, value);
        return this;
    }

    public MessagesSelection messageStatusLt(int value) {
        addLessThan(MessagesColumns.MESSAGE_STATUS, value);
        return this;
    }

    public MessagesSelection messageStatusLtEq(int value) {
        addLessThanOrEquals(MessagesColumns.MESSAGE_STATUS, value);
        return this;
    }
}
