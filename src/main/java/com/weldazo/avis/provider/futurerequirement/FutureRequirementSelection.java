/*
 * Builds filter conditions on the rows of the future_requirement content table and runs them as a
 * ContentResolver query. Each column method passes a column name and the caller's values to an
 * inherited add helper, then returns this same object, so calls chain and each one adds to a
 * single selection. When query runs, it reads the accumulated state through uri(), sel() and
 * args() and sends it to the resolver. The address comes from the URI that baseUri supplies, and
 * any non-null result is wrapped in a FutureRequirementCursor. Conditions must be added before
 * query is called, because query only reads what has been built by then.
 */
package com.weldazo.avis.provider.futurerequirement;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code future_requirement} table.
 */
public class FutureRequirementSelection extends AbstractSelection<FutureRequirementSelection> {
    /**
     * Supplies FutureRequirementColumns.CONTENT_URI to the base class. query calls uri() rather
     * than reading this value directly, so the address actually queried is whatever uri() builds
     * from it.
     */
    @Override
    protected Uri baseUri() {
        return FutureRequirementColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code FutureRequirementCursor} object, which is positioned before the first entry, or null.
     */
    public FutureRequirementCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read when this line runs, so conditions added to the selection
        // after a query do not affect a cursor already returned. projection and sortOrder go to
        // the resolver unchanged.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when the provider itself returns
        // null. That null is handed back instead of being wrapped, so callers of all three
        // overloads must check the result before reading rows.
        if (cursor == null) {
            return null;
        }
        // No rows are read here. The caller owns the returned wrapper and must close it, as with
        // any Cursor obtained from a ContentResolver.
        return new FutureRequirementCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     */
    public FutureRequirementCursor query(ContentResolver contentResolver, String[] projection) {
        // For example, query(resolver, new String[] {"_id"}) becomes query(resolver, that array,
        // null), which leaves ordering to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     */
    public FutureRequirementCursor query(ContentResolver contentResolver) {
        // With both arguments null every column is requested, so callers that read only a few
        // columns do better with an explicit projection.
        return query(contentResolver, null, null);
    }


    /**
     * Only equality is offered on the row id, but several ids can be given at once. For example,
     * id(3, 8) turns the primitive array {3, 8} into a two-element object array through
     * toObjectArray before addEquals sees it.
     */
    public FutureRequirementSelection id(long... value) {
        // This is the only column string in the class qualified with the table name. A bare _id
        // would be ambiguous in SQL if the provider's query read from more than one table with an
        // _id column.
        addEquals("future_requirement._id", toObjectArray(value));
        return this;
    }

    /**
     * era_id and era_number take primitive long varargs, so their values go through toObjectArray
     * first. The boxed Long... and Integer... filters further down pass their arrays straight to
     * the helper. A primitive array cannot hold null, so these methods can never be given a null
     * value to match.
     */
    public FutureRequirementSelection eraId(long... value) {
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * Mirrors eraId but calls addNotEquals. For example, eraIdNot(4, 9) hands both 4 and 9 to that
     * helper together with the era_id column.
     */
    public FutureRequirementSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * Range filters take a single value rather than varargs, so a bounded range needs two chained
     * calls. For example, eraIdGtEq(10).eraIdLt(20) adds one condition per call, both on era_id.
     */
    public FutureRequirementSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public FutureRequirementSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public FutureRequirementSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public FutureRequirementSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * The column string is plain era_number even though the method name repeats the prefix. When
     * renaming, keep the string matching the table's column, not the method name.
     */
    public FutureRequirementSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public FutureRequirementSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public FutureRequirementSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public FutureRequirementSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * From here on the era prefix appears only in method names. eraSubNo filters the sub_no
     * column, and eraSubNo(1) wraps the single primitive 1 into a one-element object array.
     */
    public FutureRequirementSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public FutureRequirementSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public FutureRequirementSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public FutureRequirementSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * status takes boxed Integer values for equality, so the array reaches addEquals without
     * conversion. For example, eraStatus(1, 2) hands {1, 2} straight through. Because Integer is a
     * reference type, that array may also contain null entries.
     */
    public FutureRequirementSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    public FutureRequirementSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    /**
     * The int range helpers take one primitive. For example, eraStatusGt(2) gives addGreaterThan
     * the status column and the value 2.
     */
    public FutureRequirementSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public FutureRequirementSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public FutureRequirementSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public FutureRequirementSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * rental_type is filtered with String values. It is a different column from rental_type_f_r
     * further down, which takes Integer values, so the method chosen decides both the column and
     * the value type.
     */
    public FutureRequirementSelection eraRentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public FutureRequirementSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    /**
     * The pattern reaches addLike unchanged by this method, so any LIKE wildcards such as % or _
     * must already be in the caller's string, as in eraRentalTypeLike("A%").
     */
    public FutureRequirementSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    /**
     * Contains, StartsWith and EndsWith take plain fragments and call separate helpers:
     * addContains, addStartsWith and addEndsWith. Callers therefore pick the match position by
     * choosing the method, not by writing wildcards.
     */
    public FutureRequirementSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public FutureRequirementSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public FutureRequirementSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    /**
     * car_category gets equality, inequality and text-match filters only. No String column in this
     * class has Gt or Lt methods, so ordering comparisons on text columns are not available here.
     */
    public FutureRequirementSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public FutureRequirementSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public FutureRequirementSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public FutureRequirementSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public FutureRequirementSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public FutureRequirementSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    /**
     * Although the name mentions distance, pickup_to_drop_distance is filtered with String values.
     * A caller passes text such as "12", and the column has no numeric range filter.
     */
    public FutureRequirementSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    /**
     * pickup_to_drop_time is also filtered as text, so only the equality and text-match forms
     * exist for it.
     */
    public FutureRequirementSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    /**
     * garage_to_pickup_distance follows the same six-method text pattern. The distance and time
     * groups here and below differ only in the column string each method passes.
     */
    public FutureRequirementSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    /**
     * For example, eraGarageToPickupTime("30") sends "30" as a one-element array to addEquals. No
     * toObjectArray step is needed, because String... is already an object array.
     */
    public FutureRequirementSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public FutureRequirementSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    /**
     * Calling eraDropToGarageDistance() with no arguments gives addEquals an empty String array;
     * this method passes it on as is.
     */
    public FutureRequirementSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    /**
     * Not variants hand the whole array to addNotEquals. For example, eraDropToGarageTimeNot("0",
     * "5") passes both strings together with the drop_to_garage_time column.
     */
    public FutureRequirementSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public FutureRequirementSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    /**
     * The fragment from eraSpecialInstructionStartsWith("Call") reaches addStartsWith untrimmed
     * and unchanged, paired with the special_instruction column.
     */
    public FutureRequirementSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public FutureRequirementSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public FutureRequirementSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public FutureRequirementSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public FutureRequirementSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public FutureRequirementSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    /**
     * flight_number and flight_number_f_r are separate columns with identical sets of String
     * methods. Only the method chosen decides which column a flight filter reads.
     */
    public FutureRequirementSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public FutureRequirementSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public FutureRequirementSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public FutureRequirementSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public FutureRequirementSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public FutureRequirementSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    /**
     * eta_flight is filtered as text. Its counterpart flight_eta_f_r puts the words in the other
     * order, so take care not to swap the two column strings when editing.
     */
    public FutureRequirementSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public FutureRequirementSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    public FutureRequirementSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public FutureRequirementSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public FutureRequirementSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public FutureRequirementSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    /**
     * signature_path is a text column. For example, eraSignaturePathEndsWith(".png") hands ".png"
     * to addEndsWith.
     */
    public FutureRequirementSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public FutureRequirementSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public FutureRequirementSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public FutureRequirementSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public FutureRequirementSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public FutureRequirementSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    /**
     * secondary_status follows the pattern of status: boxed Integer for equality and primitive int
     * for ranges. eraSecondaryStatus(0, 1) passes {0, 1} directly, and eraSecondaryStatusLt(3)
     * passes 3.
     */
    public FutureRequirementSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public FutureRequirementSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    public FutureRequirementSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public FutureRequirementSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public FutureRequirementSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public FutureRequirementSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * status_time takes Long... for equality, so values must already be Long. eraStatusTime(1000L)
     * compiles, but eraStatusTime(1000) does not, because an int literal boxes to Integer rather
     * than Long.
     */
    public FutureRequirementSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public FutureRequirementSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    /**
     * The range forms take a primitive long, so int arguments widen. eraStatusTimeGt(1000)
     * therefore compiles and passes 1000 as a long.
     */
    public FutureRequirementSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public FutureRequirementSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public FutureRequirementSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public FutureRequirementSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * new_requirement is filtered with String values. A caller holding a number converts it first,
     * for example eraNewRequirement(String.valueOf(1)).
     */
    public FutureRequirementSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public FutureRequirementSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public FutureRequirementSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public FutureRequirementSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public FutureRequirementSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public FutureRequirementSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    /**
     * city and rental_city_f_r are distinct columns, and eraCity filters city only.
     */
    public FutureRequirementSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    public FutureRequirementSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public FutureRequirementSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public FutureRequirementSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public FutureRequirementSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public FutureRequirementSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    /**
     * eraVehicleNumberContains("12") passes "12" to addContains for vehicle_number. The equality
     * form instead takes the whole stored string.
     */
    public FutureRequirementSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public FutureRequirementSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    public FutureRequirementSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    public FutureRequirementSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public FutureRequirementSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public FutureRequirementSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    /**
     * signature_status is numeric: Integer... for equality and int for ranges.
     * eraSignatureStatusGtEq(1) passes 1, and there are no text-match methods for this column.
     */
    public FutureRequirementSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public FutureRequirementSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    public FutureRequirementSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public FutureRequirementSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public FutureRequirementSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public FutureRequirementSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * guest_name and guest_name_f_r are different columns with the same text methods, and
     * eraGuestName targets guest_name only.
     */
    public FutureRequirementSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    /**
     * show_expense takes Integer values. eraShowExpense(1) compiles because the int literal boxes
     * to Integer, unlike the Long... columns such as status_time.
     */
    public FutureRequirementSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public FutureRequirementSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    public FutureRequirementSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public FutureRequirementSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public FutureRequirementSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public FutureRequirementSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * should_show_feedback follows the same pattern of Integer equality and int ranges. For
     * example, eraShouldShowFeedbackNot(0) passes {0} to addNotEquals.
     */
    public FutureRequirementSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public FutureRequirementSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    public FutureRequirementSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public FutureRequirementSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public FutureRequirementSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public FutureRequirementSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * journey_close_time takes primitive long varargs, unlike the Long... of status_time, so
     * values pass through toObjectArray. eraJourneyCloseTime(5, 6) compiles with int literals
     * because they widen to long.
     */
    public FutureRequirementSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    public FutureRequirementSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public FutureRequirementSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public FutureRequirementSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public FutureRequirementSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * sorting_status uses Integer for equality and int for ranges. Chaining
     * eraSortingStatusGtEq(2) with eraSortingStatusLtEq(4) adds two separate conditions on the
     * same column.
     */
    public FutureRequirementSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public FutureRequirementSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    public FutureRequirementSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public FutureRequirementSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public FutureRequirementSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public FutureRequirementSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }

    /**
     * landmark and reporting_location_landmark_f_r are different columns, and the era-prefixed
     * methods here touch landmark only.
     */
    public FutureRequirementSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public FutureRequirementSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public FutureRequirementSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public FutureRequirementSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public FutureRequirementSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public FutureRequirementSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    /**
     * reporting_address is text. reporting_location_f_r further down is a separate column, so an
     * address filter has to name the column that actually holds the data.
     */
    public FutureRequirementSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public FutureRequirementSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public FutureRequirementSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public FutureRequirementSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public FutureRequirementSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public FutureRequirementSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    /**
     * payment_type takes strings. eraPaymentType("a", "b") gives addEquals both values in one
     * array, within a single call.
     */
    public FutureRequirementSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public FutureRequirementSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public FutureRequirementSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public FutureRequirementSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public FutureRequirementSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public FutureRequirementSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    /**
     * pick_date_time is filtered as text, so eraPickDateTimeStartsWith works on the leading
     * characters of the stored string, not on a parsed date. By contrast, rental_date_f_r and
     * rental_time_f_r take Long values and have range filters.
     */
    public FutureRequirementSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    public FutureRequirementSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }

    /**
     * salutation has the standard six text filters. The Not variant passes the whole array to
     * addNotEquals.
     */
    public FutureRequirementSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public FutureRequirementSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public FutureRequirementSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public FutureRequirementSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public FutureRequirementSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public FutureRequirementSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    /**
     * guest_company_name is filtered as text, and eraGuestCompanyNameEndsWith hands its fragment
     * to addEndsWith unchanged.
     */
    public FutureRequirementSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public FutureRequirementSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    /**
     * guest_mobile_number takes String values, so a number keeps characters such as leading zeros
     * or a plus sign. mobile_f_r is a separate column with the same method set.
     */
    public FutureRequirementSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public FutureRequirementSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public FutureRequirementSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public FutureRequirementSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public FutureRequirementSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public FutureRequirementSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    /**
     * No lower-casing happens here, so guest_email values reach addEquals exactly as the caller
     * wrote them.
     */
    public FutureRequirementSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public FutureRequirementSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public FutureRequirementSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public FutureRequirementSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public FutureRequirementSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public FutureRequirementSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    /**
     * scan_required takes String values, so even a numeric-looking value is passed as a string,
     * for example eraScanRequired("0").
     */
    public FutureRequirementSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public FutureRequirementSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public FutureRequirementSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public FutureRequirementSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public FutureRequirementSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public FutureRequirementSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    /**
     * From here on the method names drop the era prefix and end in FR, and each column string ends
     * in _f_r. guestNameFR filters guest_name_f_r, not guest_name.
     */
    public FutureRequirementSelection guestNameFR(String... value) {
        addEquals("guest_name_f_r", value);
        return this;
    }

    public FutureRequirementSelection guestNameFRNot(String... value) {
        addNotEquals("guest_name_f_r", value);
        return this;
    }

    public FutureRequirementSelection guestNameFRLike(String... value) {
        addLike("guest_name_f_r", value);
        return this;
    }

    public FutureRequirementSelection guestNameFRContains(String... value) {
        addContains("guest_name_f_r", value);
        return this;
    }

    public FutureRequirementSelection guestNameFRStartsWith(String... value) {
        addStartsWith("guest_name_f_r", value);
        return this;
    }

    public FutureRequirementSelection guestNameFREndsWith(String... value) {
        addEndsWith("guest_name_f_r", value);
        return this;
    }

    /**
     * rental_type_f_r takes Integer values, unlike the text rental_type column. rentalTypeFR(2)
     * passes {2}, and rentalTypeFRGt(2) passes 2.
     */
    public FutureRequirementSelection rentalTypeFR(Integer... value) {
        addEquals("rental_type_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTypeFRNot(Integer... value) {
        addNotEquals("rental_type_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTypeFRGt(int value) {
        addGreaterThan("rental_type_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTypeFRGtEq(int value) {
        addGreaterThanOrEquals("rental_type_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTypeFRLt(int value) {
        addLessThan("rental_type_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTypeFRLtEq(int value) {
        addLessThanOrEquals("rental_type_f_r", value);
        return this;
    }

    /**
     * rental_date_f_r uses Long... for equality, so rentalDateFR(0L) compiles but rentalDateFR(0)
     * does not. The long range forms below accept int literals by widening.
     */
    public FutureRequirementSelection rentalDateFR(Long... value) {
        addEquals("rental_date_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalDateFRNot(Long... value) {
        addNotEquals("rental_date_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalDateFRGt(long value) {
        addGreaterThan("rental_date_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalDateFRGtEq(long value) {
        addGreaterThanOrEquals("rental_date_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalDateFRLt(long value) {
        addLessThan("rental_date_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalDateFRLtEq(long value) {
        addLessThanOrEquals("rental_date_f_r", value);
        return this;
    }

    /**
     * rental_time_f_r follows the same Long and long pattern as rental_date_f_r. A window such as
     * rentalTimeFRGtEq(100).rentalTimeFRLt(200) adds two conditions.
     */
    public FutureRequirementSelection rentalTimeFR(Long... value) {
        addEquals("rental_time_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTimeFRNot(Long... value) {
        addNotEquals("rental_time_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTimeFRGt(long value) {
        addGreaterThan("rental_time_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTimeFRGtEq(long value) {
        addGreaterThanOrEquals("rental_time_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTimeFRLt(long value) {
        addLessThan("rental_time_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalTimeFRLtEq(long value) {
        addLessThanOrEquals("rental_time_f_r", value);
        return this;
    }

    /**
     * future_requirement_status_f_r uses Integer for equality and int for ranges. For example,
     * futureRequirementStatusFRNot(1, 2) passes {1, 2} to addNotEquals.
     */
    public FutureRequirementSelection futureRequirementStatusFR(Integer... value) {
        addEquals("future_requirement_status_f_r", value);
        return this;
    }

    public FutureRequirementSelection futureRequirementStatusFRNot(Integer... value) {
        addNotEquals("future_requirement_status_f_r", value);
        return this;
    }

    public FutureRequirementSelection futureRequirementStatusFRGt(int value) {
        addGreaterThan("future_requirement_status_f_r", value);
        return this;
    }

    public FutureRequirementSelection futureRequirementStatusFRGtEq(int value) {
        addGreaterThanOrEquals("future_requirement_status_f_r", value);
        return this;
    }

    public FutureRequirementSelection futureRequirementStatusFRLt(int value) {
        addLessThan("future_requirement_status_f_r", value);
        return this;
    }

    public FutureRequirementSelection futureRequirementStatusFRLtEq(int value) {
        addLessThanOrEquals("future_requirement_status_f_r", value);
        return this;
    }

    /**
     * reporting_location_f_r and reporting_location_landmark_f_r share a prefix but are separate
     * columns, and each group of methods names exactly one of them.
     */
    public FutureRequirementSelection reportingLocationFR(String... value) {
        addEquals("reporting_location_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationFRNot(String... value) {
        addNotEquals("reporting_location_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationFRLike(String... value) {
        addLike("reporting_location_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationFRContains(String... value) {
        addContains("reporting_location_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationFRStartsWith(String... value) {
        addStartsWith("reporting_location_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationFREndsWith(String... value) {
        addEndsWith("reporting_location_f_r", value);
        return this;
    }

    /**
     * rentalCityFR filters rental_city_f_r only. The city column has its own era-prefixed methods
     * above.
     */
    public FutureRequirementSelection rentalCityFR(String... value) {
        addEquals("rental_city_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalCityFRNot(String... value) {
        addNotEquals("rental_city_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalCityFRLike(String... value) {
        addLike("rental_city_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalCityFRContains(String... value) {
        addContains("rental_city_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalCityFRStartsWith(String... value) {
        addStartsWith("rental_city_f_r", value);
        return this;
    }

    public FutureRequirementSelection rentalCityFREndsWith(String... value) {
        addEndsWith("rental_city_f_r", value);
        return this;
    }

    /**
     * mobile_f_r is text like guest_mobile_number. For example, mobileFRStartsWith("+") passes "+"
     * to addStartsWith.
     */
    public FutureRequirementSelection mobileFR(String... value) {
        addEquals("mobile_f_r", value);
        return this;
    }

    public FutureRequirementSelection mobileFRNot(String... value) {
        addNotEquals("mobile_f_r", value);
        return this;
    }

    public FutureRequirementSelection mobileFRLike(String... value) {
        addLike("mobile_f_r", value);
        return this;
    }

    public FutureRequirementSelection mobileFRContains(String... value) {
        addContains("mobile_f_r", value);
        return this;
    }

    public FutureRequirementSelection mobileFRStartsWith(String... value) {
        addStartsWith("mobile_f_r", value);
        return this;
    }

    public FutureRequirementSelection mobileFREndsWith(String... value) {
        addEndsWith("mobile_f_r", value);
        return this;
    }

    /**
     * emailFR and eraGuestEmail target different columns. emailFRContains passes its fragment to
     * addContains unchanged.
     */
    public FutureRequirementSelection emailFR(String... value) {
        addEquals("email_f_r", value);
        return this;
    }

    public FutureRequirementSelection emailFRNot(String... value) {
        addNotEquals("email_f_r", value);
        return this;
    }

    public FutureRequirementSelection emailFRLike(String... value) {
        addLike("email_f_r", value);
        return this;
    }

    public FutureRequirementSelection emailFRContains(String... value) {
        addContains("email_f_r", value);
        return this;
    }

    public FutureRequirementSelection emailFRStartsWith(String... value) {
        addStartsWith("email_f_r", value);
        return this;
    }

    public FutureRequirementSelection emailFREndsWith(String... value) {
        addEndsWith("email_f_r", value);
        return this;
    }

    /**
     * car_category_f_r is text, the same type as car_category, so the same string values can be
     * used with both filters.
     */
    public FutureRequirementSelection carCategoryFR(String... value) {
        addEquals("car_category_f_r", value);
        return this;
    }

    public FutureRequirementSelection carCategoryFRNot(String... value) {
        addNotEquals("car_category_f_r", value);
        return this;
    }

    public FutureRequirementSelection carCategoryFRLike(String... value) {
        addLike("car_category_f_r", value);
        return this;
    }

    public FutureRequirementSelection carCategoryFRContains(String... value) {
        addContains("car_category_f_r", value);
        return this;
    }

    public FutureRequirementSelection carCategoryFRStartsWith(String... value) {
        addStartsWith("car_category_f_r", value);
        return this;
    }

    public FutureRequirementSelection carCategoryFREndsWith(String... value) {
        addEndsWith("car_category_f_r", value);
        return this;
    }

    /**
     * Only flightNumberFRLike expects a caller-written LIKE pattern; the other methods in this
     * group take plain strings or fragments.
     */
    public FutureRequirementSelection flightNumberFR(String... value) {
        addEquals("flight_number_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightNumberFRNot(String... value) {
        addNotEquals("flight_number_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightNumberFRLike(String... value) {
        addLike("flight_number_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightNumberFRContains(String... value) {
        addContains("flight_number_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightNumberFRStartsWith(String... value) {
        addStartsWith("flight_number_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightNumberFREndsWith(String... value) {
        addEndsWith("flight_number_f_r", value);
        return this;
    }

    /**
     * flight_eta_f_r is filtered as text, so despite its time-like name it has no range methods.
     */
    public FutureRequirementSelection flightEtaFR(String... value) {
        addEquals("flight_eta_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightEtaFRNot(String... value) {
        addNotEquals("flight_eta_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightEtaFRLike(String... value) {
        addLike("flight_eta_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightEtaFRContains(String... value) {
        addContains("flight_eta_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightEtaFRStartsWith(String... value) {
        addStartsWith("flight_eta_f_r", value);
        return this;
    }

    public FutureRequirementSelection flightEtaFREndsWith(String... value) {
        addEndsWith("flight_eta_f_r", value);
        return this;
    }

    /**
     * remark_f_r holds text. remarkFRContains is the fragment form, and remarkFRLike is the
     * pattern form.
     */
    public FutureRequirementSelection remarkFR(String... value) {
        addEquals("remark_f_r", value);
        return this;
    }

    public FutureRequirementSelection remarkFRNot(String... value) {
        addNotEquals("remark_f_r", value);
        return this;
    }

    public FutureRequirementSelection remarkFRLike(String... value) {
        addLike("remark_f_r", value);
        return this;
    }

    public FutureRequirementSelection remarkFRContains(String... value) {
        addContains("remark_f_r", value);
        return this;
    }

    public FutureRequirementSelection remarkFRStartsWith(String... value) {
        addStartsWith("remark_f_r", value);
        return this;
    }

    public FutureRequirementSelection remarkFREndsWith(String... value) {
        addEndsWith("remark_f_r", value);
        return this;
    }

    /**
     * This last group follows the same six-method text shape. A new column would need a group of
     * this shape, with the column string spelled exactly as in the table.
     */
    public FutureRequirementSelection reportingLocationLandmarkFR(String... value) {
        addEquals("reporting_location_landmark_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationLandmarkFRNot(String... value) {
        addNotEquals("reporting_location_landmark_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationLandmarkFRLike(String... value) {
        addLike("reporting_location_landmark_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationLandmarkFRContains(String... value) {
        addContains("reporting_location_landmark_f_r", value);
        return this;
    }

    public FutureRequirementSelection reportingLocationLandmarkFRStartsWith(String... value) {
        addStartsWith("reporting_location_landmark_f_r", value);
        return this;
    }

    /**
     * Like every filter here, this returns this, so it can end a chain that is then run with one
     * of the query overloads.
     */
    public FutureRequirementSelection reportingLocationLandmarkFREndsWith(String... value) {
        addEndsWith("reporting_location_landmark_f_r", value);
        return this;
    }
}
