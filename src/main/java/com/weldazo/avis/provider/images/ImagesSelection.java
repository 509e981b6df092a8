/*
 * Builds a filter on the images table and runs it through a ContentResolver. Each filter method
 * passes a fixed column name and the caller's values to a condition helper inherited from
 * AbstractSelection. It then returns this same instance, so calls chain and their conditions build
 * up in state kept by the base class. The query methods pass uri(), sel() and args() from that
 * state to ContentResolver.query and wrap any non-null result in an ImagesCursor. Every filter
 * must therefore be added before query is called. baseUri fills the base class hook with the
 * images content URI.
 */
package com.weldazo.avis.provider.images;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code images} table.
 */
public class ImagesSelection extends AbstractSelection<ImagesSelection> {
    /**
     * Returning a different URI here would tie this selection to a different provider path while
     * the column literals below stay the same.
     */
    @Override
    protected Uri baseUri() {
        return ImagesColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code ImagesCursor} object, which is positioned before the first entry, or null.
     */
    public ImagesCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() reflect only the conditions added before this call, so filters chained
        // afterwards do not affect the cursor already returned.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider answers the URI. The
        // null is returned as is rather than wrapped, so callers must check the result before
        // using it.
        if (cursor == null) return null;
        // The raw cursor is wrapped and not closed here, so the caller owns the returned
        // ImagesCursor and must close it when finished.
        return new ImagesCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code ImagesCursor} object, which is positioned before the first entry, or null.
     */
    public ImagesCursor query(ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sortOrder, so row order is left to the provider's default.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code ImagesCursor} object, which is positioned before the first entry, or null.
     */
    public ImagesCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sortOrder, the widest and least ordered form of the
        // query.
        return query(contentResolver, null, null);
    }


    /**
     * Takes primitive longs, so no element can be null. There are no Not or range variants for the
     * id. Only this column is qualified with the images table name, which keeps the condition
     * unambiguous if the provider's statement also involves another table with its own _id column.
     */
    public ImagesSelection id(long... value) {
        // toObjectArray is needed because a long[] is not an Object[]. If handed as is to an
        // Object varargs parameter, the whole array would arrive as one argument instead of one
        // argument per id.
        addEquals("images._id", toObjectArray(value));
        // Returning this lets calls chain. For example, new ImagesSelection().id(5).imageStatus(1)
        // adds both conditions to the one instance that query later reads.
        return this;
    }


    /**
     * String values already are objects, so they go to addEquals unchanged. A call with no
     * arguments hands an empty array to the helper, and the helper decides what clause that
     * produces.
     */
    public ImagesSelection path(String... value) {
        // The column name is a plain string literal. A misspelling is not caught at compile time
        // and only shows up when the provider runs the statement.
        addEquals("path", value);
        return this;
    }

    /**
     * Uses the same column literal as path, so renaming the column means editing each of the six
     * path methods.
     */
    public ImagesSelection pathNot(String... value) {
        addNotEquals("path", value);
        return this;
    }

    /**
     * The Like, Contains, StartsWith and EndsWith variants each call a different inherited helper
     * with the same column. How a value is turned into a pattern is decided by those helpers, not
     * here.
     */
    public ImagesSelection pathLike(String... value) {
        addLike("path", value);
        return this;
    }

    public ImagesSelection pathContains(String... value) {
        addContains("path", value);
        return this;
    }

    /**
     * Several prefixes can be given in one call. For example, pathStartsWith("a", "b") hands a
     * two-element array to addStartsWith.
     */
    public ImagesSelection pathStartsWith(String... value) {
        addStartsWith("path", value);
        return this;
    }

    public ImagesSelection pathEndsWith(String... value) {
        addEndsWith("path", value);
        return this;
    }


    /**
     * Takes Integer varargs rather than int, so a caller may pass null elements, and they reach
     * addEquals as given. No toObjectArray step is needed because Integer[] already is an Object
     * array.
     */
    public ImagesSelection imageStatus(Integer... value) {
        addEquals("image_status", value);
        return this;
    }

    /**
     * Shares the image_status literal with the five other methods in this group.
     */
    public ImagesSelection imageStatusNot(Integer... value) {
        addNotEquals("image_status", value);
        return this;
    }

    /**
     * Range filters take one primitive value, which is auto-boxed when passed. Calling
     * imageStatusGtEq(2) and then imageStatusLt(5) adds two separate conditions to this instance.
     */
    public ImagesSelection imageStatusGt(int value) {
        addGreaterThan("image_status", value);
        return this;
    }

    public ImagesSelection imageStatusGtEq(int value) {
        addGreaterThanOrEquals("image_status", value);
        return this;
    }

    public ImagesSelection imageStatusLt(int value) {
        addLessThan("image_status", value);
        return this;
    }

    public ImagesSelection imageStatusLtEq(int value) {
        addLessThanOrEquals("image_status", value);
        return this;
    }


    /**
     * Uses boxed Long varargs for equality. An int literal cannot be boxed to Long, so time(5)
     * does not compile and callers must write time(5L).
     */
    public ImagesSelection time(Long... value) {
        addEquals("time", value);
        return this;
    }

    public ImagesSelection timeNot(Long... value) {
        addNotEquals("time", value);
        return this;
    }

    /**
     * Here the parameter is a primitive long, so timeGt(5) compiles because the int widens before
     * the call.
     */
    public ImagesSelection timeGt(long value) {
        addGreaterThan("time", value);
        return this;
    }

    public ImagesSelection timeGtEq(long value) {
        addGreaterThanOrEquals("time", value);
        return this;
    }

    public ImagesSelection timeLt(long value) {
        addLessThan("time", value);
        return this;
    }

    public ImagesSelection timeLtEq(long value) {
        addLessThanOrEquals("time", value);
        return this;
    }


    /**
     * Like id, this takes primitive longs and boxes them through toObjectArray before they reach
     * the helper.
     */
    public ImagesSelection eraId(long... value) {
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * The Not variant needs the same conversion. Passing the long[] straight through would hand
     * the helper a single array object instead of one value per element.
     */
    public ImagesSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * A single long is auto-boxed on the call, so the range variants need no array conversion.
     */
    public ImagesSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public ImagesSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public ImagesSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public ImagesSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }


    /**
     * Only _id is qualified with a table name. era_number and every other column from here down is
     * passed bare.
     */
    public ImagesSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    /**
     * Like eraIdNot, this converts the primitive array before handing it on.
     */
    public ImagesSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    public ImagesSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public ImagesSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public ImagesSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public ImagesSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }


    /**
     * scan_required is filtered as text, so its group has text pattern variants instead of Gt or
     * Lt.
     */
    public ImagesSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public ImagesSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public ImagesSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public ImagesSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public ImagesSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public ImagesSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }


    /**
     * car_category follows the same six-method text pattern, each method naming the column literal
     * separately.
     */
    public ImagesSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public ImagesSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public ImagesSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public ImagesSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public ImagesSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public ImagesSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }


    /**
     * Values are passed as given. Any escaping or quoting of pattern characters in the values is
     * left to the inherited helpers.
     */
    public ImagesSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public ImagesSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public ImagesSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public ImagesSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public ImagesSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public ImagesSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }


    /**
     * Like the other text columns, guest_name has six variants: equality, inequality and four
     * pattern helpers.
     */
    public ImagesSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public ImagesSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public ImagesSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public ImagesSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public ImagesSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public ImagesSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }


    /**
     * Several addresses can be matched at once. eraGuestEmail(a, b) passes both values to
     * addEquals in one array.
     */
    public ImagesSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public ImagesSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public ImagesSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public ImagesSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public ImagesSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public ImagesSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }


    /**
     * The mobile number column is matched as text, so numbers must be passed as Strings. A numeric
     * argument does not compile against String varargs.
     */
    public ImagesSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public ImagesSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public ImagesSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public ImagesSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public ImagesSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public ImagesSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }


    /**
     * Uses the salutation column literal, unqualified like the other era-prefixed columns.
     */
    public ImagesSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public ImagesSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public ImagesSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public ImagesSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public ImagesSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public ImagesSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }


    /**
     * guest_company_name is another text column with the same six-method layout.
     */
    public ImagesSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public ImagesSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public ImagesSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public ImagesSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public ImagesSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public ImagesSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }


    /**
     * vehicle_number is matched as text, so numeric-looking plates are compared as strings, not
     * numbers.
     */
    public ImagesSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public ImagesSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    public ImagesSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    public ImagesSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public ImagesSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public ImagesSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }


    /**
     * pick_date_time is matched as text, so this group has no range methods. journey_close_time,
     * by contrast, gets Gt and Lt variants on long values.
     */
    public ImagesSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public ImagesSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    /**
     * Uses the Like helper on the text value. Whether the value needs wildcards supplied by the
     * caller depends on addLike.
     */
    public ImagesSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public ImagesSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    public ImagesSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    public ImagesSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }


    /**
     * flight_number is a text column with the usual equality and pattern variants.
     */
    public ImagesSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public ImagesSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public ImagesSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public ImagesSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public ImagesSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public ImagesSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }


    /**
     * eta_flight is also held as text, so only textual comparisons are available through this
     * group.
     */
    public ImagesSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public ImagesSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    public ImagesSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public ImagesSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public ImagesSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public ImagesSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }


    /**
     * rental_type uses the same six text variants as the columns above.
     */
    public ImagesSelection eraRentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public ImagesSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public ImagesSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public ImagesSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public ImagesSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public ImagesSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }


    /**
     * journey_close_time takes primitive longs, so toObjectArray boxes them. Unlike time and
     * status_time, a null element cannot be passed for equality.
     */
    public ImagesSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public ImagesSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    /**
     * Range bounds are single primitive longs. A window needs two calls, such as
     * eraJourneyCloseTimeGtEq(a) and eraJourneyCloseTimeLt(b).
     */
    public ImagesSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public ImagesSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public ImagesSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public ImagesSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }


    /**
     * reporting_address is a text column with the standard six-method group.
     */
    public ImagesSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public ImagesSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public ImagesSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public ImagesSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public ImagesSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public ImagesSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }


    /**
     * city is matched as text. Equality and the pattern helpers receive the values unchanged.
     */
    public ImagesSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    public ImagesSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public ImagesSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public ImagesSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public ImagesSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public ImagesSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }


    /**
     * landmark follows the same text pattern as city.
     */
    public ImagesSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public ImagesSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public ImagesSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public ImagesSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public ImagesSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public ImagesSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }


    /**
     * payment_type is filtered as text, so callers pass the stored string values rather than
     * numeric codes.
     */
    public ImagesSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public ImagesSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public ImagesSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public ImagesSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public ImagesSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public ImagesSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }


    /**
     * garage_to_pickup_time is a String column here, so there are no Gt or Lt variants for it.
     */
    public ImagesSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }


    /**
     * Distances are strings in this class, so no numeric range comparison can be expressed through
     * these methods.
     */
    public ImagesSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public ImagesSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }


    /**
     * pickup_to_drop_time is matched as text, like the garage_to_pickup_time group.
     */
    public ImagesSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public ImagesSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public ImagesSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public ImagesSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public ImagesSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public ImagesSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }


    /**
     * pickup_to_drop_distance is another text distance. Equality compares the strings, not numeric
     * values.
     */
    public ImagesSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public ImagesSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public ImagesSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public ImagesSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public ImagesSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public ImagesSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }


    /**
     * drop_to_garage_time follows the same text layout as the other time-like String columns.
     */
    public ImagesSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public ImagesSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public ImagesSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public ImagesSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public ImagesSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public ImagesSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }


    /**
     * drop_to_garage_distance is the last of the text distance columns and has the same six
     * variants.
     */
    public ImagesSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public ImagesSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public ImagesSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public ImagesSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public ImagesSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public ImagesSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }


    /**
     * signature_path is compared as text, separate from the images path column filtered near the
     * top of the class.
     */
    public ImagesSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public ImagesSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public ImagesSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public ImagesSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public ImagesSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public ImagesSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }


    /**
     * Filters the status column, which is separate from image_status. Integer varargs allow null
     * elements, passed through unchanged.
     */
    public ImagesSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    public ImagesSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    /**
     * The range variants take a primitive int, so a null bound cannot be given.
     */
    public ImagesSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public ImagesSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public ImagesSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public ImagesSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }


    /**
     * Boxed Long varargs again, so eraStatusTime(5) does not compile and needs 5L. The range
     * methods below accept int literals through widening.
     */
    public ImagesSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public ImagesSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    public ImagesSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public ImagesSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public ImagesSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public ImagesSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }


    /**
     * sub_no takes primitive longs and converts them with toObjectArray, like id and era_id.
     */
    public ImagesSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    public ImagesSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    /**
     * A single long is auto-boxed, so no conversion step is needed for the range variants.
     */
    public ImagesSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public ImagesSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public ImagesSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public ImagesSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }


    /**
     * should_show_feedback is an integer column, so it has both equality and range variants.
     * Integer varargs permit null elements.
     */
    public ImagesSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public ImagesSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    public ImagesSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public ImagesSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public ImagesSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public ImagesSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }


    /**
     * show_expense mirrors should_show_feedback: Integer varargs for equality and primitive int
     * for ranges.
     */
    public ImagesSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public ImagesSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    public ImagesSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public ImagesSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public ImagesSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public ImagesSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }


    /**
     * secondary_status is a separate integer column from status, with its own six methods.
     */
    public ImagesSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public ImagesSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    public ImagesSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public ImagesSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public ImagesSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public ImagesSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }


    /**
     * sorting_status uses the same integer layout. Range calls such as eraSortingStatusLtEq(3) add
     * a single bound each.
     */
    public ImagesSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public ImagesSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    public ImagesSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public ImagesSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public ImagesSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public ImagesSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }


    /**
     * signature_status is another integer column, separate from the text signature_path column.
     */
    public ImagesSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public ImagesSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    public ImagesSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public ImagesSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public ImagesSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public ImagesSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }


    /**
     * Each group pairs one literal column name with the helper set for its type. String columns
     * get six text helpers; numeric columns get equality plus four range helpers.
     */
    public ImagesSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public ImagesSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public ImagesSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public ImagesSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public ImagesSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    /**
     * Returns this like every filter method, so this call can end a chain before query.
     */
    public ImagesSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }
}
