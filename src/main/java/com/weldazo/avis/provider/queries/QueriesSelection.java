/*
 * Builds a filter over the queries table by chaining column methods, then runs it through a
 * ContentResolver and wraps the result in a QueriesCursor. Each filter method hands its column
 * name and values to an add method inherited from AbstractSelection and returns this, so calls
 * chain. The three query overloads all end in the one taking a projection and a sort order. That
 * method reads sel() and args() when it runs, so every filter must be added before query is
 * called. QueriesContentValues.update reads sel() and args() from the same object in the same way.
 */
package com.weldazo.avis.provider.queries;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code queries} table.
 */
public class QueriesSelection extends AbstractSelection<QueriesSelection> {
    @Override
    protected Uri baseUri() {
        // query below gets its URI from the inherited uri(), not from this method directly.
        return QueriesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code QueriesCursor} object, which is positioned before the first entry, or null.
     */
    public QueriesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver receives the table URI, the caller's projection and sort order, and the
        // WHERE text and arguments built so far.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null cursor from the resolver is returned as null rather than wrapped, so callers must
        // check for null before reading.
        if (cursor == null) return null;
        return new QueriesCursor(cursor);
    }
    
    /** 
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
	 * @return A {@code QueriesCursor} object, which is positioned before the first entry, or null.
     */
    public QueriesCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }


    /** 
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code QueriesCursor} object, which is positioned before the first entry, or null.
     */
    public QueriesCursor query(ContentResolver contentResolver) {
        // Both shorter overloads end in the three-argument query, so the null-cursor rule applies
        // to them as well.
        return query(contentResolver, null, null);
    }

    public QueriesSelection id(long... value) {
        // The id filter uses the table-qualified name "queries._id", while every ques filter below
        // passes the bare column name. The long varargs go through toObjectArray before reaching
        // addEquals, which the String filters call directly.
        addEquals("queries." + QueriesColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * ques1 starts the pattern used for all ten columns: the plain method calls addEquals, and the
     * Not, Like, Contains, StartsWith and EndsWith variants call the matching add methods. For
     * example, new QueriesSelection().ques1("yes").ques2Not("no").query(resolver) adds two
     * conditions before the query reads them.
     */
    public QueriesSelection ques1(String... value) {
        addEquals(QueriesColumns.QUES1, value);
        return this;
    }

    public QueriesSelection ques1Not(String... value) {
        addNotEquals(QueriesColumns.QUES1, value);
        return this;
    }

    /**
     * The Like variant passes its values to addLike as given, while Contains, StartsWith and
     * EndsWith each go through their own add method.
     */
    public QueriesSelection ques1Like(String... value) {
        addLike(QueriesColumns.QUES1, value);
        return this;
    }

    public QueriesSelection ques1Contains(String... value) {
        addContains(QueriesColumns.QUES1, value);
        return this;
    }

    public QueriesSelection ques1StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES1, value);
        return this;
    }

    public QueriesSelection ques1EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES1, value);
        return this;
    }

    /**
     * ques2 gets the same six filter shapes, bound to QueriesColumns.QUES2.
     */
    public QueriesSelection ques2(String... value) {
        addEquals(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques2Not(String... value) {
        addNotEquals(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques2Like(String... value) {
        addLike(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques2Contains(String... value) {
        addContains(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques2StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques2EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES2, value);
        return this;
    }

    public QueriesSelection ques3(String... value) {
        addEquals(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesSelection ques3Not(String... value) {
        addNotEquals(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesSelection ques3Like(String... value) {
        addLike(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesSelection ques3Contains(String... value) {
        addContains(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesSelection ques3StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES3, value);
        return this;
    }

    public QueriesSelection ques3EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES3, value);
        return this;
    }

    /**
     * ques4 filters follow the same mapping; only the column constant changes.
     */
    public QueriesSelection ques4(String... value) {
        addEquals(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques4Not(String... value) {
        addNotEquals(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques4Like(String... value) {
        addLike(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques4Contains(String... value) {
        addContains(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques4StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques4EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES4, value);
        return this;
    }

    public QueriesSelection ques5(String... value) {
        addEquals(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesSelection ques5Not(String... value) {
        addNotEquals(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesSelection ques5Like(String... value) {
        addLike(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesSelection ques5Contains(String... value) {
        addContains(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesSelection ques5StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES5, value);
        return this;
    }

    public QueriesSelection ques5EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES5, value);
        return this;
    }

    /**
     * ques6 filters follow the same mapping, bound to QueriesColumns.QUES6.
     */
    public QueriesSelection ques6(String... value) {
        addEquals(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques6Not(String... value) {
        addNotEquals(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques6Like(String... value) {
        addLike(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques6Contains(String... value) {
        addContains(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques6StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques6EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES6, value);
        return this;
    }

    public QueriesSelection ques7(String... value) {
        addEquals(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesSelection ques7Not(String... value) {
        addNotEquals(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesSelection ques7Like(String... value) {
        addLike(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesSelection ques7Contains(String... value) {
        addContains(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesSelection ques7StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES7, value);
        return this;
    }

    public QueriesSelection ques7EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES7, value);
        return this;
    }

    /**
     * ques8 filters follow the same mapping, bound to QueriesColumns.QUES8.
     */
    public QueriesSelection ques8(String... value) {
        addEquals(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques8Not(String... value) {
        addNotEquals(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques8Like(String... value) {
        addLike(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques8Contains(String... value) {
        addContains(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques8StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques8EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES8, value);
        return this;
    }

    public QueriesSelection ques9(String... value) {
        addEquals(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesSelection ques9Not(String... value) {
        addNotEquals(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesSelection ques9Like(String... value) {
        addLike(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesSelection ques9Contains(String... value) {
        addContains(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesSelection ques9StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES9, value);
        return this;
    }

    public QueriesSelection ques9EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES9, value);
        return this;
    }

    /**
     * ques10 filters pass QueriesColumns.QUES10, the last of the ten text columns.
     */
    public QueriesSelection ques10(String... value) {
        addEquals(QueriesColumns.QUES10, value);
        return this;
    }

    public QueriesSelection ques10Not(String... value) {
        addNotEquals(QueriesColumns.QUES10, value);
        return this;
    }

    public QueriesSelection ques10Like(String... value) {
        addLike(QueriesColumns.QUES10, value);
        return this;
    }

    public QueriesSelection ques10Contains(String... value) {
        addContains(QueriesColumns.QUES10, value);
        return this;
    }

    public QueriesSelection ques10StartsWith(String... value) {
        addStartsWith(QueriesColumns.QUES10, value);
        return this;
    }

    /**
     * This is the final filter method; like every other filter, it returns this so the chain can
     * continue into query.
     */
    public QueriesSelection ques10EndsWith(String... value) {
        addEndsWith(QueriesColumns.QUES10, value);
        return this;
    }

}
