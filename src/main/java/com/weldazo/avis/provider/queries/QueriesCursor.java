package com.weldazo.avis.provider.queries;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code queries} table.
 */
@SuppressWarnings("ConstantConditions")
public class QueriesCursor extends AbstractCursor implements QueriesModel
{
    /**
     * Every getter reads from the current row of the wrapped cursor.
     */
    public QueriesCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id must not be NULL. A NULL throws with the column name rather than failing on unboxing
        // with no context.
        Long res = getLongOrNull(QueriesColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code queries.ques1} value.
     * Can be {@code null}.
     */
    public String getQues1() {
        // All ten ques columns may be NULL, so each getter returns the stored value as is, null
        // included.
        String res = getStringOrNull(QueriesColumns.QUES1);
        return res;
    }

    /**
     * Get the {@code queries.ques2} value.
     * Can be {@code null}.
     */
    public String getQues2() {
        String res = getStringOrNull(QueriesColumns.QUES2);
        return res;
    }

    /**
     * Get the {@code queries.ques3} value.
     * Can be {@code null}.
     */
    public String getQues3() {
        String res = getStringOrNull(QueriesColumns.QUES3);
        return res;
    }

    /**
     * Get the {@code queries.ques4} value.
     * Can be {@code null}.
     */
    public String getQues4() {
        String res = getStringOrNull(QueriesColumns.QUES4);
        return res;
    }

    /**
     * Get the {@code queries.ques5} value.
     * Can be {@code null}.
     */
    public String getQues5() {
        String res = getStringOrNull(QueriesColumns.QUES5);
        return res;
    }

    /**
     * Get the {@code queries.ques6} value.
     * Can be {@code null}.
     */
    public String getQues6() {
        String res = getStringOrNull(QueriesColumns.QUES6);
        return res;
    }

    /**
     * Get the {@code queries.ques7} value.
     * Can be {@code null}.
     */
    public String getQues7() {
        String res = getStringOrNull(QueriesColumns.QUES7);
        return res;
    }

    /**
     * Get the {@code queries.ques8} value.
     * Can be {@code null}.
     */
    public String getQues8() {
        String res = getStringOrNull(QueriesColumns.QUES8);
        return res;
    }

    /**
     * Get the {@code queries.ques9} value.
     * Can be {@code null}.
     */
    public String getQues9() {
        String res = getStringOrNull(QueriesColumns.QUES9);
        return res;
    }

    /**
     * Get the {@code queries.ques10} value.
     * Can be {@code null}.
     */
    public String getQues10() {
        String res = getStringOrNull(QueriesColumns.QUES10);
        return res;
    }
}
