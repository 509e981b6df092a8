/*
 * Builds filter conditions for rows behind FeedbackColumns.CONTENT_URI and runs them through an
 * Android ContentResolver, wrapping any resulting Cursor in a FeedbackCursor. Each filter method
 * passes a column name string and the caller's values to a condition helper inherited from
 * AbstractSelection, then returns this same object. Calls therefore chain, and their conditions
 * build up in one shared instance rather than in copies. The query overloads read the built-up
 * clause and arguments through sel() and args() only when they run, so every filter must be added
 * before querying. Besides the feedback columns, the selection also filters on the era columns
 * further down, each by its unqualified column name.
 */
package com.weldazo.avis.provider.feedback;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the Feedback table.
 */
public class FeedbackSelection extends AbstractSelection<FeedbackSelection> {
    /**
     * Hands the superclass the base content URI for this selection. query() does not use this
     * constant directly but passes the inherited uri() result to the resolver.
     */
    @Override
    protected Uri baseUri() {
        return FeedbackColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A FeedbackCursor object, which is positioned before the first entry, or null.
     */
    public FeedbackCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Projection and sort order go to the resolver exactly as given, while the where-clause
        // and its arguments are pulled from the conditions added so far. For example, a selection
        // that already had ans1(5) called on it carries that condition into this call, and any
        // filter added after this line returns has no effect on the cursor produced here.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, and this overload passes that null on rather than
        // wrapping it, so every caller of the three query forms must null-check the result before
        // use.
        if (cursor == null) return null;
        // The raw cursor is handed to FeedbackCursor as it came back from the resolver, with no
        // repositioning in between.
        return new FeedbackCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A FeedbackCursor object, which is positioned before the first entry, or null.
     */
    public FeedbackCursor query(ContentResolver contentResolver, String[] projection) {
        // Supplies null for sortOrder and delegates to the three-argument overload, which is the
        // only one of the three that actually calls the resolver.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A FeedbackCursor object, which is positioned before the first entry, or null.
     */
    public FeedbackCursor query(ContentResolver contentResolver) {
        // Both projection and sort order are null, so this form requests every column in the
        // provider's default order. It still applies whatever conditions were added to this object
        // beforehand.
        return query(contentResolver, null, null);
    }


    /**
     * The id filter is the only one whose column string carries a table prefix, feedback._id. The
     * prefix keeps the condition tied to this table's _id if the provider's query ever names
     * another table with an _id column. Unlike the other numeric columns, id has no Not or range
     * variant in this class.
     */
    public FeedbackSelection id(long... value) {
        // The long varargs arrive as a long[] and are boxed by toObjectArray before addEquals sees
        // them. For example, id(3, 7) becomes a two-element object array holding 3 and 7.
        addEquals("feedback._id", toObjectArray(value));
        return this;
    }

    /**
     * ans1 through ans10 each get the same six int filters. Equality and inequality take varargs,
     * so ans1(1, 2) hands both values over in a single call. The range forms take exactly one
     * value, so a band such as 3 to 5 needs two chained calls, ans1GtEq(3).ans1LtEq(5).
     */
    public FeedbackSelection ans1(int... value) {
        // toObjectArray turns the int[] built by varargs into objects, since the inherited helper
        // is given an object array rather than a primitive one.
        addEquals("ans1", toObjectArray(value));
        return this;
    }

    /**
     * Uses the same boxing step as ans1 but calls addNotEquals. How several values are merged into
     * one condition is left to the base helper, not decided here.
     */
    public FeedbackSelection ans1Not(int... value) {
        addNotEquals("ans1", toObjectArray(value));
        return this;
    }


    /**
     * Strictly greater than. ans1Gt(3) leaves out rows whose ans1 is exactly 3, while ans1GtEq(3)
     * below keeps them.
     */
    public FeedbackSelection ans1Gt(int value) {
        addGreaterThan("ans1", value);
        return this;
    }

    /**
     * Inclusive lower bound. Together with ans1LtEq, this is the usual way to express a closed
     * range on this column.
     */
    public FeedbackSelection ans1GtEq(int value) {
        addGreaterThanOrEquals("ans1", value);
        return this;
    }

    /**
     * Lt and LtEq differ only at the boundary. ans1Lt(5) keeps 4 but not 5, while ans1LtEq(5)
     * keeps both.
     */
    public FeedbackSelection ans1Lt(int value) {
        addLessThan("ans1", value);
        return this;
    }

    /**
     * Inclusive upper bound on ans1, taking a single primitive int, so it cannot be handed null.
     */
    public FeedbackSelection ans1LtEq(int value) {
        addLessThanOrEquals("ans1", value);
        return this;
    }

    /**
     * Mirrors ans1 with only the column string changed. The compiler does not check these literal
     * column names, so a typo in one would surface only when the provider runs the query.
     */
    public FeedbackSelection ans2(int... value) {
        addEquals("ans2", toObjectArray(value));
        return this;
    }

    /**
     * Excludes the listed ans2 values, using the same int-to-object conversion as the equality
     * form.
     */
    public FeedbackSelection ans2Not(int... value) {
        addNotEquals("ans2", toObjectArray(value));
        return this;
    }


    /**
     * Range filters on ans2 take one int each; combine two calls for a band.
     */
    public FeedbackSelection ans2Gt(int value) {
        addGreaterThan("ans2", value);
        return this;
    }

    public FeedbackSelection ans2GtEq(int value) {
        addGreaterThanOrEquals("ans2", value);
        return this;
    }

    public FeedbackSelection ans2Lt(int value) {
        addLessThan("ans2", value);
        return this;
    }

    public FeedbackSelection ans2LtEq(int value) {
        addLessThanOrEquals("ans2", value);
        return this;
    }

    /**
     * Calling ans3() with no arguments is legal Java and hands an empty array to addEquals. This
     * class adds no guard of its own, so the outcome depends entirely on the base helper.
     */
    public FeedbackSelection ans3(int... value) {
        addEquals("ans3", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans3Not(int... value) {
        addNotEquals("ans3", toObjectArray(value));
        return this;
    }


    /**
     * Lower-bound filter on ans3, passing the plain int straight to addGreaterThan.
     */
    public FeedbackSelection ans3Gt(int value) {
        addGreaterThan("ans3", value);
        return this;
    }

    public FeedbackSelection ans3GtEq(int value) {
        addGreaterThanOrEquals("ans3", value);
        return this;
    }

    public FeedbackSelection ans3Lt(int value) {
        addLessThan("ans3", value);
        return this;
    }

    public FeedbackSelection ans3LtEq(int value) {
        addLessThanOrEquals("ans3", value);
        return this;
    }

    /**
     * Because every filter returns this rather than a copy, calling ans4(2) on a selection that
     * was already queried changes that same object. A later query then sees both the earlier
     * conditions and the new one.
     */
    public FeedbackSelection ans4(int... value) {
        addEquals("ans4", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans4Not(int... value) {
        addNotEquals("ans4", toObjectArray(value));
        return this;
    }


    /**
     * Exclusive lower bound on ans4; the boundary value itself is not matched.
     */
    public FeedbackSelection ans4Gt(int value) {
        addGreaterThan("ans4", value);
        return this;
    }

    public FeedbackSelection ans4GtEq(int value) {
        addGreaterThanOrEquals("ans4", value);
        return this;
    }

    public FeedbackSelection ans4Lt(int value) {
        addLessThan("ans4", value);
        return this;
    }

    public FeedbackSelection ans4LtEq(int value) {
        addLessThanOrEquals("ans4", value);
        return this;
    }

    /**
     * The ans5 block is identical in shape to the other ans blocks. When adding a new answer
     * column, copy all six methods and change every one of their six column strings.
     */
    public FeedbackSelection ans5(int... value) {
        addEquals("ans5", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans5Not(int... value) {
        addNotEquals("ans5", toObjectArray(value));
        return this;
    }


    public FeedbackSelection ans5Gt(int value) {
        addGreaterThan("ans5", value);
        return this;
    }

    public FeedbackSelection ans5GtEq(int value) {
        addGreaterThanOrEquals("ans5", value);
        return this;
    }

    public FeedbackSelection ans5Lt(int value) {
        addLessThan("ans5", value);
        return this;
    }

    public FeedbackSelection ans5LtEq(int value) {
        addLessThanOrEquals("ans5", value);
        return this;
    }

    /**
     * Equality on ans6. As with every int-based filter here, primitive ints mean a null test on
     * the column cannot be expressed through these methods.
     */
    public FeedbackSelection ans6(int... value) {
        addEquals("ans6", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans6Not(int... value) {
        addNotEquals("ans6", toObjectArray(value));
        return this;
    }


    /**
     * Bounds on one column are not checked against each other. For example, ans6Gt(5) and
     * ans6Lt(3) are both accepted without complaint.
     */
    public FeedbackSelection ans6Gt(int value) {
        addGreaterThan("ans6", value);
        return this;
    }

    public FeedbackSelection ans6GtEq(int value) {
        addGreaterThanOrEquals("ans6", value);
        return this;
    }

    /**
     * Exclusive upper bound on ans6, paired with ans6Gt for an open interval.
     */
    public FeedbackSelection ans6Lt(int value) {
        addLessThan("ans6", value);
        return this;
    }

    public FeedbackSelection ans6LtEq(int value) {
        addLessThanOrEquals("ans6", value);
        return this;
    }

    /**
     * Filters on different columns chain freely. For example, ans7(4).feedbackStatus(1) adds one
     * condition for each column to the same selection before query is called.
     */
    public FeedbackSelection ans7(int... value) {
        addEquals("ans7", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans7Not(int... value) {
        addNotEquals("ans7", toObjectArray(value));
        return this;
    }


    public FeedbackSelection ans7Gt(int value) {
        addGreaterThan("ans7", value);
        return this;
    }

    public FeedbackSelection ans7GtEq(int value) {
        addGreaterThanOrEquals("ans7", value);
        return this;
    }

    public FeedbackSelection ans7Lt(int value) {
        addLessThan("ans7", value);
        return this;
    }

    public FeedbackSelection ans7LtEq(int value) {
        addLessThanOrEquals("ans7", value);
        return this;
    }

    /**
     * ans8 equality; values outside the int range cannot be passed, because the parameter type is
     * int.
     */
    public FeedbackSelection ans8(int... value) {
        addEquals("ans8", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans8Not(int... value) {
        addNotEquals("ans8", toObjectArray(value));
        return this;
    }


    public FeedbackSelection ans8Gt(int value) {
        addGreaterThan("ans8", value);
        return this;
    }

    public FeedbackSelection ans8GtEq(int value) {
        addGreaterThanOrEquals("ans8", value);
        return this;
    }

    public FeedbackSelection ans8Lt(int value) {
        addLessThan("ans8", value);
        return this;
    }

    public FeedbackSelection ans8LtEq(int value) {
        addLessThanOrEquals("ans8", value);
        return this;
    }

    /**
     * ans9 follows the same int pattern as the other answer columns.
     */
    public FeedbackSelection ans9(int... value) {
        addEquals("ans9", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans9Not(int... value) {
        addNotEquals("ans9", toObjectArray(value));
        return this;
    }


    /**
     * The range helpers receive the single int directly rather than an array, so unlike the
     * equality forms they never go through toObjectArray.
     */
    public FeedbackSelection ans9Gt(int value) {
        addGreaterThan("ans9", value);
        return this;
    }

    public FeedbackSelection ans9GtEq(int value) {
        addGreaterThanOrEquals("ans9", value);
        return this;
    }

    public FeedbackSelection ans9Lt(int value) {
        addLessThan("ans9", value);
        return this;
    }

    public FeedbackSelection ans9LtEq(int value) {
        addLessThanOrEquals("ans9", value);
        return this;
    }

    /**
     * ans10 uses its own complete column string, not a suffix of ans1. Edits to one answer block
     * leave the others untouched.
     */
    public FeedbackSelection ans10(int... value) {
        addEquals("ans10", toObjectArray(value));
        return this;
    }

    public FeedbackSelection ans10Not(int... value) {
        addNotEquals("ans10", toObjectArray(value));
        return this;
    }


    public FeedbackSelection ans10Gt(int value) {
        addGreaterThan("ans10", value);
        return this;
    }

    public FeedbackSelection ans10GtEq(int value) {
        addGreaterThanOrEquals("ans10", value);
        return this;
    }

    public FeedbackSelection ans10Lt(int value) {
        addLessThan("ans10", value);
        return this;
    }

    public FeedbackSelection ans10LtEq(int value) {
        addLessThanOrEquals("ans10", value);
        return this;
    }

    /**
     * The Java method name is camel case, but the string handed on keeps the underscore spelling
     * contact_customer. That string is what the provider sees.
     */
    public FeedbackSelection contactCustomer(int... value) {
        addEquals("contact_customer", toObjectArray(value));
        return this;
    }

    /**
     * Excludes each listed contact_customer value after boxing the int[].
     */
    public FeedbackSelection contactCustomerNot(int... value) {
        addNotEquals("contact_customer", toObjectArray(value));
        return this;
    }


    /**
     * Range filters on contact_customer take one int and add one condition per call.
     */
    public FeedbackSelection contactCustomerGt(int value) {
        addGreaterThan("contact_customer", value);
        return this;
    }

    public FeedbackSelection contactCustomerGtEq(int value) {
        addGreaterThanOrEquals("contact_customer", value);
        return this;
    }

    public FeedbackSelection contactCustomerLt(int value) {
        addLessThan("contact_customer", value);
        return this;
    }

    public FeedbackSelection contactCustomerLtEq(int value) {
        addLessThanOrEquals("contact_customer", value);
        return this;
    }

    /**
     * feedback_status is filtered as int. For example, feedbackStatus(0, 1) passes two boxed
     * values in a single addEquals call.
     */
    public FeedbackSelection feedbackStatus(int... value) {
        addEquals("feedback_status", toObjectArray(value));
        return this;
    }

    /**
     * feedbackStatusNot(0, 1) likewise hands both values to addNotEquals in one call rather than
     * adding two separate conditions.
     */
    public FeedbackSelection feedbackStatusNot(int... value) {
        addNotEquals("feedback_status", toObjectArray(value));
        return this;
    }


    /**
     * Ranges on feedback_status work like those on the ans columns: a single int per call.
     */
    public FeedbackSelection feedbackStatusGt(int value) {
        addGreaterThan("feedback_status", value);
        return this;
    }

    public FeedbackSelection feedbackStatusGtEq(int value) {
        addGreaterThanOrEquals("feedback_status", value);
        return this;
    }

    public FeedbackSelection feedbackStatusLt(int value) {
        addLessThan("feedback_status", value);
        return this;
    }

    public FeedbackSelection feedbackStatusLtEq(int value) {
        addLessThanOrEquals("feedback_status", value);
        return this;
    }

    /**
     * A String varargs array is already an object array, so it skips toObjectArray and reaches the
     * base helper exactly as given. That includes any null element a caller puts in it.
     */
    public FeedbackSelection remark(String... value) {
        addEquals("remark", value);
        return this;
    }

    /**
     * Inequality on remark, passing the caller's strings through unchanged.
     */
    public FeedbackSelection remarkNot(String... value) {
        addNotEquals("remark", value);
        return this;
    }

    /**
     * addLike receives the caller's text untouched by this class, so any pattern characters in it
     * are the caller's responsibility.
     */
    public FeedbackSelection remarkLike(String... value) {
        addLike("remark", value);
        return this;
    }

    /**
     * Contains, StartsWith and EndsWith call their own separate base helpers, rather than building
     * a pattern here and reusing addLike.
     */
    public FeedbackSelection remarkContains(String... value) {
        addContains("remark", value);
        return this;
    }

    /**
     * Prefix match on remark through addStartsWith; several prefixes can be passed in one call.
     */
    public FeedbackSelection remarkStartsWith(String... value) {
        addStartsWith("remark", value);
        return this;
    }

    /**
     * Suffix match on remark through addEndsWith.
     */
    public FeedbackSelection remarkEndsWith(String... value) {
        addEndsWith("remark", value);
        return this;
    }

    /** ERA Columns */

    public FeedbackSelection eraId(long... value) {
        // era_id takes long values, so ids beyond the int range can be matched. The same
        // toObjectArray call used for int arrays elsewhere receives a long[] here.
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * Excludes the listed era_id values after the long-to-object conversion.
     */
    public FeedbackSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }


    /**
     * Range forms on era_id take a single primitive long per call.
     */
    public FeedbackSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public FeedbackSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public FeedbackSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public FeedbackSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * The Java name repeats the prefix as eraEraNumber, but the string passed on is plain
     * era_number. Search by that string when tracing where the column is used.
     */
    public FeedbackSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    public FeedbackSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }


    public FeedbackSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public FeedbackSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public FeedbackSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public FeedbackSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * eta_flight and flight_number are two distinct columns, each with its own block of six text
     * filters. A filter on one never reads the other.
     */
    public FeedbackSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public FeedbackSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    /**
     * Hands the eta_flight pattern to addLike unchanged.
     */
    public FeedbackSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public FeedbackSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public FeedbackSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public FeedbackSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    /**
     * journey_close_time is compared as a long exactly as given. No unit conversion happens in
     * this class.
     */
    public FeedbackSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public FeedbackSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }


    /**
     * Strictly after the given long. Use the GtEq form below when the boundary value itself should
     * match.
     */
    public FeedbackSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public FeedbackSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public FeedbackSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public FeedbackSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * city is passed by its bare name, as are status and every other era column, so no table
     * prefix is added here.
     */
    public FeedbackSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    public FeedbackSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public FeedbackSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public FeedbackSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public FeedbackSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public FeedbackSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    /**
     * Exact match on guest_company_name; the comparison rules, such as case handling, belong to
     * the provider, not to this class.
     */
    public FeedbackSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    /**
     * Several company names can be excluded in one call, since the whole String array goes to
     * addNotEquals at once.
     */
    public FeedbackSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public FeedbackSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public FeedbackSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public FeedbackSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public FeedbackSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    /**
     * sub_no is a long column on the filter side, with equality taking varargs and ranges taking a
     * single value.
     */
    public FeedbackSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    public FeedbackSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }


    public FeedbackSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public FeedbackSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public FeedbackSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public FeedbackSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * landmark gets only text filters: equality, inequality, Like, Contains, StartsWith and
     * EndsWith. There is no numeric range form.
     */
    public FeedbackSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public FeedbackSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public FeedbackSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    /**
     * Substring search on landmark through the base addContains helper.
     */
    public FeedbackSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public FeedbackSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public FeedbackSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    /**
     * guest_email is matched as text; addEquals receives the strings without trimming or case
     * changes from this class.
     */
    public FeedbackSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public FeedbackSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public FeedbackSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    /**
     * Contains on guest_email, for example to find every row whose stored value includes a given
     * fragment.
     */
    public FeedbackSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public FeedbackSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public FeedbackSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    /**
     * guest_name filters pass the caller's strings as given.
     */
    public FeedbackSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public FeedbackSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    /**
     * Like on guest_name leaves any wildcard placement to the caller.
     */
    public FeedbackSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public FeedbackSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public FeedbackSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public FeedbackSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    /**
     * scan_required is filtered only through the String methods, so callers must pass the stored
     * text rather than an int.
     */
    public FeedbackSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public FeedbackSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public FeedbackSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public FeedbackSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public FeedbackSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public FeedbackSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    /**
     * vehicle_number is treated as text, with no numeric comparison offered.
     */
    public FeedbackSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public FeedbackSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    public FeedbackSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    public FeedbackSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public FeedbackSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public FeedbackSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    /**
     * reporting_address uses the same six text filters as the other string columns.
     */
    public FeedbackSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public FeedbackSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public FeedbackSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public FeedbackSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public FeedbackSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public FeedbackSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    /**
     * rental_type equality takes several strings at once, for example eraRentalType(a, b) in one
     * call.
     */
    public FeedbackSelection eraRentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public FeedbackSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public FeedbackSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public FeedbackSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public FeedbackSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public FeedbackSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    /**
     * new_requirement is filtered as text through the same helpers as remark.
     */
    public FeedbackSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public FeedbackSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public FeedbackSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public FeedbackSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public FeedbackSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public FeedbackSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    /**
     * guest_mobile_number is text, so leading zeros or a plus sign in a value are kept exactly as
     * the caller wrote them.
     */
    public FeedbackSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public FeedbackSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public FeedbackSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public FeedbackSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public FeedbackSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public FeedbackSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    /**
     * flight_number text filters; separate from eta_flight above.
     */
    public FeedbackSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public FeedbackSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public FeedbackSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public FeedbackSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public FeedbackSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public FeedbackSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    /**
     * special_instruction supports substring and affix matching through the same base helpers as
     * the other text columns.
     */
    public FeedbackSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public FeedbackSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public FeedbackSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public FeedbackSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public FeedbackSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public FeedbackSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    /**
     * car_category is matched as text; the six methods differ only in which base helper they call.
     */
    public FeedbackSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public FeedbackSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public FeedbackSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public FeedbackSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public FeedbackSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public FeedbackSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    /**
     * Although named for a time, drop_to_garage_time is filtered only through String methods.
     * Numeric ranges are therefore not available for it here.
     */
    public FeedbackSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    /**
     * drop_to_garage_distance is likewise text-only, so comparisons are string matches, not
     * numeric bounds.
     */
    public FeedbackSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public FeedbackSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    /**
     * garage_to_pickup_time gets the same text-only set as drop_to_garage_time.
     */
    public FeedbackSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    /**
     * garage_to_pickup_distance is filtered as text, with no Gt or Lt form.
     */
    public FeedbackSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public FeedbackSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    /**
     * pickup_to_drop_time follows the same text-only pattern as the other time columns in this
     * group.
     */
    public FeedbackSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    /**
     * pickup_to_drop_distance is text, so Like or Contains are the only partial-match options.
     */
    public FeedbackSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public FeedbackSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    /**
     * payment_type equality and the other text filters pass strings straight through.
     */
    public FeedbackSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public FeedbackSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public FeedbackSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public FeedbackSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public FeedbackSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public FeedbackSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    /**
     * salutation uses the standard six text filters.
     */
    public FeedbackSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public FeedbackSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public FeedbackSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public FeedbackSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public FeedbackSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public FeedbackSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    /**
     * signature_path is compared as a plain string. Nothing here normalises the path before
     * matching.
     */
    public FeedbackSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public FeedbackSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public FeedbackSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public FeedbackSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public FeedbackSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public FeedbackSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    /**
     * Boxed Integer varargs reach addEquals as given, skipping toObjectArray. This makes
     * eraStatus(1, null) legal Java, passing a null element on, unlike the int-based feedback
     * filters.
     */
    public FeedbackSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    /**
     * Inequality on status with the same Integer array handling, so null elements are passed
     * through as well.
     */
    public FeedbackSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }


    /**
     * The status range forms still take a primitive int, so only the equality pair accepts null.
     */
    public FeedbackSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public FeedbackSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public FeedbackSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public FeedbackSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * show_expense follows the same split as status: Integer varargs for equality, primitive int
     * for ranges.
     */
    public FeedbackSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public FeedbackSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }


    public FeedbackSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public FeedbackSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public FeedbackSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public FeedbackSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * should_show_feedback equality takes Integer varargs passed through without conversion.
     */
    public FeedbackSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public FeedbackSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }


    public FeedbackSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public FeedbackSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public FeedbackSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public FeedbackSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * secondary_status uses Integer varargs for equality and inequality, and int for the four
     * range forms.
     */
    public FeedbackSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public FeedbackSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }


    public FeedbackSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public FeedbackSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public FeedbackSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public FeedbackSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * status_time uses Long varargs, so equality values are passed without toObjectArray and may
     * include null.
     */
    public FeedbackSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public FeedbackSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }


    /**
     * Range forms on status_time take a primitive long; pair GtEq and LtEq calls to bound a
     * window.
     */
    public FeedbackSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public FeedbackSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public FeedbackSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public FeedbackSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * signature_status mirrors status: boxed Integer for matching, int for ranges.
     */
    public FeedbackSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public FeedbackSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }


    public FeedbackSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public FeedbackSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public FeedbackSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public FeedbackSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * sorting_status equality passes the Integer array unchanged to addEquals.
     */
    public FeedbackSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public FeedbackSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }


    public FeedbackSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public FeedbackSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public FeedbackSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public FeedbackSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    /**
     * pick_date_time is filtered as text, so a date window cannot be expressed with range methods
     * here; StartsWith on a stored prefix is the closest option.
     */
    public FeedbackSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public FeedbackSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public FeedbackSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public FeedbackSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    /**
     * Prefix match on pick_date_time through addStartsWith, one condition call per invocation.
     */
    public FeedbackSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    /**
     * Suffix match on pick_date_time, the last filter in the class. Like every other filter, it
     * returns this so the chain can end in a query call.
     */
    public FeedbackSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }
}
