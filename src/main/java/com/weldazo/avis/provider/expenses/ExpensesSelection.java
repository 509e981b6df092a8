/*
 * Builds filter conditions on the expenses table through chained calls and then runs them as a
 * ContentResolver query. Each filter method passes one fixed column name and its arguments to an
 * inherited AbstractSelection helper, then returns this same instance. Conditions therefore pile
 * up on one mutable object in the order of the calls. At query time the inherited uri(), sel() and
 * args() supply the target URI, the selection text and its arguments, with baseUri pointing the
 * base class at the expenses content URI. The result comes back wrapped in an ExpensesCursor, or
 * as null when the resolver returns no cursor.
 */
package com.weldazo.avis.provider.expenses;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the expenses table.
 */
public class ExpensesSelection extends AbstractSelection<ExpensesSelection> {
    /**
     * Gives the base class the expenses table's content URI. The query methods pass the inherited
     * uri() to the resolver rather than reading this value themselves.
     */
    @Override
    protected Uri baseUri() {
        return ExpensesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ExpensesCursor} object, which is positioned before the first entry, or null.
     */
    public ExpensesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at the moment of this call, so they reflect the filter calls
        // made on this object up to now. Filters added afterwards only affect a later query on the
        // same object. The projection and sortOrder pass through unchanged.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query may return null, for example when the provider itself returns
        // null. In that case the null goes straight back to the caller, who must check for it, and
        // no wrapper is built.
        if (cursor == null) {
            return null;
        }
        // The wrapper is only built around a real cursor. Because it holds that open cursor, the
        // caller owns the result and should close it when done.
        return new ExpensesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ExpensesCursor} object, which is positioned before the first entry, or null.
     */
    public ExpensesCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, so rows come back in the provider's default order,
        // which may be no particular order.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ExpensesCursor} object, which is positioned before the first entry, or null.
     */
    public ExpensesCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sort order, so all columns are returned in default
        // order. Use an overload with a projection when only a few columns are needed.
        return query(contentResolver, null, null);
    }

    /**
     * Filters on the row id using the table-qualified name expenses._id, while every other filter
     * here uses a bare column name. In SQL the qualified form names the expenses table's column
     * even where another table in the statement has an _id. Example: id(4, 9) builds the long
     * array {4, 9}, converts it through toObjectArray and passes it to addEquals.
     */
    public ExpensesSelection id(long... value) {
        addEquals("expenses._id", toObjectArray(value));
        return this;
    }

    /**
     * The text column city has six filter forms: exact match, mismatch, LIKE pattern, contains,
     * starts with and ends with. The String varargs array is handed on as is. A call with no
     * arguments passes an empty array, and addEquals decides what that means.
     */
    public ExpensesSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    /**
     * Same column and arguments as eraCity, but the array goes to addNotEquals. Chaining eraCity
     * and eraCityNot on one object adds two separate conditions.
     */
    public ExpensesSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    /**
     * The values reach addLike unchanged, so the caller writes any SQL LIKE wildcards, as in
     * eraCityLike("A%"). Nothing here escapes or adds them.
     */
    public ExpensesSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    /**
     * Unlike the Like form, the caller passes plain text here. addContains decides how that text
     * becomes a match, and this method does not edit the value.
     */
    public ExpensesSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public ExpensesSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public ExpensesSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    /**
     * car_category follows the same six-form text pattern as city. Each form changes only which
     * inherited helper receives the column name and the String array.
     */
    public ExpensesSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public ExpensesSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    /**
     * As with eraCityLike, the strings are passed to addLike as written, so the caller supplies
     * the pattern.
     */
    public ExpensesSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public ExpensesSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public ExpensesSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public ExpensesSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    /**
     * sub_no is filtered as a whole number. The equality forms take long varargs, and the four
     * range forms each take exactly one long. A primitive long[] is not an array of objects, so it
     * goes through toObjectArray before reaching addEquals. Example: eraSubNo(3, 7) turns {3, 7}
     * into two boxed values for column sub_no.
     */
    public ExpensesSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    /**
     * Same conversion as eraSubNo, with the converted array handed to addNotEquals instead.
     */
    public ExpensesSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    /**
     * Range forms take a single primitive, so a null bound cannot be passed. eraSubNoGt(5) hands
     * column sub_no and the value 5 to addGreaterThan. A two-sided range needs two calls, such as
     * eraSubNoGtEq(2).eraSubNoLtEq(8), which add two separate conditions.
     */
    public ExpensesSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public ExpensesSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public ExpensesSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public ExpensesSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * This filters the era_id column, not the row id. To select by row, use id(), which targets
     * expenses._id. eraId(12) converts {12} through toObjectArray exactly as eraSubNo does.
     */
    public ExpensesSelection eraId(long... value) {
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    public ExpensesSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * A single primitive long goes to addGreaterThan with the column era_id. No array conversion
     * is needed for one value.
     */
    public ExpensesSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public ExpensesSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public ExpensesSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public ExpensesSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * drop_to_garage_distance is filtered with String values only. This column has no Gt or Lt
     * methods, so any narrowing is done with the text forms. eraDropToGarageDistance("12") passes
     * the one-element array {"12"}.
     */
    public ExpensesSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    /**
     * The text is handed to addContains unchanged. The matching rule is decided there, not here.
     */
    public ExpensesSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    /**
     * drop_to_garage_time is also filtered as text, with the same six forms as
     * drop_to_garage_distance. Values are compared as the Strings the caller passes.
     */
    public ExpensesSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    /**
     * Passes the caller's strings to addContains for the drop_to_garage_time column without
     * changing them.
     */
    public ExpensesSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public ExpensesSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    /**
     * era_number is a numeric column with the same layout as sub_no. The equality forms convert
     * long varargs through toObjectArray, and the range forms take one primitive long.
     */
    public ExpensesSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    public ExpensesSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    /**
     * eraEraNumberGt(100) adds one condition on era_number with the bound 100. Calling it twice on
     * one object adds two conditions rather than replacing the first.
     */
    public ExpensesSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public ExpensesSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public ExpensesSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public ExpensesSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * eta_flight has only text filters. The String array passes straight to the helper for each of
     * the six forms.
     */
    public ExpensesSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public ExpensesSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    /**
     * The caller supplies the LIKE pattern for eta_flight. Values pass through as written.
     */
    public ExpensesSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public ExpensesSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public ExpensesSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public ExpensesSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    /**
     * flight_number uses the six text forms. An exact match goes through addEquals and a partial
     * match through the Contains, StartsWith or EndsWith forms.
     */
    public ExpensesSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public ExpensesSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public ExpensesSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public ExpensesSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    /**
     * addStartsWith receives the caller's prefix strings unchanged, for example
     * eraFlightNumberStartsWith("AB").
     */
    public ExpensesSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public ExpensesSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    /**
     * garage_to_pickup_distance is a text column here, like drop_to_garage_distance, so it has no
     * numeric range methods.
     */
    public ExpensesSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    /**
     * garage_to_pickup_time is filtered as text with the same six forms. Each call adds one
     * condition on this column.
     */
    public ExpensesSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public ExpensesSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    /**
     * guest_company_name follows the six-form text pattern. Each method differs only in the
     * inherited helper it calls.
     */
    public ExpensesSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public ExpensesSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public ExpensesSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public ExpensesSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public ExpensesSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public ExpensesSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    /**
     * guest_email uses the text forms. eraGuestEmailEndsWith with a domain suffix is the EndsWith
     * variant below.
     */
    public ExpensesSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public ExpensesSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public ExpensesSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public ExpensesSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public ExpensesSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public ExpensesSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    /**
     * guest_mobile_number is filtered as text, so leading zeros or a plus sign in the caller's
     * strings are passed as given.
     */
    public ExpensesSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public ExpensesSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public ExpensesSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public ExpensesSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public ExpensesSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public ExpensesSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    /**
     * guest_name uses the same six text forms. Several values in one call, such as
     * eraGuestName("a", "b"), reach addEquals together as one array.
     */
    public ExpensesSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public ExpensesSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public ExpensesSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public ExpensesSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public ExpensesSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public ExpensesSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    /**
     * landmark is a text column with the usual six forms. The values are not trimmed or altered
     * here.
     */
    public ExpensesSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public ExpensesSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public ExpensesSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public ExpensesSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public ExpensesSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public ExpensesSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    /**
     * new_requirement is filtered with String values only, through the six text helpers.
     */
    public ExpensesSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public ExpensesSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public ExpensesSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public ExpensesSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public ExpensesSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public ExpensesSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    /**
     * journey_close_time is numeric. The equality forms convert long varargs with toObjectArray,
     * and the range forms take one long. Example:
     * eraJourneyCloseTimeGtEq(a).eraJourneyCloseTimeLt(b) adds two conditions that together bound
     * the column between a and b.
     */
    public ExpensesSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public ExpensesSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    /**
     * Hands one primitive long bound to addGreaterThan for journey_close_time.
     */
    public ExpensesSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public ExpensesSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public ExpensesSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public ExpensesSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * payment_type is a text column with the six standard forms, each passing the String array
     * unchanged.
     */
    public ExpensesSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public ExpensesSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public ExpensesSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public ExpensesSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public ExpensesSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public ExpensesSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    /**
     * pick_date_time is filtered as text, not as a number. There are no Gt or Lt methods, so a
     * prefix match through eraPickDateTimeStartsWith is the available way to narrow by leading
     * characters.
     */
    public ExpensesSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public ExpensesSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public ExpensesSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public ExpensesSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    /**
     * The prefix strings go to addStartsWith exactly as passed for the pick_date_time column.
     */
    public ExpensesSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    public ExpensesSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }

    /**
     * pickup_to_drop_distance, like the other distance columns here, is filtered with String
     * values and has no range forms.
     */
    public ExpensesSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    /**
     * pickup_to_drop_time uses the six text forms, with values passed through unchanged.
     */
    public ExpensesSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public ExpensesSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    /**
     * rental_type is a text column. Each of its six methods calls a different inherited helper
     * with the same column name.
     */
    public ExpensesSelection eraRentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public ExpensesSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public ExpensesSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public ExpensesSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public ExpensesSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public ExpensesSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    /**
     * reporting_address uses the text forms. Contains is the variant that takes plain text rather
     * than a caller-written pattern.
     */
    public ExpensesSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public ExpensesSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public ExpensesSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public ExpensesSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public ExpensesSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public ExpensesSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    /**
     * salutation is filtered with the six text forms on String values.
     */
    public ExpensesSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public ExpensesSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public ExpensesSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public ExpensesSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public ExpensesSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public ExpensesSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    /**
     * scan_required is filtered with String values, not Integer or boolean ones, so the caller
     * must pass the exact text stored in the column.
     */
    public ExpensesSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public ExpensesSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public ExpensesSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public ExpensesSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public ExpensesSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public ExpensesSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    /**
     * The equality forms take boxed Integer varargs, which are already an array of objects and so
     * skip toObjectArray. An element may be null, as in eraSecondaryStatus((Integer) null), and
     * that null reaches addEquals as is. The range forms take a primitive int.
     */
    public ExpensesSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public ExpensesSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    /**
     * eraSecondaryStatusGt(2) passes column secondary_status and the int 2 to addGreaterThan. A
     * null bound is impossible with the primitive parameter.
     */
    public ExpensesSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public ExpensesSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public ExpensesSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public ExpensesSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * show_expense has the same boxed-Integer equality and primitive-int range layout as
     * secondary_status.
     */
    public ExpensesSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public ExpensesSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    public ExpensesSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public ExpensesSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public ExpensesSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public ExpensesSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * special_instruction is a text column with the six standard forms.
     */
    public ExpensesSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public ExpensesSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public ExpensesSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public ExpensesSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public ExpensesSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public ExpensesSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    /**
     * status is a separate column from secondary_status and expense_status, so each needs its own
     * filter call. Equality takes boxed Integer varargs, and the range forms take one int.
     */
    public ExpensesSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    public ExpensesSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    public ExpensesSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public ExpensesSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public ExpensesSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public ExpensesSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * Unlike sub_no and journey_close_time, this equality filter takes boxed Long varargs. It
     * passes the array directly with no toObjectArray step and accepts null elements.
     * eraStatusTime(5L) compiles, but eraStatusTime(5) does not, because an int literal does not
     * box to Long.
     */
    public ExpensesSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public ExpensesSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    /**
     * The primitive long parameter accepts an int argument through widening, so eraStatusTimeGt(5)
     * compiles even though eraStatusTime(5) does not.
     */
    public ExpensesSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public ExpensesSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public ExpensesSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public ExpensesSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * vehicle_number is filtered as text with the six standard forms.
     */
    public ExpensesSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public ExpensesSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    public ExpensesSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    public ExpensesSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public ExpensesSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public ExpensesSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    /**
     * should_show_feedback follows the boxed-Integer equality and primitive-int range layout, so
     * both eraShouldShowFeedback(1) and eraShouldShowFeedbackGt(0) compile.
     */
    public ExpensesSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public ExpensesSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    public ExpensesSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public ExpensesSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public ExpensesSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public ExpensesSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * signature_status uses boxed Integer varargs for equality and a single int for each range
     * form.
     */
    public ExpensesSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public ExpensesSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    public ExpensesSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public ExpensesSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public ExpensesSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public ExpensesSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * sorting_status has the same numeric layout. Its range forms each add one condition with the
     * given int bound.
     */
    public ExpensesSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public ExpensesSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    public ExpensesSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public ExpensesSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public ExpensesSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public ExpensesSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    /**
     * signature_path is a text column with the six standard forms, with values passed through
     * unchanged.
     */
    public ExpensesSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public ExpensesSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public ExpensesSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public ExpensesSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public ExpensesSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public ExpensesSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    /**
     * This and the methods below have no era prefix but follow the same pattern. toll takes boxed
     * Double varargs, so toll(2.5) compiles, while toll(2) does not, because an int literal does
     * not box to Double.
     */
    public ExpensesSelection toll(Double... value) {
        addEquals("toll", value);
        return this;
    }

    public ExpensesSelection tollNot(Double... value) {
        addNotEquals("toll", value);
        return this;
    }

    /**
     * The primitive double parameter accepts an int through widening, so tollGt(2) compiles and
     * passes the value as 2.0.
     */
    public ExpensesSelection tollGt(double value) {
        addGreaterThan("toll", value);
        return this;
    }

    public ExpensesSelection tollGtEq(double value) {
        addGreaterThanOrEquals("toll", value);
        return this;
    }

    public ExpensesSelection tollLt(double value) {
        addLessThan("toll", value);
        return this;
    }

    public ExpensesSelection tollLtEq(double value) {
        addLessThanOrEquals("toll", value);
        return this;
    }

    /**
     * toll_count is an integer column, unlike toll. Equality takes boxed Integer varargs, and the
     * range forms take one int.
     */
    public ExpensesSelection tollCount(Integer... value) {
        addEquals("toll_count", value);
        return this;
    }

    public ExpensesSelection tollCountNot(Integer... value) {
        addNotEquals("toll_count", value);
        return this;
    }

    public ExpensesSelection tollCountGt(int value) {
        addGreaterThan("toll_count", value);
        return this;
    }

    public ExpensesSelection tollCountGtEq(int value) {
        addGreaterThanOrEquals("toll_count", value);
        return this;
    }

    public ExpensesSelection tollCountLt(int value) {
        addLessThan("toll_count", value);
        return this;
    }

    public ExpensesSelection tollCountLtEq(int value) {
        addLessThanOrEquals("toll_count", value);
        return this;
    }

    /**
     * parking takes Integer values, not Double ones as toll does, so fractional values cannot be
     * passed to any parking filter.
     */
    public ExpensesSelection parking(Integer... value) {
        addEquals("parking", value);
        return this;
    }

    public ExpensesSelection parkingNot(Integer... value) {
        addNotEquals("parking", value);
        return this;
    }

    public ExpensesSelection parkingGt(int value) {
        addGreaterThan("parking", value);
        return this;
    }

    public ExpensesSelection parkingGtEq(int value) {
        addGreaterThanOrEquals("parking", value);
        return this;
    }

    public ExpensesSelection parkingLt(int value) {
        addLessThan("parking", value);
        return this;
    }

    public ExpensesSelection parkingLtEq(int value) {
        addLessThanOrEquals("parking", value);
        return this;
    }

    /**
     * parking_count has the same boxed-Integer equality and primitive-int range layout as the
     * other count columns.
     */
    public ExpensesSelection parkingCount(Integer... value) {
        addEquals("parking_count", value);
        return this;
    }

    public ExpensesSelection parkingCountNot(Integer... value) {
        addNotEquals("parking_count", value);
        return this;
    }

    public ExpensesSelection parkingCountGt(int value) {
        addGreaterThan("parking_count", value);
        return this;
    }

    public ExpensesSelection parkingCountGtEq(int value) {
        addGreaterThanOrEquals("parking_count", value);
        return this;
    }

    public ExpensesSelection parkingCountLt(int value) {
        addLessThan("parking_count", value);
        return this;
    }

    public ExpensesSelection parkingCountLtEq(int value) {
        addLessThanOrEquals("parking_count", value);
        return this;
    }

    /**
     * guide_charges is filtered with Integer values. Its range forms take a single int bound.
     */
    public ExpensesSelection guideCharges(Integer... value) {
        addEquals("guide_charges", value);
        return this;
    }

    public ExpensesSelection guideChargesNot(Integer... value) {
        addNotEquals("guide_charges", value);
        return this;
    }

    public ExpensesSelection guideChargesGt(int value) {
        addGreaterThan("guide_charges", value);
        return this;
    }

    public ExpensesSelection guideChargesGtEq(int value) {
        addGreaterThanOrEquals("guide_charges", value);
        return this;
    }

    public ExpensesSelection guideChargesLt(int value) {
        addLessThan("guide_charges", value);
        return this;
    }

    public ExpensesSelection guideChargesLtEq(int value) {
        addLessThanOrEquals("guide_charges", value);
        return this;
    }

    /**
     * guide_charges_count follows the integer layout. Each call adds one condition on this column.
     */
    public ExpensesSelection guideChargesCount(Integer... value) {
        addEquals("guide_charges_count", value);
        return this;
    }

    public ExpensesSelection guideChargesCountNot(Integer... value) {
        addNotEquals("guide_charges_count", value);
        return this;
    }

    public ExpensesSelection guideChargesCountGt(int value) {
        addGreaterThan("guide_charges_count", value);
        return this;
    }

    public ExpensesSelection guideChargesCountGtEq(int value) {
        addGreaterThanOrEquals("guide_charges_count", value);
        return this;
    }

    public ExpensesSelection guideChargesCountLt(int value) {
        addLessThan("guide_charges_count", value);
        return this;
    }

    public ExpensesSelection guideChargesCountLtEq(int value) {
        addLessThanOrEquals("guide_charges_count", value);
        return this;
    }

    /**
     * ist_amount takes boxed Integer varargs for equality, passed directly without conversion.
     */
    public ExpensesSelection istAmount(Integer... value) {
        addEquals("ist_amount", value);
        return this;
    }

    public ExpensesSelection istAmountNot(Integer... value) {
        addNotEquals("ist_amount", value);
        return this;
    }

    public ExpensesSelection istAmountGt(int value) {
        addGreaterThan("ist_amount", value);
        return this;
    }

    public ExpensesSelection istAmountGtEq(int value) {
        addGreaterThanOrEquals("ist_amount", value);
        return this;
    }

    public ExpensesSelection istAmountLt(int value) {
        addLessThan("ist_amount", value);
        return this;
    }

    public ExpensesSelection istAmountLtEq(int value) {
        addLessThanOrEquals("ist_amount", value);
        return this;
    }

    /**
     * ist_count uses the standard integer layout shared by the other count columns.
     */
    public ExpensesSelection istCount(Integer... value) {
        addEquals("ist_count", value);
        return this;
    }

    public ExpensesSelection istCountNot(Integer... value) {
        addNotEquals("ist_count", value);
        return this;
    }

    public ExpensesSelection istCountGt(int value) {
        addGreaterThan("ist_count", value);
        return this;
    }

    public ExpensesSelection istCountGtEq(int value) {
        addGreaterThanOrEquals("ist_count", value);
        return this;
    }

    public ExpensesSelection istCountLt(int value) {
        addLessThan("ist_count", value);
        return this;
    }

    public ExpensesSelection istCountLtEq(int value) {
        addLessThanOrEquals("ist_count", value);
        return this;
    }

    /**
     * other_amount is filtered with Integer values. The range forms take one primitive int each.
     */
    public ExpensesSelection otherAmount(Integer... value) {
        addEquals("other_amount", value);
        return this;
    }

    public ExpensesSelection otherAmountNot(Integer... value) {
        addNotEquals("other_amount", value);
        return this;
    }

    public ExpensesSelection otherAmountGt(int value) {
        addGreaterThan("other_amount", value);
        return this;
    }

    public ExpensesSelection otherAmountGtEq(int value) {
        addGreaterThanOrEquals("other_amount", value);
        return this;
    }

    public ExpensesSelection otherAmountLt(int value) {
        addLessThan("other_amount", value);
        return this;
    }

    public ExpensesSelection otherAmountLtEq(int value) {
        addLessThanOrEquals("other_amount", value);
        return this;
    }

    /**
     * other_count follows the same integer layout as ist_count and parking_count.
     */
    public ExpensesSelection otherCount(Integer... value) {
        addEquals("other_count", value);
        return this;
    }

    public ExpensesSelection otherCountNot(Integer... value) {
        addNotEquals("other_count", value);
        return this;
    }

    public ExpensesSelection otherCountGt(int value) {
        addGreaterThan("other_count", value);
        return this;
    }

    public ExpensesSelection otherCountGtEq(int value) {
        addGreaterThanOrEquals("other_count", value);
        return this;
    }

    public ExpensesSelection otherCountLt(int value) {
        addLessThan("other_count", value);
        return this;
    }

    public ExpensesSelection otherCountLtEq(int value) {
        addLessThanOrEquals("other_count", value);
        return this;
    }

    /**
     * tip takes Integer values. tipGtEq(10) adds one condition with the bound 10.
     */
    public ExpensesSelection tip(Integer... value) {
        addEquals("tip", value);
        return this;
    }

    public ExpensesSelection tipNot(Integer... value) {
        addNotEquals("tip", value);
        return this;
    }

    public ExpensesSelection tipGt(int value) {
        addGreaterThan("tip", value);
        return this;
    }

    public ExpensesSelection tipGtEq(int value) {
        addGreaterThanOrEquals("tip", value);
        return this;
    }

    public ExpensesSelection tipLt(int value) {
        addLessThan("tip", value);
        return this;
    }

    public ExpensesSelection tipLtEq(int value) {
        addLessThanOrEquals("tip", value);
        return this;
    }

    /**
     * expense_status is its own column, separate from status and secondary_status. It uses boxed
     * Integer equality and int range forms.
     */
    public ExpensesSelection expenseStatus(Integer... value) {
        addEquals("expense_status", value);
        return this;
    }

    public ExpensesSelection expenseStatusNot(Integer... value) {
        addNotEquals("expense_status", value);
        return this;
    }

    public ExpensesSelection expenseStatusGt(int value) {
        addGreaterThan("expense_status", value);
        return this;
    }

    public ExpensesSelection expenseStatusGtEq(int value) {
        addGreaterThanOrEquals("expense_status", value);
        return this;
    }

    public ExpensesSelection expenseStatusLt(int value) {
        addLessThan("expense_status", value);
        return this;
    }

    public ExpensesSelection expenseStatusLtEq(int value) {
        addLessThanOrEquals("expense_status", value);
        return this;
    }

    /**
     * images is filtered as text with the six standard forms, so the caller matches against the
     * stored string as a whole.
     */
    public ExpensesSelection images(String... value) {
        addEquals("images", value);
        return this;
    }

    public ExpensesSelection imagesNot(String... value) {
        addNotEquals("images", value);
        return this;
    }

    public ExpensesSelection imagesLike(String... value) {
        addLike("images", value);
        return this;
    }

    public ExpensesSelection imagesContains(String... value) {
        addContains("images", value);
        return this;
    }

    public ExpensesSelection imagesStartsWith(String... value) {
        addStartsWith("images", value);
        return this;
    }

    public ExpensesSelection imagesEndsWith(String... value) {
        addEndsWith("images", value);
        return this;
    }

    /**
     * expensedetail is a text column. The Contains form is the variant to use when matching part
     * of the stored text.
     */
    public ExpensesSelection expensedetail(String... value) {
        addEquals("expensedetail", value);
        return this;
    }

    public ExpensesSelection expensedetailNot(String... value) {
        addNotEquals("expensedetail", value);
        return this;
    }

    public ExpensesSelection expensedetailLike(String... value) {
        addLike("expensedetail", value);
        return this;
    }

    public ExpensesSelection expensedetailContains(String... value) {
        addContains("expensedetail", value);
        return this;
    }

    public ExpensesSelection expensedetailStartsWith(String... value) {
        addStartsWith("expensedetail", value);
        return this;
    }

    public ExpensesSelection expensedetailEndsWith(String... value) {
        addEndsWith("expensedetail", value);
        return this;
    }

    /**
     * expensedetailfromapi is a separate column from expensedetail, so these filters never touch
     * expensedetail. It uses the same six text forms.
     */
    public ExpensesSelection expensedetailfromapi(String... value) {
        addEquals("expensedetailfromapi", value);
        return this;
    }

    public ExpensesSelection expensedetailfromapiNot(String... value) {
        addNotEquals("expensedetailfromapi", value);
        return this;
    }

    public ExpensesSelection expensedetailfromapiLike(String... value) {
        addLike("expensedetailfromapi", value);
        return this;
    }

    public ExpensesSelection expensedetailfromapiContains(String... value) {
        addContains("expensedetailfromapi", value);
        return this;
    }

    public ExpensesSelection expensedetailfromapiStartsWith(String... value) {
        addStartsWith("expensedetailfromapi", value);
        return this;
    }

    /**
     * The ends-with form passes the caller's suffix strings to addEndsWith unchanged and returns
     * this instance like every other filter.
     */
    public ExpensesSelection expensedetailfromapiEndsWith(String... value) {
        addEndsWith("expensedetailfromapi", value);
        return this;
    }
}
