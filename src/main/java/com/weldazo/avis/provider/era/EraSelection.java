/*
 * Builds filter conditions on the era table and runs them as a content-resolver query. Each column
 * method passes a column name and its arguments to an inherited AbstractSelection helper, then
 * returns this. That lets a caller chain calls such as eraNumber(3).statusGt(1) on one instance
 * before calling query on it. All three query overloads lead to the three-argument form. It reads
 * the target address, selection string and selection arguments from the inherited uri(), sel() and
 * args(), and wraps a non-null result in an EraCursor. Numeric columns get equality, inequality
 * and four range forms, while text columns get equality, inequality and four pattern forms.
 */
package com.weldazo.avis.provider.era;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code era} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class EraSelection extends AbstractSelection<EraSelection> {
    // Overrides the base-class hook with the URI constant held in EraColumns. To aim this
    // selection at another table, change this return value; the filter methods below only name
    // columns and carry no address of their own.
    @Override
    protected Uri baseUri() {
        return EraColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code EraCursor} object, which is positioned before the first entry, or null.
     */
    public EraCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query takes URI, projection, selection, selection arguments and sort
        // order in that order. sel() and args() are read at this moment, so filters chained onto
        // the instance after query returns do not change a cursor already handed out.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // Android's ContentResolver.query can return null, for example when no provider answers
        // the URI. This check keeps EraCursor from being built around a null cursor and passes the
        // null straight back, so callers must test the result.
        if (cursor == null) {
            return null;
        }
        // Reached only with a non-null cursor, so every EraCursor this method creates wraps a real
        // result set, including one with zero rows.
        return new EraCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code EraCursor} object, which is positioned before the first entry, or null.
     */
    public EraCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates instead of calling the resolver itself, so the null check and the wrapping
        // exist only once, in the three-argument form.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code EraCursor} object, which is positioned before the first entry, or null.
     */
    public EraCursor query(ContentResolver contentResolver) {
        // Uses the same single path as the other overloads, with null for both projection and sort
        // order.
        return query(contentResolver, null, null);
    }


    // The column is written as era._id, qualified with the table name, while every other column
    // name in this class is bare. The primitive long array goes through the inherited
    // toObjectArray before addEquals, whereas boxed parameters such as those of status go straight
    // through. For example, id(4, 9) hands the values 4 and 9 to the helper for one equality
    // filter on era._id.
    public EraSelection id(long... value) {
        addEquals("era._id", toObjectArray(value));
        return this;
    }

    // Several values may be given in one call. eraNumber(2, 7) hands both 2 and 7, with the column
    // era_number, to addEquals after conversion. Because the parameter is a primitive long array,
    // no element can be null here.
    public EraSelection eraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    // Same conversion as eraNumber but routed to addNotEquals. The column string must match the
    // one used by eraNumber, or the two filters would name different columns.
    public EraSelection eraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    // Range forms take exactly one value, unlike the equality forms, and pass it without
    // toObjectArray. A two-sided bound therefore needs two chained calls, as in
    // eraNumberGt(5).eraNumberLtEq(9).
    public EraSelection eraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    // Differs from eraNumberGt only in the helper it calls. Pick GtEq when the bound value itself,
    // such as 5 in eraNumberGtEq(5), is meant to match.
    public EraSelection eraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    // Pairs with eraNumberGt or eraNumberGtEq for a window. eraNumberGtEq(1).eraNumberLt(4) names
    // the bounds 1 and 4 in two separate calls on the same instance.
    public EraSelection eraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public EraSelection eraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    // Takes primitive long values like eraNumber, so they pass through toObjectArray. Compare
    // statusTime, a time column whose equality forms take boxed Long values and skip the
    // conversion.
    public EraSelection journeyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    // Same primitive long path through toObjectArray as journeyCloseTime, routed to addNotEquals;
    // a null value cannot be passed.
    public EraSelection journeyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    // journeyCloseTimeGt(t) and journeyCloseTimeGtEq(t) differ only in the helper they call, that
    // is, in whether a row holding exactly t should match.
    public EraSelection journeyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public EraSelection journeyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    // Upper bound on journey_close_time, paired with the lower-bound forms above. Each bound is
    // one long, so the primitive parameter rules out a null limit.
    public EraSelection journeyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public EraSelection journeyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    // Takes boxed Integer values and hands the array to addEquals unchanged, so no toObjectArray
    // step is needed. This also means a null element can reach the helper; what happens to it
    // depends on AbstractSelection.
    public EraSelection status(Integer... value) {
        addEquals("status", value);
        return this;
    }

    // Inequality for status with the same boxed Integer array. statusNot(0, 9) passes both 0 and 9
    // to addNotEquals in one call.
    public EraSelection statusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    // The bound is a primitive int even though the equality forms take Integer, so a nullable
    // Integer must be unboxed first. Unboxing a null throws NullPointerException before this
    // method runs.
    public EraSelection statusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public EraSelection statusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public EraSelection statusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    // Inclusive upper bound. statusGt(0).statusLtEq(3) names the bounds 0 and 3, leaving the
    // helpers to combine them.
    public EraSelection statusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    // Mirrors the status group for the secondary_status column. The column string is not checked
    // at compile time, so a misspelling here only surfaces when the provider runs the query.
    public EraSelection secondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public EraSelection secondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    // Single int bound on secondary_status, like statusGt. A value that is too large for int
    // cannot be passed without an explicit narrowing cast.
    public EraSelection secondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public EraSelection secondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public EraSelection secondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public EraSelection secondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    // Primitive long values, so toObjectArray runs first, as for eraNumber. subNo(1, 2, 3) hands
    // three values for sub_no to addEquals.
    public EraSelection subNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    public EraSelection subNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    // One long bound on sub_no, passed without conversion. Chaining subNoGt and subNoLt on the
    // same instance sets both ends.
    public EraSelection subNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public EraSelection subNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public EraSelection subNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public EraSelection subNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    // Boxed Integer values pass straight to addEquals for signature_status, with the same
    // null-element rule as status.
    public EraSelection signatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public EraSelection signatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    // Range forms for signature_status take a primitive int, matching the other Integer-valued
    // columns in this class.
    public EraSelection signatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public EraSelection signatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public EraSelection signatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public EraSelection signatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    // Same pattern as signatureStatus for sorting_status. The equality and range forms must name
    // the identical column string to act on the same field.
    public EraSelection sortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public EraSelection sortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    // The bound 2 in sortingStatusGt(2) is a primitive int and is passed to addGreaterThan as is.
    public EraSelection sortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public EraSelection sortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public EraSelection sortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public EraSelection sortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    // Takes boxed Long values and passes them straight to addEquals without toObjectArray. So
    // statusTime((Long) null) compiles, which the primitive journeyCloseTime form would reject.
    public EraSelection statusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public EraSelection statusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    // The bound is a primitive long even though the equality forms take Long. A caller holding a
    // null Long gets NullPointerException on unboxing before the call.
    public EraSelection statusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public EraSelection statusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public EraSelection statusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    // Inclusive upper bound on status_time, and the last range form for a numeric column until
    // shouldShowFeedback.
    public EraSelection statusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    // Text columns get four pattern forms besides equality and inequality, and no range forms.
    // vehicleNumber("A", "B") passes both strings for vehicle_number to addEquals.
    public EraSelection vehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public EraSelection vehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    // Each pattern form calls its own inherited helper. This one uses addLike and forwards the
    // strings exactly as the caller gives them.
    public EraSelection vehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    // Several strings may be given at once. vehicleNumberContains("12", "34") hands both to
    // addContains for the same column.
    public EraSelection vehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public EraSelection vehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public EraSelection vehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    // This column takes String values and has no Gt or Lt forms, so only equality, inequality and
    // the pattern helpers can filter it, unlike the long-valued time columns.
    public EraSelection pickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public EraSelection pickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public EraSelection pickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public EraSelection pickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    // Prefix match on pick_date_time through addStartsWith. The strings pass unchanged, as with
    // every other text helper here.
    public EraSelection pickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    public EraSelection pickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }

    // Text column with the standard six forms. rentalTypeNot("x") excludes through addNotEquals,
    // and several values can be given in one call.
    public EraSelection rentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public EraSelection rentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public EraSelection rentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public EraSelection rentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public EraSelection rentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public EraSelection rentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    // Same six-method text pattern for guest_name. Every form writes the identical column string,
    // so renaming the column means changing all six.
    public EraSelection guestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public EraSelection guestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public EraSelection guestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    // Passes the strings unchanged to addContains for guest_name.
    public EraSelection guestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public EraSelection guestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public EraSelection guestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    // String values for guest_mobile_number, so numeric comparisons are not offered. Any digits
    // are matched as text through the equality or pattern helpers.
    public EraSelection guestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public EraSelection guestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public EraSelection guestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public EraSelection guestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public EraSelection guestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public EraSelection guestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    // Text filters on guest_email. guestEmailEndsWith("a", "b") gives addEndsWith two suffixes for
    // one column.
    public EraSelection guestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public EraSelection guestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public EraSelection guestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public EraSelection guestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public EraSelection guestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public EraSelection guestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    // Six text forms for guest_company_name, built the same way as guest_name.
    public EraSelection guestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public EraSelection guestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public EraSelection guestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public EraSelection guestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public EraSelection guestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public EraSelection guestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    // Column name city, used unqualified like every column except the id filter.
    public EraSelection city(String... value) {
        addEquals("city", value);
        return this;
    }

    public EraSelection cityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public EraSelection cityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public EraSelection cityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public EraSelection cityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public EraSelection cityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    // The name suggests a quantity, but these methods take String values and have no Gt or Lt
    // forms. Numeric range filters on this column cannot be built with this class.
    public EraSelection pickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public EraSelection pickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public EraSelection pickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public EraSelection pickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public EraSelection pickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public EraSelection pickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    // Like pickupToDropDistance, this is a text-valued column, so only equality, inequality and
    // the pattern helpers apply.
    public EraSelection pickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public EraSelection pickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public EraSelection pickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public EraSelection pickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public EraSelection pickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public EraSelection pickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    // The drop-to-garage and garage-to-pickup columns repeat the same six string forms, so any
    // change to the text helpers affects all of them alike.
    public EraSelection dropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    public EraSelection dropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public EraSelection dropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public EraSelection dropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public EraSelection dropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public EraSelection dropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public EraSelection dropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    // Column string garage_to_pickup_distance; the four later methods in this group must use the
    // same string.
    public EraSelection garageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    public EraSelection garageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public EraSelection garageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public EraSelection garageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public EraSelection garageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public EraSelection garageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public EraSelection garageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    // Integer column with the full set of range forms. shouldShowFeedback(1) and
    // shouldShowFeedbackNot(0) both pass boxed Integer arrays straight to the helpers.
    public EraSelection shouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public EraSelection shouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    // Single primitive int bound, passed to addGreaterThan without conversion.
    public EraSelection shouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public EraSelection shouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public EraSelection shouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public EraSelection shouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    // String-valued column with the six standard text forms.
    public EraSelection carCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public EraSelection carCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public EraSelection carCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public EraSelection carCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public EraSelection carCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public EraSelection carCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    // Text forms for salutation, all naming the column with the same string.
    public EraSelection salutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public EraSelection salutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public EraSelection salutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public EraSelection salutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public EraSelection salutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public EraSelection salutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    // Same six-form text pattern for new_requirement.
    public EraSelection newRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public EraSelection newRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public EraSelection newRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public EraSelection newRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public EraSelection newRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public EraSelection newRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    // Text filters for flight_number; several values may be passed in one call to any form.
    public EraSelection flightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public EraSelection flightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public EraSelection flightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public EraSelection flightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public EraSelection flightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public EraSelection flightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    // eta_flight takes strings, so, as with pick_date_time, no Gt or Lt forms exist for it.
    public EraSelection etaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public EraSelection etaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    public EraSelection etaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public EraSelection etaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public EraSelection etaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public EraSelection etaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    // Six text forms for payment_type.
    public EraSelection paymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public EraSelection paymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public EraSelection paymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public EraSelection paymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public EraSelection paymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public EraSelection paymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    // Although the name suggests a flag, the methods take String values rather than Integer,
    // unlike show_expense and should_show_feedback. Callers must pass the stored text form.
    public EraSelection scanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public EraSelection scanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public EraSelection scanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public EraSelection scanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public EraSelection scanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public EraSelection scanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    // Text forms for special_instruction, following the vehicle_number pattern.
    public EraSelection specialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public EraSelection specialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public EraSelection specialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public EraSelection specialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public EraSelection specialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public EraSelection specialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    // Same six text forms for landmark.
    public EraSelection landmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public EraSelection landmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public EraSelection landmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public EraSelection landmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public EraSelection landmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public EraSelection landmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    // Text forms for reporting_address; each pattern form calls its own inherited helper.
    public EraSelection reportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public EraSelection reportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public EraSelection reportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public EraSelection reportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public EraSelection reportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public EraSelection reportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    // String filters on signature_path. signaturePathEndsWith(".png") hands that one suffix to
    // addEndsWith.
    public EraSelection signaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public EraSelection signaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public EraSelection signaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public EraSelection signaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public EraSelection signaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public EraSelection signaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    // The last group, an Integer column with range forms. Boxed values pass straight to addEquals,
    // as for status.
    public EraSelection showExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public EraSelection showExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    // The bound is a primitive int, so a null Integer must be checked before unboxing for the
    // call.
    public EraSelection showExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public EraSelection showExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public EraSelection showExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    // Inclusive upper bound, the final filter method. Like every method in this class, it returns
    // this so it can end a chain that goes on to query.
    public EraSelection showExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }
}
