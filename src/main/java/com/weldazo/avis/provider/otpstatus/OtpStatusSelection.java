/*
 * Builds filters over the otp_status table of a content provider and runs them as a query. Each
 * filter method passes one column name and its values to an inherited AbstractSelection helper and
 * returns this same object, so calls chain, as in new
 * OtpStatusSelection().eraId(5).eraStatus(1).query(resolver). The conditions build up in the
 * inherited state of one instance. They come back out through sel() and args(), which query hands
 * with uri() to ContentResolver.query before wrapping any non-null result in an OtpStatusCursor.
 * Apart from id, numeric columns get equality, negation and range filters, and text columns get
 * equality, negation and pattern filters. Because the state stays on the instance, a selection
 * that is queried, filtered further and queried again carries its earlier filters into the second
 * query.
 */
package com.weldazo.avis.provider.otpstatus;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code otp_status} table.
 */
public class OtpStatusSelection extends AbstractSelection<OtpStatusSelection> {
    /**
     * Overrides the abstract hook of AbstractSelection with the content URI constant from
     * OtpStatusColumns. It is the one member here that names the table's address rather than a
     * column, so pointing these filters at a different table starts here.
     */
    @Override
    protected Uri baseUri() {
        return OtpStatusColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code OtpStatusCursor} object, which is positioned before the first entry, or null.
     */
    public OtpStatusCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query replaces the ? placeholders in the selection with the
        // selectionArgs values in order. Both are read from this object's current state in one
        // call, so the text from sel() and the values from args() describe the same set of
        // filters.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, for example when no provider answers the URI.
        // That null is returned unchanged instead of an empty cursor, so each caller has to check
        // for it before reading rows.
        if (cursor == null) return null;
        // The raw cursor is held by the typed wrapper rather than copied into memory, so the
        // caller that receives the OtpStatusCursor is responsible for closing it when finished.
        return new OtpStatusCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public OtpStatusCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sortOrder leaves row order to the provider's default, which may be unordered. A
        // caller that pages through rows or compares two results should use the three-argument
        // form with an explicit ORDER BY text.
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public OtpStatusCursor query(ContentResolver contentResolver) {
        // With both arguments null, every column is fetched in the provider's default order. This
        // is the widest possible read and suits callers that take the whole row through
        // OtpStatusCursor.
        return query(contentResolver, null, null);
    }

    /**
     * Unlike the other filters here, this one qualifies its column as otp_status._id, so the
     * condition stays unambiguous if the provider's query for this URI involves another table that
     * also has an _id column. The primitive long varargs go through toObjectArray because the
     * helpers receive object arrays: id(3, 7) turns the long array {3, 7} into two boxed values.
     */
    public OtpStatusSelection id(long... value) {
        addEquals("otp_status._id", toObjectArray(value));
        return this;
    }

    /**
     * Primitive long varargs cannot contain null, so this filter can match only concrete era_id
     * values. Compare eraStatus further down, whose Integer varargs can carry a null element.
     */
    public OtpStatusSelection eraId(long... value) {
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * The negated form converts its array the same way, so eraIdNot(1, 2) hands two boxed longs to
     * addNotEquals. How several listed values combine into one condition is decided by the
     * inherited helper.
     */
    public OtpStatusSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * Range filters take exactly one bound as a plain long, autoboxed on the call. For a window,
     * chain two calls such as eraIdGt(10).eraIdLt(20); each call records its own condition on
     * era_id.
     */
    public OtpStatusSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    /**
     * The OrEquals variant includes the bound itself. For a row whose era_id is 10, eraIdGtEq(10)
     * keeps it while eraIdGt(10) leaves it out.
     */
    public OtpStatusSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    /**
     * Lt and LtEq mirror Gt and GtEq on the upper side. For era_id 20, eraIdLt(20) leaves the row
     * out and eraIdLtEq(20) keeps it.
     */
    public OtpStatusSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public OtpStatusSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * era_number follows the era_id pattern: long varargs boxed by toObjectArray for equality and
     * negation, and a single long for each range bound.
     */
    public OtpStatusSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    /**
     * The bound is compared against the column exactly as given. Nothing here converts it to
     * another unit or range, so the caller must use the form stored in era_number.
     */
    public OtpStatusSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public OtpStatusSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public OtpStatusSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public OtpStatusSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * The varargs here are already Integer objects, so the array reaches addEquals without a
     * toObjectArray step. Null elements are therefore possible: eraStatus(1, null) passes an array
     * of two entries. A bare eraStatus(null), however, passes a null array instead of an array
     * holding null, and (Integer) null is needed for the latter.
     */
    public OtpStatusSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    public OtpStatusSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    /**
     * The range forms take a primitive int, so unlike the equality form they cannot receive null.
     * eraStatusGt(2) records one condition on status with the bound 2.
     */
    public OtpStatusSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public OtpStatusSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public OtpStatusSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public OtpStatusSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * status_time takes boxed Long varargs, while journey_close_time further down takes primitive
     * longs through toObjectArray. Both reach the helper as object arrays, but only this one
     * accepts null elements.
     */
    public OtpStatusSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public OtpStatusSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    /**
     * The bound is a plain long compared as given. Callers must pass a value in the same unit that
     * status_time stores, because nothing here converts timestamps.
     */
    public OtpStatusSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public OtpStatusSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public OtpStatusSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public OtpStatusSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * sub_no is a long column filtered like era_id, with its equality values boxed through
     * toObjectArray and each range bound taken singly.
     */
    public OtpStatusSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    /**
     * As with the other range filters, a window on sub_no needs two chained calls, for example
     * eraSubNoGtEq(1).eraSubNoLtEq(3), each recording a separate condition.
     */
    public OtpStatusSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public OtpStatusSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public OtpStatusSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public OtpStatusSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * vehicle_number is a text column, so it gets pattern filters instead of numeric ranges, and
     * the String array passes straight through with no conversion. The column name is a literal
     * repeated in all six vehicle_number methods and is not checked against OtpStatusColumns here,
     * so a renamed column needs every copy changed.
     */
    public OtpStatusSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public OtpStatusSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    /**
     * Like hands the caller's strings to addLike exactly as given, so any pattern characters in
     * them come from the caller. Contains, StartsWith and EndsWith below go to separate helpers
     * with the bare fragment.
     */
    public OtpStatusSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    /**
     * eraVehicleNumberContains("12") passes the one-element array holding "12" to addContains. It
     * aims at values that include that text, whereas eraVehicleNumber("12") goes to the equality
     * helper with the same array.
     */
    public OtpStatusSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public OtpStatusSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public OtpStatusSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    /**
     * pick_date_time is filtered as text, so no Gt or Lt methods exist for it. A time window has
     * to be expressed through these text filters or applied to the rows after the query.
     */
    public OtpStatusSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public OtpStatusSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public OtpStatusSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public OtpStatusSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    /**
     * The StartsWith filter tests the leading characters of the stored string, so its result
     * depends on how pick_date_time text is laid out, not on any date parsing.
     */
    public OtpStatusSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    public OtpStatusSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }

    /**
     * sorting_status takes boxed Integer varargs for equality, as status does, so null elements
     * may be listed. Its range forms take a primitive int bound.
     */
    public OtpStatusSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public OtpStatusSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    public OtpStatusSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public OtpStatusSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public OtpStatusSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public OtpStatusSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    /**
     * landmark offers the same six text filters as vehicle_number. Each call adds one more
     * condition, so eraLandmarkContains("a").eraLandmarkContains("b") records two, one per
     * fragment.
     */
    public OtpStatusSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public OtpStatusSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public OtpStatusSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public OtpStatusSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public OtpStatusSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public OtpStatusSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    /**
     * new_requirement is filtered with strings only. A caller holding a number must first turn it
     * into the exact text form that is stored, or equality will not match.
     */
    public OtpStatusSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public OtpStatusSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public OtpStatusSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public OtpStatusSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public OtpStatusSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public OtpStatusSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    /**
     * Rental Type
     */
    public OtpStatusSelection eraRentalType(String... value) {
        // The five other rental_type methods below repeat this column name literal, so renaming
        // the column means editing all six together.
        addEquals("rental_type", value);
        return this;
    }

    public OtpStatusSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public OtpStatusSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public OtpStatusSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public OtpStatusSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public OtpStatusSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    /**
     * scan_required is also a text column here, so it gets pattern filters and no numeric
     * comparisons, even if its stored values are short codes.
     */
    public OtpStatusSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public OtpStatusSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public OtpStatusSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public OtpStatusSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public OtpStatusSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public OtpStatusSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    /**
     * garage_to_pickup_time, pickup_to_drop_time and drop_to_garage_time all take String filters,
     * so their values compare as text. Equality needs the exact stored string, and this class
     * offers no numeric range for them.
     */
    public OtpStatusSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    /**
     * The Like form passes the caller's pattern unchanged to addLike, as it does for the other
     * text columns.
     */
    public OtpStatusSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    /**
     * pickup_to_drop_time uses the same six text filters as the other trip time columns, each
     * handing its String array through unchanged.
     */
    public OtpStatusSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    /**
     * drop_to_garage_time completes the three trip time columns and follows the same text-only
     * filter pattern.
     */
    public OtpStatusSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    /**
     * The three distance columns that follow are text filters too.
     * eraGarageToPickupDistanceStartsWith("1") hands "1" to addStartsWith, which is a test on
     * characters and not a numeric comparison.
     */
    public OtpStatusSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public OtpStatusSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    /**
     * pickup_to_drop_distance mirrors garage_to_pickup_distance. Any numeric threshold on it would
     * have to be applied after reading the rows, since no range methods exist for it here.
     */
    public OtpStatusSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public OtpStatusSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    /**
     * drop_to_garage_distance is the last of the three distance columns, filtered the same way
     * with strings passed through unchanged.
     */
    public OtpStatusSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public OtpStatusSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    /**
     * show_expense returns to the integer pattern: boxed Integer varargs for equality and
     * negation, and one primitive int for each range bound.
     */
    public OtpStatusSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public OtpStatusSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    /**
     * eraShowExpenseGt(0) records one condition on show_expense with the bound 0, autoboxed on the
     * call.
     */
    public OtpStatusSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public OtpStatusSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public OtpStatusSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public OtpStatusSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * car_category is matched as text. Equality needs the exact stored spelling, while Contains
     * and the other pattern filters go to their own helpers with the fragment.
     */
    public OtpStatusSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public OtpStatusSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public OtpStatusSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public OtpStatusSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public OtpStatusSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public OtpStatusSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    /**
     * should_show_feedback uses boxed Integer varargs like status, so the note on passing a bare
     * null applies here too.
     */
    public OtpStatusSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public OtpStatusSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    /**
     * The range forms on should_show_feedback take primitive int bounds and so cannot be given
     * null.
     */
    public OtpStatusSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public OtpStatusSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public OtpStatusSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public OtpStatusSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * signature_path holds text, so equality wants the exact stored path string. StartsWith and
     * EndsWith test only the head or tail of the value, for example a directory prefix or a file
     * extension.
     */
    public OtpStatusSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public OtpStatusSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public OtpStatusSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public OtpStatusSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public OtpStatusSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public OtpStatusSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    /**
     * signature_status follows the Integer pattern of status: null elements are allowed in the
     * equality array, and plain int bounds are used for ranges.
     */
    public OtpStatusSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public OtpStatusSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    public OtpStatusSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public OtpStatusSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public OtpStatusSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public OtpStatusSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * guest_name is filtered as text with the caller's strings passed through unchanged. Equality
     * compares the whole stored string as given.
     */
    public OtpStatusSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    /**
     * guest_mobile_number is compared as text, so a number written with different spacing or a
     * prefix does not match through equality. Contains or EndsWith test only part of the stored
     * string.
     */
    public OtpStatusSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public OtpStatusSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public OtpStatusSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public OtpStatusSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public OtpStatusSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public OtpStatusSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    /**
     * special_instruction takes the same six text filters. Contains is the usual choice for free
     * text of unknown length, since equality needs the whole stored string.
     */
    public OtpStatusSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public OtpStatusSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public OtpStatusSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public OtpStatusSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public OtpStatusSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public OtpStatusSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    /**
     * secondary_status is a second integer status column with boxed Integer varargs for equality
     * and primitive int bounds for ranges, independent of the conditions on status.
     */
    public OtpStatusSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public OtpStatusSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    /**
     * A condition recorded here is separate from any condition on status, so
     * eraStatus(1).eraSecondaryStatusGt(0) records two conditions on two different columns.
     */
    public OtpStatusSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public OtpStatusSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public OtpStatusSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public OtpStatusSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * eta_flight is stored and filtered as text, so any time it holds is compared by characters
     * and no range methods exist for it.
     */
    public OtpStatusSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public OtpStatusSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    public OtpStatusSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public OtpStatusSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public OtpStatusSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public OtpStatusSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    /**
     * flight_number is compared as text. StartsWith with a leading code, for example, narrows rows
     * by the characters at the start of the value.
     */
    public OtpStatusSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public OtpStatusSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public OtpStatusSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public OtpStatusSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public OtpStatusSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public OtpStatusSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    /**
     * payment_type uses the text pattern filters, with each String array passed through unchanged.
     */
    public OtpStatusSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public OtpStatusSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public OtpStatusSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public OtpStatusSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public OtpStatusSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public OtpStatusSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    /**
     * city takes the same six text filters. Equality compares the exact string given, so a
     * differently written name needs a pattern filter to match.
     */
    public OtpStatusSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    public OtpStatusSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public OtpStatusSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public OtpStatusSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public OtpStatusSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public OtpStatusSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    /**
     * guest_email is compared as text. EndsWith on a domain part tests the tail of the stored
     * string, and equality needs the full address as stored.
     */
    public OtpStatusSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public OtpStatusSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public OtpStatusSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public OtpStatusSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public OtpStatusSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public OtpStatusSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    /**
     * salutation uses the text filters with arrays passed through unchanged, like the other guest
     * fields around it.
     */
    public OtpStatusSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public OtpStatusSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public OtpStatusSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public OtpStatusSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public OtpStatusSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public OtpStatusSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    /**
     * guest_company_name follows the same text-only pattern, with no conversion of the caller's
     * strings.
     */
    public OtpStatusSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public OtpStatusSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    /**
     * reporting_address is free text, so the Contains and Like forms are what can match on part of
     * an address.
     */
    public OtpStatusSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public OtpStatusSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public OtpStatusSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public OtpStatusSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public OtpStatusSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public OtpStatusSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    /**
     * Here primitive long varargs are boxed by toObjectArray as for era_id, so null cannot be
     * listed. Compare status_time, which takes Long.
     */
    public OtpStatusSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    /**
     * The bound is a plain long compared as given. It must use the same unit as the stored
     * journey_close_time, since nothing here converts it.
     */
    public OtpStatusSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public OtpStatusSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public OtpStatusSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public OtpStatusSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * The varargs here are int rather than long, so toObjectArray receives an int array.
     * resendTime(30, 60) hands two values to addEquals, and null cannot appear among them.
     */
    public OtpStatusSelection resendTime(int... value) {
        addEquals("resend_time", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection resendTimeNot(int... value) {
        addNotEquals("resend_time", toObjectArray(value));
        return this;
    }

    /**
     * Range bounds on resend_time are plain ints, autoboxed on the call, one condition per call.
     */
    public OtpStatusSelection resendTimeGt(int value) {
        addGreaterThan("resend_time", value);
        return this;
    }

    public OtpStatusSelection resendTimeGtEq(int value) {
        addGreaterThanOrEquals("resend_time", value);
        return this;
    }

    public OtpStatusSelection resendTimeLt(int value) {
        addLessThan("resend_time", value);
        return this;
    }

    public OtpStatusSelection resendTimeLtEq(int value) {
        addLessThanOrEquals("resend_time", value);
        return this;
    }

    /**
     * start_otp_submit_status takes int varargs through toObjectArray, so it cannot list null,
     * unlike the Integer-based status filters above.
     */
    public OtpStatusSelection startOtpSubmitStatus(int... value) {
        addEquals("start_otp_submit_status", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection startOtpSubmitStatusNot(int... value) {
        addNotEquals("start_otp_submit_status", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection startOtpSubmitStatusGt(int value) {
        addGreaterThan("start_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection startOtpSubmitStatusGtEq(int value) {
        addGreaterThanOrEquals("start_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection startOtpSubmitStatusLt(int value) {
        addLessThan("start_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection startOtpSubmitStatusLtEq(int value) {
        addLessThanOrEquals("start_otp_submit_status", value);
        return this;
    }

    /**
     * start_otp_flag follows the same int pattern: converted arrays for equality and negation, and
     * single int bounds for ranges.
     */
    public OtpStatusSelection startOtpFlag(int... value) {
        addEquals("start_otp_flag", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection startOtpFlagNot(int... value) {
        addNotEquals("start_otp_flag", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection startOtpFlagGt(int value) {
        addGreaterThan("start_otp_flag", value);
        return this;
    }

    public OtpStatusSelection startOtpFlagGtEq(int value) {
        addGreaterThanOrEquals("start_otp_flag", value);
        return this;
    }

    public OtpStatusSelection startOtpFlagLt(int value) {
        addLessThan("start_otp_flag", value);
        return this;
    }

    public OtpStatusSelection startOtpFlagLtEq(int value) {
        addLessThanOrEquals("start_otp_flag", value);
        return this;
    }

    /**
     * end_otp_submit_status is the end-side counterpart in form to start_otp_submit_status, with
     * identical conversion through toObjectArray.
     */
    public OtpStatusSelection endOtpSubmitStatus(int... value) {
        addEquals("end_otp_submit_status", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection endOtpSubmitStatusNot(int... value) {
        addNotEquals("end_otp_submit_status", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection endOtpSubmitStatusGt(int value) {
        addGreaterThan("end_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection endOtpSubmitStatusGtEq(int value) {
        addGreaterThanOrEquals("end_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection endOtpSubmitStatusLt(int value) {
        addLessThan("end_otp_submit_status", value);
        return this;
    }

    public OtpStatusSelection endOtpSubmitStatusLtEq(int value) {
        addLessThanOrEquals("end_otp_submit_status", value);
        return this;
    }

    /**
     * end_otp_flag mirrors start_otp_flag. Filters on the two columns are independent and can be
     * chained on the same selection.
     */
    public OtpStatusSelection endOtpFlag(int... value) {
        addEquals("end_otp_flag", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection endOtpFlagNot(int... value) {
        addNotEquals("end_otp_flag", toObjectArray(value));
        return this;
    }

    public OtpStatusSelection endOtpFlagGt(int value) {
        addGreaterThan("end_otp_flag", value);
        return this;
    }

    public OtpStatusSelection endOtpFlagGtEq(int value) {
        addGreaterThanOrEquals("end_otp_flag", value);
        return this;
    }

    public OtpStatusSelection endOtpFlagLt(int value) {
        addLessThan("end_otp_flag", value);
        return this;
    }

    public OtpStatusSelection endOtpFlagLtEq(int value) {
        addLessThanOrEquals("end_otp_flag", value);
        return this;
    }

    /**
     * customer_code takes boxed Long varargs, so customerCode(1L, null) passes two entries, one of
     * them null. A bare customerCode(null), however, passes a null array, and (Long) null is
     * needed for a single null entry.
     */
    public OtpStatusSelection customerCode(Long... value) {
        addEquals("customer_code", value);
        return this;
    }

    public OtpStatusSelection customerCodeNot(Long... value) {
        addNotEquals("customer_code", value);
        return this;
    }

    /**
     * The range forms on customer_code take a primitive long, autoboxed on the call, so unlike the
     * equality form they cannot receive null.
     */
    public OtpStatusSelection customerCodeGt(long value) {
        addGreaterThan("customer_code", value);
        return this;
    }

    public OtpStatusSelection customerCodeGtEq(long value) {
        addGreaterThanOrEquals("customer_code", value);
        return this;
    }

    public OtpStatusSelection customerCodeLt(long value) {
        addLessThan("customer_code", value);
        return this;
    }

    /**
     * This is the upper inclusive bound on customer_code. Combined with customerCodeGtEq it gives
     * a closed window: customerCodeGtEq(100).customerCodeLtEq(200) keeps rows whose code lies from
     * 100 to 200.
     */
    public OtpStatusSelection customerCodeLtEq(long value) {
        addLessThanOrEquals("customer_code", value);
        return this;
    }
}
