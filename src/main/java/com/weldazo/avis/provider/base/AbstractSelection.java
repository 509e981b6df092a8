package com.weldazo.avis.provider.base;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base of the typed selections: builds a WHERE clause with {@code ?} arguments.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private static final String EQ = "=?";
    private static final String PAREN_OPEN = "(";
    private static final String PAREN_CLOSE = ")";
    private static final String AND = " AND ";
    private static final String OR = " OR ";
    private static final String IS_NULL = " IS NULL";
    private static final String IS_NOT_NULL = " IS NOT NULL";
    private static final String IN = " IN (";
    private static final String NOT_IN = " NOT IN (";
    private static final String COMMA = ",";
    private static final String GT = ">?";
    private static final String LT = "<?";
    private static final String GT_EQ = ">=?";
    private static final String LT_EQ = "<=?";
    private static final String NOT_EQ = "<>?";
    private static final String LIKE = " LIKE ?";
    private static final String CONTAINS = " LIKE '%' || ? || '%'";
    private static final String STARTS = " LIKE ? || '%'";
    private static final String ENDS = " LIKE '%' || ?";

    private final StringBuilder mSelection = new StringBuilder();
    private final List<String> mSelectionArgs = new ArrayList<>(5);

    protected abstract Uri baseUri();

    protected Uri uri() {
        return baseUri();
    }

    protected void addEquals(String column, Object[] value) {
        addValues(column, value, IS_NULL, EQ, IN);
    }

    protected void addNotEquals(String column, Object[] value) {
        addValues(column, value, IS_NOT_NULL, NOT_EQ, NOT_IN);
    }

    /** column IS [NOT] NULL for no value, column =? / <>? for one, column [NOT] IN (?,..) for several. */
    private void addValues(String column, Object[] value, String nullOperator, String oneOperator, String inOperator) {
        mSelection.append(column);
        if (value == null || value.length == 0 || value[0] == null) {
            mSelection.append(nullOperator);
        } else if (value.length > 1) {
            mSelection.append(inOperator);
            for (int i = 0; i < value.length; i++) {
                mSelection.append("?");
                if (i < value.length - 1) mSelection.append(COMMA);
                mSelectionArgs.add(valueOf(value[i]));
            }
            mSelection.append(PAREN_CLOSE);
        } else {
            mSelection.append(oneOperator);
            mSelectionArgs.add(valueOf(value[0]));
        }
    }

    protected void addLike(String column, String[] values) {
        addLikeClause(column, values, LIKE);
    }

    protected void addContains(String column, String[] values) {
        addLikeClause(column, values, CONTAINS);
    }

    protected void addStartsWith(String column, String[] values) {
        addLikeClause(column, values, STARTS);
    }

    protected void addEndsWith(String column, String[] values) {
        addLikeClause(column, values, ENDS);
    }

    private void addLikeClause(String column, String[] values, String operator) {
        mSelection.append(PAREN_OPEN);
        for (int i = 0; i < values.length; i++) {
            mSelection.append(column).append(operator);
            mSelectionArgs.add(values[i]);
            if (i < values.length - 1) mSelection.append(OR);
        }
        mSelection.append(PAREN_CLOSE);
    }

    protected void addGreaterThan(String column, Object value) {
        addComparison(column, GT, value);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addComparison(column, GT_EQ, value);
    }

    protected void addLessThan(String column, Object value) {
        addComparison(column, LT, value);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addComparison(column, LT_EQ, value);
    }

    private void addComparison(String column, String operator, Object value) {
        mSelection.append(column).append(operator);
        mSelectionArgs.add(valueOf(value));
    }

    private String valueOf(Object obj) {
        if (obj instanceof Date) return String.valueOf(((Date) obj).getTime());
        if (obj instanceof Boolean) return (Boolean) obj ? "1" : "0";
        if (obj instanceof Enum) return String.valueOf(((Enum<?>) obj).ordinal());
        return String.valueOf(obj);
    }

    protected Object[] toObjectArray(int... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) res[i] = array[i];
        return res;
    }

    @SuppressWarnings("unchecked")
    public T and() {
        mSelection.append(AND);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T or() {
        mSelection.append(OR);
        return (T) this;
    }

    /** The WHERE clause, or null when no filter was added (all rows). */
    public String sel() {
        return mSelection.length() == 0 ? null : mSelection.toString();
    }

    /** The clause's arguments, or null when it has none. */
    public String[] args() {
        return mSelectionArgs.isEmpty() ? null : mSelectionArgs.toArray(new String[0]);
    }

    public int delete(ContentResolver contentResolver) {
        return contentResolver.delete(uri(), sel(), args());
    }
}
