/*
 * Builds a filter over the status_update table through chained calls, then runs it against a
 * ContentResolver and wraps the rows as a StatusUpdateCursor. Every filter method passes a column
 * name and its values to one of the inherited add helpers and returns the same instance, so
 * conditions build up on one object before query reads them. Columns typed as text here get
 * equality, negated equality, like, contains, starts-with and ends-with variants. Integer- and
 * long-typed columns get equality, negated equality and four single-value comparison variants. All
 * query overloads end in the three-argument form, which reads uri(), sel() and args() when it is
 * called, so every filter must be added before querying.
 */
package com.weldazo.avis.provider.statusupdate;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code status_update} table.
 */
public class StatusUpdateSelection extends AbstractSelection<StatusUpdateSelection> {
    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code StatusUpdateCursor} object, which is positioned before the first entry, or null.
     */
    public StatusUpdateCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The selection string and its arguments are both taken from this object in the same call,
        // so the placeholders and the values that fill them come from one set of accumulated
        // conditions. Filters added after this line do not change a cursor that has already been
        // returned.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when the provider cannot be reached.
        // That null is returned as it is instead of being wrapped, so callers must check the
        // result before reading rows.
        if (cursor == null) return null;
        // The wrapper is built around the raw cursor, and the caller owns it and must close it. It
        // starts before the first row, so moveToFirst or moveToNext must be called before any
        // column is read.
        return new StatusUpdateCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code StatusUpdateCursor} object, which is positioned before the first entry, or null.
     */
    public StatusUpdateCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order, so rows arrive in whatever order the provider picks.
        // Use the three-argument form when order matters, such as reading the newest status_time
        // first with "status_time DESC".
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code StatusUpdateCursor} object, which is positioned before the first entry, or null.
     */
    public StatusUpdateCursor query(ContentResolver contentResolver) {
        // Projection and sort order are both null, so every column is fetched in provider order.
        // This is the widest form of the query and the costliest per row.
        return query(contentResolver, null, null);
    }

    /**
     * Overrides the base class hook with StatusUpdateColumns.CONTENT_URI, the only place in this
     * class that names the provider address for status_update. The query overloads reach it
     * through the inherited uri().
     */
    @Override
    protected Uri baseUri() {
        return StatusUpdateColumns.CONTENT_URI;
    }

    /**
     * Equality filter on car_category. The varargs array goes to addEquals unchanged, so
     * eraCarCategory("A", "B") passes a two-element array. A call with no arguments still passes
     * an empty array rather than null.
     */
    public StatusUpdateSelection eraCarCategory(String... values) {
        addEquals("car_category", values);
        return this;
    }

    /**
     * Negated form of eraCarCategory that takes the same varargs array, sent to addNotEquals
     * instead. Because it returns this, it can sit anywhere in a chain with the other filters.
     */
    public StatusUpdateSelection eraCarCategoryNot(String... values) {
        addNotEquals("car_category", values);
        return this;
    }

    /**
     * Pattern filter that sends the caller's strings to addLike. The three variants that follow
     * each call a different helper, so the method chosen, not the text of the value, decides which
     * helper shapes the condition.
     */
    public StatusUpdateSelection eraCarCategoryLike(String... values) {
        addLike("car_category", values);
        return this;
    }

    public StatusUpdateSelection eraCarCategoryContains(String... values) {
        addContains("car_category", values);
        return this;
    }

    public StatusUpdateSelection eraCarCategoryStartsWith(String... values) {
        addStartsWith("car_category", values);
        return this;
    }

    public StatusUpdateSelection eraCarCategoryEndsWith(String... values) {
        addEndsWith("car_category", values);
        return this;
    }

    /**
     * These six city filters match the car_category set one for one. Only the literal "city" sets
     * them apart, and that literal must match the provider's column name exactly.
     */
    public StatusUpdateSelection eraCity(String... values) {
        addEquals("city", values);
        return this;
    }

    public StatusUpdateSelection eraCityNot(String... values) {
        addNotEquals("city", values);
        return this;
    }

    public StatusUpdateSelection eraCityLike(String... values) {
        addLike("city", values);
        return this;
    }

    public StatusUpdateSelection eraCityContains(String... values) {
        addContains("city", values);
        return this;
    }

    public StatusUpdateSelection eraCityStartsWith(String... values) {
        addStartsWith("city", values);
        return this;
    }

    public StatusUpdateSelection eraCityEndsWith(String... values) {
        addEndsWith("city", values);
        return this;
    }

    /**
     * drop_to_garage_distance takes String values here, and the class has no Gt, GtEq, Lt or LtEq
     * variant for it. The only ways to narrow it are equality, negation and the four pattern
     * helpers.
     */
    public StatusUpdateSelection eraDropToGarageDistance(String... values) {
        addEquals("drop_to_garage_distance", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageDistanceNot(String... values) {
        addNotEquals("drop_to_garage_distance", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageDistanceLike(String... values) {
        addLike("drop_to_garage_distance", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageDistanceContains(String... values) {
        addContains("drop_to_garage_distance", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageDistanceStartsWith(String... values) {
        addStartsWith("drop_to_garage_distance", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageDistanceEndsWith(String... values) {
        addEndsWith("drop_to_garage_distance", values);
        return this;
    }

    /**
     * drop_to_garage_time is String-typed like the distance columns, so it has the six text
     * variants and no ordering comparisons.
     */
    public StatusUpdateSelection eraDropToGarageTime(String... values) {
        addEquals("drop_to_garage_time", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageTimeNot(String... values) {
        addNotEquals("drop_to_garage_time", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageTimeLike(String... values) {
        addLike("drop_to_garage_time", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageTimeContains(String... values) {
        addContains("drop_to_garage_time", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageTimeStartsWith(String... values) {
        addStartsWith("drop_to_garage_time", values);
        return this;
    }

    public StatusUpdateSelection eraDropToGarageTimeEndsWith(String... values) {
        addEndsWith("drop_to_garage_time", values);
        return this;
    }

    /**
     * era_number takes primitive longs. A long[] cannot be passed where an object array is
     * expected, so toObjectArray boxes each element first: eraEraNumber(10, 20) becomes a
     * two-element object array for addEquals. Primitive elements also mean none of them can be
     * null.
     */
    public StatusUpdateSelection eraEraNumber(long... values) {
        addEquals("era_number", toObjectArray(values));
        return this;
    }

    public StatusUpdateSelection eraEraNumberNot(long... values) {
        addNotEquals("era_number", toObjectArray(values));
        return this;
    }

    /**
     * Comparison variants take exactly one value, not varargs, so a range needs two calls on the
     * same instance, such as eraEraNumberGtEq(10) followed by eraEraNumberLtEq(20). The long is
     * autoboxed on its way into addGreaterThan.
     */
    public StatusUpdateSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public StatusUpdateSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public StatusUpdateSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public StatusUpdateSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * eta_flight is matched as text. Its Contains, StartsWith and EndsWith variants pass the
     * caller's raw strings to their own helpers and add no pattern characters in this class.
     */
    public StatusUpdateSelection eraEtaFlight(String... values) {
        addEquals("eta_flight", values);
        return this;
    }

    public StatusUpdateSelection eraEtaFlightNot(String... values) {
        addNotEquals("eta_flight", values);
        return this;
    }

    public StatusUpdateSelection eraEtaFlightLike(String... values) {
        addLike("eta_flight", values);
        return this;
    }

    public StatusUpdateSelection eraEtaFlightContains(String... values) {
        addContains("eta_flight", values);
        return this;
    }

    public StatusUpdateSelection eraEtaFlightStartsWith(String... values) {
        addStartsWith("eta_flight", values);
        return this;
    }

    public StatusUpdateSelection eraEtaFlightEndsWith(String... values) {
        addEndsWith("eta_flight", values);
        return this;
    }

    /**
     * Nothing in this class removes a condition once it is added. Calling eraFlightNumber twice on
     * one instance therefore adds a second condition and does not replace the first.
     */
    public StatusUpdateSelection eraFlightNumber(String... values) {
        addEquals("flight_number", values);
        return this;
    }

    public StatusUpdateSelection eraFlightNumberNot(String... values) {
        addNotEquals("flight_number", values);
        return this;
    }

    public StatusUpdateSelection eraFlightNumberLike(String... values) {
        addLike("flight_number", values);
        return this;
    }

    public StatusUpdateSelection eraFlightNumberContains(String... values) {
        addContains("flight_number", values);
        return this;
    }

    public StatusUpdateSelection eraFlightNumberStartsWith(String... values) {
        addStartsWith("flight_number", values);
        return this;
    }

    public StatusUpdateSelection eraFlightNumberEndsWith(String... values) {
        addEndsWith("flight_number", values);
        return this;
    }

    /**
     * garage_to_pickup_distance follows the same text-only scheme as drop_to_garage_distance, so
     * there is no numeric range filter for it here.
     */
    public StatusUpdateSelection eraGarageToPickupDistance(String... values) {
        addEquals("garage_to_pickup_distance", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupDistanceNot(String... values) {
        addNotEquals("garage_to_pickup_distance", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupDistanceLike(String... values) {
        addLike("garage_to_pickup_distance", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupDistanceContains(String... values) {
        addContains("garage_to_pickup_distance", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupDistanceStartsWith(String... values) {
        addStartsWith("garage_to_pickup_distance", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupDistanceEndsWith(String... values) {
        addEndsWith("garage_to_pickup_distance", values);
        return this;
    }

    /**
     * garage_to_pickup_time is String-typed like the other time-of-leg columns. Its values reach
     * the helpers exactly as the caller formatted them.
     */
    public StatusUpdateSelection eraGarageToPickupTime(String... values) {
        addEquals("garage_to_pickup_time", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupTimeNot(String... values) {
        addNotEquals("garage_to_pickup_time", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupTimeLike(String... values) {
        addLike("garage_to_pickup_time", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupTimeContains(String... values) {
        addContains("garage_to_pickup_time", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupTimeStartsWith(String... values) {
        addStartsWith("garage_to_pickup_time", values);
        return this;
    }

    public StatusUpdateSelection eraGarageToPickupTimeEndsWith(String... values) {
        addEndsWith("garage_to_pickup_time", values);
        return this;
    }

    /**
     * guest_company_name uses the standard six text variants. The strings are not trimmed or
     * case-folded before reaching addEquals.
     */
    public StatusUpdateSelection eraGuestCompanyName(String... values) {
        addEquals("guest_company_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestCompanyNameNot(String... values) {
        addNotEquals("guest_company_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestCompanyNameLike(String... values) {
        addLike("guest_company_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestCompanyNameContains(String... values) {
        addContains("guest_company_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestCompanyNameStartsWith(String... values) {
        addStartsWith("guest_company_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestCompanyNameEndsWith(String... values) {
        addEndsWith("guest_company_name", values);
        return this;
    }

    /**
     * guest_email values are passed as given. Two strings that differ only in letter case are two
     * separate arguments as far as this method is concerned.
     */
    public StatusUpdateSelection eraGuestEmail(String... values) {
        addEquals("guest_email", values);
        return this;
    }

    public StatusUpdateSelection eraGuestEmailNot(String... values) {
        addNotEquals("guest_email", values);
        return this;
    }

    public StatusUpdateSelection eraGuestEmailLike(String... values) {
        addLike("guest_email", values);
        return this;
    }

    public StatusUpdateSelection eraGuestEmailContains(String... values) {
        addContains("guest_email", values);
        return this;
    }

    public StatusUpdateSelection eraGuestEmailStartsWith(String... values) {
        addStartsWith("guest_email", values);
        return this;
    }

    public StatusUpdateSelection eraGuestEmailEndsWith(String... values) {
        addEndsWith("guest_email", values);
        return this;
    }

    /**
     * guest_mobile_number is kept as String. Leading zeros and a leading plus sign therefore
     * survive into the arguments, which a long parameter would drop.
     */
    public StatusUpdateSelection eraGuestMobileNumber(String... values) {
        addEquals("guest_mobile_number", values);
        return this;
    }

    public StatusUpdateSelection eraGuestMobileNumberNot(String... values) {
        addNotEquals("guest_mobile_number", values);
        return this;
    }

    public StatusUpdateSelection eraGuestMobileNumberLike(String... values) {
        addLike("guest_mobile_number", values);
        return this;
    }

    public StatusUpdateSelection eraGuestMobileNumberContains(String... values) {
        addContains("guest_mobile_number", values);
        return this;
    }

    public StatusUpdateSelection eraGuestMobileNumberStartsWith(String... values) {
        addStartsWith("guest_mobile_number", values);
        return this;
    }

    public StatusUpdateSelection eraGuestMobileNumberEndsWith(String... values) {
        addEndsWith("guest_mobile_number", values);
        return this;
    }

    /**
     * guest_name takes the same six text variants. Each returns this, so a name filter can be
     * combined with guest_mobile_number filters on one instance.
     */
    public StatusUpdateSelection eraGuestName(String... values) {
        addEquals("guest_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestNameNot(String... values) {
        addNotEquals("guest_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestNameLike(String... values) {
        addLike("guest_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestNameContains(String... values) {
        addContains("guest_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestNameStartsWith(String... values) {
        addStartsWith("guest_name", values);
        return this;
    }

    public StatusUpdateSelection eraGuestNameEndsWith(String... values) {
        addEndsWith("guest_name", values);
        return this;
    }

    /**
     * era_id is a long column of its own, separate from the row key that id() filters on as
     * status_update._id. Its values are boxed through toObjectArray, just like era_number.
     */
    public StatusUpdateSelection eraId(long... values) {
        addEquals("era_id", toObjectArray(values));
        return this;
    }

    public StatusUpdateSelection eraIdNot(long... values) {
        addNotEquals("era_id", toObjectArray(values));
        return this;
    }

    public StatusUpdateSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public StatusUpdateSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public StatusUpdateSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public StatusUpdateSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * journey_close_time takes primitive long varargs and goes through toObjectArray. status_time
     * and time take Long varargs, which are already object arrays and reach addEquals with no
     * conversion.
     */
    public StatusUpdateSelection eraJourneyCloseTime(long... values) {
        addEquals("journey_close_time", toObjectArray(values));
        return this;
    }

    public StatusUpdateSelection eraJourneyCloseTimeNot(long... values) {
        addNotEquals("journey_close_time", toObjectArray(values));
        return this;
    }

    /**
     * A single long bound, autoboxed into addGreaterThan. Pair it with eraJourneyCloseTimeLt on
     * the same instance to bracket a span, for example Gt(100) and Lt(200).
     */
    public StatusUpdateSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public StatusUpdateSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public StatusUpdateSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public StatusUpdateSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * landmark is filtered only as text. Each variant forwards the full varargs array in one
     * helper call.
     */
    public StatusUpdateSelection eraLandmark(String... values) {
        addEquals("landmark", values);
        return this;
    }

    public StatusUpdateSelection eraLandmarkNot(String... values) {
        addNotEquals("landmark", values);
        return this;
    }

    public StatusUpdateSelection eraLandmarkLike(String... values) {
        addLike("landmark", values);
        return this;
    }

    public StatusUpdateSelection eraLandmarkContains(String... values) {
        addContains("landmark", values);
        return this;
    }

    public StatusUpdateSelection eraLandmarkStartsWith(String... values) {
        addStartsWith("landmark", values);
        return this;
    }

    public StatusUpdateSelection eraLandmarkEndsWith(String... values) {
        addEndsWith("landmark", values);
        return this;
    }

    /**
     * new_requirement uses the same text variants. Varargs with no values produce an empty array,
     * not null.
     */
    public StatusUpdateSelection eraNewRequirement(String... values) {
        addEquals("new_requirement", values);
        return this;
    }

    public StatusUpdateSelection eraNewRequirementNot(String... values) {
        addNotEquals("new_requirement", values);
        return this;
    }

    public StatusUpdateSelection eraNewRequirementLike(String... values) {
        addLike("new_requirement", values);
        return this;
    }

    public StatusUpdateSelection eraNewRequirementContains(String... values) {
        addContains("new_requirement", values);
        return this;
    }

    public StatusUpdateSelection eraNewRequirementStartsWith(String... values) {
        addStartsWith("new_requirement", values);
        return this;
    }

    public StatusUpdateSelection eraNewRequirementEndsWith(String... values) {
        addEndsWith("new_requirement", values);
        return this;
    }

    /**
     * payment_type values are strings in this class, so the caller must pass them in the exact
     * text form stored in the column.
     */
    public StatusUpdateSelection eraPaymentType(String... values) {
        addEquals("payment_type", values);
        return this;
    }

    public StatusUpdateSelection eraPaymentTypeNot(String... values) {
        addNotEquals("payment_type", values);
        return this;
    }

    public StatusUpdateSelection eraPaymentTypeLike(String... values) {
        addLike("payment_type", values);
        return this;
    }

    public StatusUpdateSelection eraPaymentTypeContains(String... values) {
        addContains("payment_type", values);
        return this;
    }

    public StatusUpdateSelection eraPaymentTypeStartsWith(String... values) {
        addStartsWith("payment_type", values);
        return this;
    }

    public StatusUpdateSelection eraPaymentTypeEndsWith(String... values) {
        addEndsWith("payment_type", values);
        return this;
    }

    /**
     * pick_date_time is String-typed and has no Gt or Lt variants. Filtering by date here is
     * limited to exact text, negation and the pattern helpers; StartsWith with a date prefix is
     * one way to narrow it.
     */
    public StatusUpdateSelection eraPickDateTime(String... values) {
        addEquals("pick_date_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickDateTimeNot(String... values) {
        addNotEquals("pick_date_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickDateTimeLike(String... values) {
        addLike("pick_date_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickDateTimeContains(String... values) {
        addContains("pick_date_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickDateTimeStartsWith(String... values) {
        addStartsWith("pick_date_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickDateTimeEndsWith(String... values) {
        addEndsWith("pick_date_time", values);
        return this;
    }

    /**
     * pickup_to_drop_distance follows the same text scheme as the other distance columns and has
     * no ordering comparisons.
     */
    public StatusUpdateSelection eraPickupToDropDistance(String... values) {
        addEquals("pickup_to_drop_distance", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropDistanceNot(String... values) {
        addNotEquals("pickup_to_drop_distance", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropDistanceLike(String... values) {
        addLike("pickup_to_drop_distance", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropDistanceContains(String... values) {
        addContains("pickup_to_drop_distance", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropDistanceStartsWith(String... values) {
        addStartsWith("pickup_to_drop_distance", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropDistanceEndsWith(String... values) {
        addEndsWith("pickup_to_drop_distance", values);
        return this;
    }

    /**
     * pickup_to_drop_time has the six text variants. The caller's strings are forwarded without
     * any parsing.
     */
    public StatusUpdateSelection eraPickupToDropTime(String... values) {
        addEquals("pickup_to_drop_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropTimeNot(String... values) {
        addNotEquals("pickup_to_drop_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropTimeLike(String... values) {
        addLike("pickup_to_drop_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropTimeContains(String... values) {
        addContains("pickup_to_drop_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropTimeStartsWith(String... values) {
        addStartsWith("pickup_to_drop_time", values);
        return this;
    }

    public StatusUpdateSelection eraPickupToDropTimeEndsWith(String... values) {
        addEndsWith("pickup_to_drop_time", values);
        return this;
    }

    /**
     * rental_type equality and pattern filters. These can be chained with payment_type filters on
     * one instance before query.
     */
    public StatusUpdateSelection eraRentalType(String... values) {
        addEquals("rental_type", values);
        return this;
    }

    public StatusUpdateSelection eraRentalTypeNot(String... values) {
        addNotEquals("rental_type", values);
        return this;
    }

    public StatusUpdateSelection eraRentalTypeLike(String... values) {
        addLike("rental_type", values);
        return this;
    }

    public StatusUpdateSelection eraRentalTypeContains(String... values) {
        addContains("rental_type", values);
        return this;
    }

    public StatusUpdateSelection eraRentalTypeStartsWith(String... values) {
        addStartsWith("rental_type", values);
        return this;
    }

    public StatusUpdateSelection eraRentalTypeEndsWith(String... values) {
        addEndsWith("rental_type", values);
        return this;
    }

    /**
     * reporting_address is matched as text. The Contains variant is the helper to use when only
     * part of the address is known.
     */
    public StatusUpdateSelection eraReportingAddress(String... values) {
        addEquals("reporting_address", values);
        return this;
    }

    public StatusUpdateSelection eraReportingAddressNot(String... values) {
        addNotEquals("reporting_address", values);
        return this;
    }

    public StatusUpdateSelection eraReportingAddressLike(String... values) {
        addLike("reporting_address", values);
        return this;
    }

    public StatusUpdateSelection eraReportingAddressContains(String... values) {
        addContains("reporting_address", values);
        return this;
    }

    public StatusUpdateSelection eraReportingAddressStartsWith(String... values) {
        addStartsWith("reporting_address", values);
        return this;
    }

    public StatusUpdateSelection eraReportingAddressEndsWith(String... values) {
        addEndsWith("reporting_address", values);
        return this;
    }

    /**
     * salutation takes the six text variants, and values are forwarded as the caller wrote them.
     */
    public StatusUpdateSelection eraSalutation(String... values) {
        addEquals("salutation", values);
        return this;
    }

    public StatusUpdateSelection eraSalutationNot(String... values) {
        addNotEquals("salutation", values);
        return this;
    }

    public StatusUpdateSelection eraSalutationLike(String... values) {
        addLike("salutation", values);
        return this;
    }

    public StatusUpdateSelection eraSalutationContains(String... values) {
        addContains("salutation", values);
        return this;
    }

    public StatusUpdateSelection eraSalutationStartsWith(String... values) {
        addStartsWith("salutation", values);
        return this;
    }

    public StatusUpdateSelection eraSalutationEndsWith(String... values) {
        addEndsWith("salutation", values);
        return this;
    }

    /**
     * scan_required takes String values here, not Integer, so a flag must be passed in its stored
     * text form, such as "1", and has no Gt or Lt variants.
     */
    public StatusUpdateSelection eraScanRequired(String... values) {
        addEquals("scan_required", values);
        return this;
    }

    public StatusUpdateSelection eraScanRequiredNot(String... values) {
        addNotEquals("scan_required", values);
        return this;
    }

    public StatusUpdateSelection eraScanRequiredLike(String... values) {
        addLike("scan_required", values);
        return this;
    }

    public StatusUpdateSelection eraScanRequiredContains(String... values) {
        addContains("scan_required", values);
        return this;
    }

    public StatusUpdateSelection eraScanRequiredStartsWith(String... values) {
        addStartsWith("scan_required", values);
        return this;
    }

    public StatusUpdateSelection eraScanRequiredEndsWith(String... values) {
        addEndsWith("scan_required", values);
        return this;
    }

    /**
     * secondary_status takes Integer varargs, which are already an object array, so no
     * toObjectArray call is needed. Unlike the primitive long columns, an element of this array
     * may be null.
     */
    public StatusUpdateSelection eraSecondaryStatus(Integer... values) {
        addEquals("secondary_status", values);
        return this;
    }

    public StatusUpdateSelection eraSecondaryStatusNot(Integer... values) {
        addNotEquals("secondary_status", values);
        return this;
    }

    /**
     * The int is autoboxed to Integer on its way into addGreaterThan. A single value is taken, so
     * the equality variants above are the way to match several exact codes.
     */
    public StatusUpdateSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public StatusUpdateSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public StatusUpdateSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public StatusUpdateSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * should_show_feedback is Integer-typed and has ordering variants.
     * eraShouldShowFeedbackGtEq(1), for example, adds one comparison against 1.
     */
    public StatusUpdateSelection eraShouldShowFeedback(Integer... values) {
        addEquals("should_show_feedback", values);
        return this;
    }

    public StatusUpdateSelection eraShouldShowFeedbackNot(Integer... values) {
        addNotEquals("should_show_feedback", values);
        return this;
    }

    public StatusUpdateSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public StatusUpdateSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public StatusUpdateSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public StatusUpdateSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * show_expense takes the same Integer equality and int comparison variants as the other
     * status-like flags.
     */
    public StatusUpdateSelection eraShowExpense(Integer... values) {
        addEquals("show_expense", values);
        return this;
    }

    public StatusUpdateSelection eraShowExpenseNot(Integer... values) {
        addNotEquals("show_expense", values);
        return this;
    }

    public StatusUpdateSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public StatusUpdateSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public StatusUpdateSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public StatusUpdateSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * signature_path is a text column. StartsWith can narrow it to paths under one directory
     * prefix that the caller supplies.
     */
    public StatusUpdateSelection eraSignaturePath(String... values) {
        addEquals("signature_path", values);
        return this;
    }

    public StatusUpdateSelection eraSignaturePathNot(String... values) {
        addNotEquals("signature_path", values);
        return this;
    }

    public StatusUpdateSelection eraSignaturePathLike(String... values) {
        addLike("signature_path", values);
        return this;
    }

    public StatusUpdateSelection eraSignaturePathContains(String... values) {
        addContains("signature_path", values);
        return this;
    }

    public StatusUpdateSelection eraSignaturePathStartsWith(String... values) {
        addStartsWith("signature_path", values);
        return this;
    }

    public StatusUpdateSelection eraSignaturePathEndsWith(String... values) {
        addEndsWith("signature_path", values);
        return this;
    }

    /**
     * signature_status is Integer-typed. Its equality variant accepts several codes in one call,
     * for example eraSignatureStatus(1, 2).
     */
    public StatusUpdateSelection eraSignatureStatus(Integer... values) {
        addEquals("signature_status", values);
        return this;
    }

    public StatusUpdateSelection eraSignatureStatusNot(Integer... values) {
        addNotEquals("signature_status", values);
        return this;
    }

    public StatusUpdateSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public StatusUpdateSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public StatusUpdateSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public StatusUpdateSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * sorting_status only filters rows. Ordering still comes from the sortOrder argument of query,
     * which can name this column.
     */
    public StatusUpdateSelection eraSortingStatus(Integer... values) {
        addEquals("sorting_status", values);
        return this;
    }

    public StatusUpdateSelection eraSortingStatusNot(Integer... values) {
        addNotEquals("sorting_status", values);
        return this;
    }

    public StatusUpdateSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public StatusUpdateSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public StatusUpdateSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public StatusUpdateSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    /**
     * special_instruction uses the six text variants. Contains is the helper for free-text
     * fragments.
     */
    public StatusUpdateSelection eraSpecialInstruction(String... values) {
        addEquals("special_instruction", values);
        return this;
    }

    public StatusUpdateSelection eraSpecialInstructionNot(String... values) {
        addNotEquals("special_instruction", values);
        return this;
    }

    public StatusUpdateSelection eraSpecialInstructionLike(String... values) {
        addLike("special_instruction", values);
        return this;
    }

    public StatusUpdateSelection eraSpecialInstructionContains(String... values) {
        addContains("special_instruction", values);
        return this;
    }

    public StatusUpdateSelection eraSpecialInstructionStartsWith(String... values) {
        addStartsWith("special_instruction", values);
        return this;
    }

    public StatusUpdateSelection eraSpecialInstructionEndsWith(String... values) {
        addEndsWith("special_instruction", values);
        return this;
    }

    /**
     * status is a separate column from status_update_status, which is filtered further down. Each
     * method hardcodes its own column literal, so picking the wrong method filters the wrong
     * column.
     */
    public StatusUpdateSelection eraStatus(Integer... values) {
        addEquals("status", values);
        return this;
    }

    public StatusUpdateSelection eraStatusNot(Integer... values) {
        addNotEquals("status", values);
        return this;
    }

    public StatusUpdateSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public StatusUpdateSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public StatusUpdateSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public StatusUpdateSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * status_time takes Long varargs, which are already objects, so the array goes straight to
     * addEquals. eraStatusTime(a, b) passes two boxed values, and an element may be null.
     */
    public StatusUpdateSelection eraStatusTime(Long... values) {
        addEquals("status_time", values);
        return this;
    }

    public StatusUpdateSelection eraStatusTimeNot(Long... values) {
        addNotEquals("status_time", values);
        return this;
    }

    /**
     * A single primitive long is autoboxed into addGreaterThan. Together with eraStatusTimeLt this
     * brackets status_time between two bounds.
     */
    public StatusUpdateSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public StatusUpdateSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public StatusUpdateSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public StatusUpdateSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * sub_no takes primitive longs, boxed through toObjectArray just as era_number and era_id are.
     */
    public StatusUpdateSelection eraSubNo(long... values) {
        addEquals("sub_no", toObjectArray(values));
        return this;
    }

    public StatusUpdateSelection eraSubNoNot(long... values) {
        addNotEquals("sub_no", toObjectArray(values));
        return this;
    }

    /**
     * A single long bound on sub_no. As with every comparison variant, a second call is needed to
     * close the range from the other side.
     */
    public StatusUpdateSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public StatusUpdateSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public StatusUpdateSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public StatusUpdateSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * vehicle_number is matched as text, and the six variants forward the caller's strings
     * unchanged.
     */
    public StatusUpdateSelection eraVehicleNumber(String... values) {
        addEquals("vehicle_number", values);
        return this;
    }

    public StatusUpdateSelection eraVehicleNumberNot(String... values) {
        addNotEquals("vehicle_number", values);
        return this;
    }

    public StatusUpdateSelection eraVehicleNumberLike(String... values) {
        addLike("vehicle_number", values);
        return this;
    }

    public StatusUpdateSelection eraVehicleNumberContains(String... values) {
        addContains("vehicle_number", values);
        return this;
    }

    public StatusUpdateSelection eraVehicleNumberStartsWith(String... values) {
        addStartsWith("vehicle_number", values);
        return this;
    }

    public StatusUpdateSelection eraVehicleNumberEndsWith(String... values) {
        addEndsWith("vehicle_number", values);
        return this;
    }

    /**
     * Filters on the row key. It has only the equality form, with no Not or comparison variants.
     * The table-qualified name keeps the column unambiguous if the provider's query involves more
     * than one table with an _id column.
     */
    public StatusUpdateSelection id(long... values) {
        addEquals("status_update._id", toObjectArray(values));
        return this;
    }

    /**
     * latitude is String-typed here, so coordinates are matched as text. A nearby value written
     * with different digits does not equal it, and there is no numeric range filter.
     */
    public StatusUpdateSelection latitude(String... values) {
        addEquals("latitude", values);
        return this;
    }

    public StatusUpdateSelection latitudeNot(String... values) {
        addNotEquals("latitude", values);
        return this;
    }

    public StatusUpdateSelection latitudeLike(String... values) {
        addLike("latitude", values);
        return this;
    }

    public StatusUpdateSelection latitudeContains(String... values) {
        addContains("latitude", values);
        return this;
    }

    public StatusUpdateSelection latitudeStartsWith(String... values) {
        addStartsWith("latitude", values);
        return this;
    }

    public StatusUpdateSelection latitudeEndsWith(String... values) {
        addEndsWith("latitude", values);
        return this;
    }

    /**
     * longitude has the same text-only variants as latitude. A bounding-box search would need
     * numeric comparisons, which this class does not offer for these columns.
     */
    public StatusUpdateSelection longitude(String... values) {
        addEquals("longitude", values);
        return this;
    }

    public StatusUpdateSelection longitudeNot(String... values) {
        addNotEquals("longitude", values);
        return this;
    }

    public StatusUpdateSelection longitudeLike(String... values) {
        addLike("longitude", values);
        return this;
    }

    public StatusUpdateSelection longitudeContains(String... values) {
        addContains("longitude", values);
        return this;
    }

    public StatusUpdateSelection longitudeStartsWith(String... values) {
        addStartsWith("longitude", values);
        return this;
    }

    public StatusUpdateSelection longitudeEndsWith(String... values) {
        addEndsWith("longitude", values);
        return this;
    }

    /**
     * secondary_status_to has no era prefix and takes Integer varargs directly. Its comparison
     * variants take a single int.
     */
    public StatusUpdateSelection secondaryStatusTo(Integer... values) {
        addEquals("secondary_status_to", values);
        return this;
    }

    public StatusUpdateSelection secondaryStatusToNot(Integer... values) {
        addNotEquals("secondary_status_to", values);
        return this;
    }

    public StatusUpdateSelection secondaryStatusToGt(int value) {
        addGreaterThan("secondary_status_to", value);
        return this;
    }

    public StatusUpdateSelection secondaryStatusToGtEq(int value) {
        addGreaterThanOrEquals("secondary_status_to", value);
        return this;
    }

    public StatusUpdateSelection secondaryStatusToLt(int value) {
        addLessThan("secondary_status_to", value);
        return this;
    }

    public StatusUpdateSelection secondaryStatusToLtEq(int value) {
        addLessThanOrEquals("secondary_status_to", value);
        return this;
    }

    /**
     * status_update_status is Integer-typed with the full equality and comparison set. It is kept
     * apart from the status column filtered by eraStatus.
     */
    public StatusUpdateSelection statusUpdateStatus(Integer... values) {
        addEquals("status_update_status", values);
        return this;
    }

    public StatusUpdateSelection statusUpdateStatusNot(Integer... values) {
        addNotEquals("status_update_status", values);
        return this;
    }

    public StatusUpdateSelection statusUpdateStatusGt(int value) {
        addGreaterThan("status_update_status", value);
        return this;
    }

    public StatusUpdateSelection statusUpdateStatusGtEq(int value) {
        addGreaterThanOrEquals("status_update_status", value);
        return this;
    }

    public StatusUpdateSelection statusUpdateStatusLt(int value) {
        addLessThan("status_update_status", value);
        return this;
    }

    public StatusUpdateSelection statusUpdateStatusLtEq(int value) {
        addLessThanOrEquals("status_update_status", value);
        return this;
    }

    /**
     * time takes Long varargs, so the values reach addEquals without toObjectArray, and an element
     * may be null.
     */
    public StatusUpdateSelection time(Long... values) {
        addEquals("time", values);
        return this;
    }

    public StatusUpdateSelection timeNot(Long... values) {
        addNotEquals("time", values);
        return this;
    }

    /**
     * A single long bound on time. timeGt(1000).timeLt(2000) adds two conditions on one instance,
     * one through addGreaterThan and one through addLessThan.
     */
    public StatusUpdateSelection timeGt(long value) {
        addGreaterThan("time", value);
        return this;
    }

    public StatusUpdateSelection timeGtEq(long value) {
        addGreaterThanOrEquals("time", value);
        return this;
    }

    public StatusUpdateSelection timeLt(long value) {
        addLessThan("time", value);
        return this;
    }

    /**
     * Last comparison variant. Like every filter method here, it returns this so the chain can end
     * in one of the query overloads.
     */
    public StatusUpdateSelection timeLtEq(long value) {
        addLessThanOrEquals("time", value);
        return this;
    }
}
