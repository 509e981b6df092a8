/*
 * Builds column values for the queries table with chained putQues calls. update then applies them,
 * through QueriesColumns.CONTENT_URI, to the rows matching a QueriesSelection. Each of the ten
 * ques columns has two putters: one stores a String, and one stores an explicit NULL. Values
 * accumulate in the inherited mContentValues, so every put made before update is sent in that one
 * call.
 */
package com.weldazo.avis.provider.queries;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code queries} table.
 */
public class QueriesContentValues extends AbstractContentValues
{
    @Override
    public Uri uri() {
        // This returns the same URI as QueriesSelection.baseUri, so updates and selections address
        // the same table.
        return QueriesColumns.CONTENT_URI;
    }

    /** Update row(s) using the values stored by this object and the given selection. */
    public int update(ContentResolver contentResolver, QueriesSelection where) {
        // With a null selection, both the WHERE text and its arguments are null, and the provider
        // gets no row filter. For example, putQues1("yes").update(resolver, new
        // QueriesSelection().id(3)) sends one value together with the WHERE text and arguments
        // that id(3) built.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    public QueriesContentValues putQues1(String value) {
        mContentValues.put(QueriesColumns.QUES1, value);
        return this;
    }

    /**
     * Use this putter to clear a column on purpose; a column never put at all is left out of the
     * update entirely.
     */
    public QueriesContentValues putQues1Null() {
        mContentValues.putNull(QueriesColumns.QUES1);
        return this;
    }

    public QueriesContentValues putQues2(String value) {
        mContentValues.put(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesContentValues putQues2Null() {
        mContentValues.putNull(QueriesColumns.QUES2);
        return this;
    }

    public QueriesContentValues putQues3(String value) {
        mContentValues.put(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesContentValues putQues3Null() {
        mContentValues.putNull(QueriesColumns.QUES3);
        return this;
    }

    public QueriesContentValues putQues4(String value) {
        mContentValues.put(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesContentValues putQues4Null() {
        mContentValues.putNull(QueriesColumns.QUES4);
        return this;
    }

    /**
     * From ques5 on, the putter pairs follow the same pattern as ques1, each keyed by its own
     * QueriesColumns constant.
     */
    public QueriesContentValues putQues5(String value) {
        mContentValues.put(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesContentValues putQues5Null() {
        mContentValues.putNull(QueriesColumns.QUES5);
        return this;
    }

    public QueriesContentValues putQues6(String value) {
        mContentValues.put(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesContentValues putQues6Null() {
        mContentValues.putNull(QueriesColumns.QUES6);
        return this;
    }

    public QueriesContentValues putQues7(String value) {
        mContentValues.put(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesContentValues putQues7Null() {
        mContentValues.putNull(QueriesColumns.QUES7);
        return this;
    }

    public QueriesContentValues putQues8(String value) {
        mContentValues.put(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesContentValues putQues8Null() {
        mContentValues.putNull(QueriesColumns.QUES8);
        return this;
    }

    public QueriesContentValues putQues9(String value) {
        mContentValues.put(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesContentValues putQues9Null() {
        mContentValues.putNull(QueriesColumns.QUES9);
        return this;
    }

    public QueriesContentValues putQues10(String value) {
        mContentValues.put(QueriesColumns.QUES10, value);
        return this;
    }

    /**
     * This is the last NULL putter, and it clears ques10.
     */
    public QueriesContentValues putQues10Null() {
        mContentValues.putNull(QueriesColumns.QUES10);
        return this;
    }
}
