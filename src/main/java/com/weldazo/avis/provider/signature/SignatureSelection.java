/*
 * Builds filter conditions for the signature content URI through chained calls, then runs them as
 * a content resolver query. Each filter method passes a column name and its values to a matching
 * add helper inherited from AbstractSelection and returns this same object, so conditions pile up
 * on one instance in call order. The query overloads read the assembled clause and arguments back
 * through sel() and args(), send them to uri(), and wrap the resulting Cursor in a
 * SignatureCursor. Conditions have to be added before query is called, because query reads
 * whatever state the instance holds at that moment.
 */
package com.weldazo.avis.provider.signature;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code signature} table.
 */
public class SignatureSelection extends AbstractSelection<SignatureSelection> {
    /**
     * Supplies AbstractSelection with this table's content URI; query itself targets the inherited
     * uri(), so how that value relates to this one is decided in the base class.
     */
    @Override
    protected Uri baseUri() {
        return SignatureColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code SignatureCursor} object, which is positioned before the first entry, or null.
     */
    public SignatureCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // sel() and args() are read at call time, so conditions added afterwards do not change a
        // cursor already returned, while a later query on the same object sees both old and new
        // conditions.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for instance when no provider answers the URI, so
        // null is passed back unchanged and callers must check the result before using it.
        if (cursor == null) return null;
        // Only a non-null cursor reaches this point, so a SignatureCursor is never built around
        // null.
        return new SignatureCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SignatureCursor} object, which is positioned before the first entry, or null.
     */
    public SignatureCursor query(ContentResolver contentResolver, String[] projection) {
        // Forwards a null sort order, so both shorter overloads end in the three-argument method
        // and share its null-cursor check.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SignatureCursor} object, which is positioned before the first entry, or null.
     */
    public SignatureCursor query(ContentResolver contentResolver) {
        // Passes null for both projection and sort order and reuses the same path, including the
        // null check, as the three-argument form.
        return query(contentResolver, null, null);
    }


    /**
     * Matches row ids; the column is written as signature._id, qualified by the table name unlike
     * every other column in this class, so the condition stays bound to the signature table's key.
     */
    public SignatureSelection id(long... value) {
        // A long[] is not an Object[], so the primitives are boxed by toObjectArray first; id(4,
        // 9) becomes an array of two Long objects, 4 and 9, handed to addEquals.
        addEquals("signature._id", toObjectArray(value));
        return this;
    }

    /**
     * Each call appends a condition for path and returns this instance, so path("a").pathNot("b")
     * leaves both conditions on one object; how several values given in one call combine is
     * decided by addEquals.
     */
    public SignatureSelection path(String... value) {
        addEquals("path", value);
        return this;
    }

    /**
     * The String array goes to addNotEquals as given, so a null element reaches the base helper
     * unchanged and its handling is decided there.
     */
    public SignatureSelection pathNot(String... value) {
        addNotEquals("path", value);
        return this;
    }

    /**
     * The text is handed over unchanged; whether and how it acts as a pattern is up to addLike,
     * and the Contains, StartsWith and EndsWith methods below likewise leave their matching rule
     * to their own helpers.
     */
    public SignatureSelection pathLike(String... value) {
        addLike("path", value);
        return this;
    }

    public SignatureSelection pathContains(String... value) {
        addContains("path", value);
        return this;
    }

    public SignatureSelection pathStartsWith(String... value) {
        addStartsWith("path", value);
        return this;
    }

    public SignatureSelection pathEndsWith(String... value) {
        addEndsWith("path", value);
        return this;
    }

    /**
     * Takes Integer... rather than int..., so the array is already an Object[] subtype and needs
     * no toObjectArray step; imageStatus(1, 2) passes an Integer[] of length two straight through,
     * and an element may be null.
     */
    public SignatureSelection imageStatus(Integer... value) {
        addEquals("image_status", value);
        return this;
    }

    public SignatureSelection imageStatusNot(Integer... value) {
        addNotEquals("image_status", value);
        return this;
    }

    /**
     * Takes one primitive int, autoboxed on the call; range methods accept a single bound each, so
     * a two-sided range takes two calls such as imageStatusGtEq(1).imageStatusLt(5), each adding
     * its own condition.
     */
    public SignatureSelection imageStatusGt(int value) {
        addGreaterThan("image_status", value);
        return this;
    }

    public SignatureSelection imageStatusGtEq(int value) {
        addGreaterThanOrEquals("image_status", value);
        return this;
    }

    public SignatureSelection imageStatusLt(int value) {
        addLessThan("image_status", value);
        return this;
    }

    public SignatureSelection imageStatusLtEq(int value) {
        addLessThanOrEquals("image_status", value);
        return this;
    }

    /**
     * Equality on time takes Long..., whereas eraId and the other long... methods box through
     * toObjectArray; both end up as arrays of Long, but only this form lets a caller put null in
     * the array.
     */
    public SignatureSelection time(Long... value) {
        addEquals("time", value);
        return this;
    }

    public SignatureSelection timeNot(Long... value) {
        addNotEquals("time", value);
        return this;
    }

    /**
     * The long bound is autoboxed to Long; timeGt(1000L).timeLtEq(2000L) adds two separate
     * conditions to this instance.
     */
    public SignatureSelection timeGt(long value) {
        addGreaterThan("time", value);
        return this;
    }

    public SignatureSelection timeGtEq(long value) {
        addGreaterThanOrEquals("time", value);
        return this;
    }

    public SignatureSelection timeLt(long value) {
        addLessThan("time", value);
        return this;
    }

    public SignatureSelection timeLtEq(long value) {
        addLessThanOrEquals("time", value);
        return this;
    }

    /**
     * From here on, the era-prefixed methods filter columns written without any table qualifier;
     * the names are passed as plain strings and nothing in this class checks them, so a misspelled
     * name is not caught when the method is called.
     */
    public SignatureSelection eraId(long... value) {
        // Same boxing as id: eraId(12) passes an Object[] holding one Long, 12.
        addEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * Boxes before addNotEquals just as eraId does before addEquals; called with no arguments it
     * passes an empty array, and what an empty list means is left to the base helper.
     */
    public SignatureSelection eraIdNot(long... value) {
        addNotEquals("era_id", toObjectArray(value));
        return this;
    }

    /**
     * A single bound needs no boxing helper; the long is autoboxed when passed to addGreaterThan.
     */
    public SignatureSelection eraIdGt(long value) {
        addGreaterThan("era_id", value);
        return this;
    }

    public SignatureSelection eraIdGtEq(long value) {
        addGreaterThanOrEquals("era_id", value);
        return this;
    }

    public SignatureSelection eraIdLt(long value) {
        addLessThan("era_id", value);
        return this;
    }

    public SignatureSelection eraIdLtEq(long value) {
        addLessThanOrEquals("era_id", value);
        return this;
    }

    /**
     * Values are Strings, so this column gets equality, negation and the four text-matching
     * helpers but no Gt or Lt methods.
     */
    public SignatureSelection eraVehicleNumber(String... value) {
        addEquals("vehicle_number", value);
        return this;
    }

    public SignatureSelection eraVehicleNumberNot(String... value) {
        addNotEquals("vehicle_number", value);
        return this;
    }

    public SignatureSelection eraVehicleNumberLike(String... value) {
        addLike("vehicle_number", value);
        return this;
    }

    public SignatureSelection eraVehicleNumberContains(String... value) {
        addContains("vehicle_number", value);
        return this;
    }

    public SignatureSelection eraVehicleNumberStartsWith(String... value) {
        addStartsWith("vehicle_number", value);
        return this;
    }

    public SignatureSelection eraVehicleNumberEndsWith(String... value) {
        addEndsWith("vehicle_number", value);
        return this;
    }

    /**
     * eraGuestName("A", "B") passes a String[] of two elements to addEquals; passing no values
     * passes an empty String[].
     */
    public SignatureSelection eraGuestName(String... value) {
        addEquals("guest_name", value);
        return this;
    }

    public SignatureSelection eraGuestNameNot(String... value) {
        addNotEquals("guest_name", value);
        return this;
    }

    public SignatureSelection eraGuestNameLike(String... value) {
        addLike("guest_name", value);
        return this;
    }

    public SignatureSelection eraGuestNameContains(String... value) {
        addContains("guest_name", value);
        return this;
    }

    public SignatureSelection eraGuestNameStartsWith(String... value) {
        addStartsWith("guest_name", value);
        return this;
    }

    public SignatureSelection eraGuestNameEndsWith(String... value) {
        addEndsWith("guest_name", value);
        return this;
    }

    /**
     * Same six text operations as guest_name, applied to guest_company_name; each returns this so
     * they chain with any other filter.
     */
    public SignatureSelection eraGuestCompanyName(String... value) {
        addEquals("guest_company_name", value);
        return this;
    }

    public SignatureSelection eraGuestCompanyNameNot(String... value) {
        addNotEquals("guest_company_name", value);
        return this;
    }

    public SignatureSelection eraGuestCompanyNameLike(String... value) {
        addLike("guest_company_name", value);
        return this;
    }

    public SignatureSelection eraGuestCompanyNameContains(String... value) {
        addContains("guest_company_name", value);
        return this;
    }

    public SignatureSelection eraGuestCompanyNameStartsWith(String... value) {
        addStartsWith("guest_company_name", value);
        return this;
    }

    public SignatureSelection eraGuestCompanyNameEndsWith(String... value) {
        addEndsWith("guest_company_name", value);
        return this;
    }

    /**
     * The value array reaches addEquals without copying or trimming in this class, so surrounding
     * spaces in the caller's text are part of the value compared.
     */
    public SignatureSelection eraSpecialInstruction(String... value) {
        addEquals("special_instruction", value);
        return this;
    }

    public SignatureSelection eraSpecialInstructionNot(String... value) {
        addNotEquals("special_instruction", value);
        return this;
    }

    public SignatureSelection eraSpecialInstructionLike(String... value) {
        addLike("special_instruction", value);
        return this;
    }

    public SignatureSelection eraSpecialInstructionContains(String... value) {
        addContains("special_instruction", value);
        return this;
    }

    public SignatureSelection eraSpecialInstructionStartsWith(String... value) {
        addStartsWith("special_instruction", value);
        return this;
    }

    public SignatureSelection eraSpecialInstructionEndsWith(String... value) {
        addEndsWith("special_instruction", value);
        return this;
    }

    /**
     * Text column; the column name is passed exactly as written, so any change to the stored
     * column name has to be mirrored in all six eta_flight methods.
     */
    public SignatureSelection eraEtaFlight(String... value) {
        addEquals("eta_flight", value);
        return this;
    }

    public SignatureSelection eraEtaFlightNot(String... value) {
        addNotEquals("eta_flight", value);
        return this;
    }

    public SignatureSelection eraEtaFlightLike(String... value) {
        addLike("eta_flight", value);
        return this;
    }

    public SignatureSelection eraEtaFlightContains(String... value) {
        addContains("eta_flight", value);
        return this;
    }

    public SignatureSelection eraEtaFlightStartsWith(String... value) {
        addStartsWith("eta_flight", value);
        return this;
    }

    public SignatureSelection eraEtaFlightEndsWith(String... value) {
        addEndsWith("eta_flight", value);
        return this;
    }

    /**
     * rental_type is filtered as text; several values in one call go to the helper as one array
     * rather than as separate conditions.
     */
    public SignatureSelection eraRentalType(String... value) {
        addEquals("rental_type", value);
        return this;
    }

    public SignatureSelection eraRentalTypeNot(String... value) {
        addNotEquals("rental_type", value);
        return this;
    }

    public SignatureSelection eraRentalTypeLike(String... value) {
        addLike("rental_type", value);
        return this;
    }

    public SignatureSelection eraRentalTypeContains(String... value) {
        addContains("rental_type", value);
        return this;
    }

    public SignatureSelection eraRentalTypeStartsWith(String... value) {
        addStartsWith("rental_type", value);
        return this;
    }

    public SignatureSelection eraRentalTypeEndsWith(String... value) {
        addEndsWith("rental_type", value);
        return this;
    }

    /**
     * Each car_category method adds exactly one condition per call, whatever the number of values
     * in the array.
     */
    public SignatureSelection eraCarCategory(String... value) {
        addEquals("car_category", value);
        return this;
    }

    public SignatureSelection eraCarCategoryNot(String... value) {
        addNotEquals("car_category", value);
        return this;
    }

    public SignatureSelection eraCarCategoryLike(String... value) {
        addLike("car_category", value);
        return this;
    }

    public SignatureSelection eraCarCategoryContains(String... value) {
        addContains("car_category", value);
        return this;
    }

    public SignatureSelection eraCarCategoryStartsWith(String... value) {
        addStartsWith("car_category", value);
        return this;
    }

    public SignatureSelection eraCarCategoryEndsWith(String... value) {
        addEndsWith("car_category", value);
        return this;
    }

    /**
     * new_requirement uses the same String helpers; a null array element is not filtered out here.
     */
    public SignatureSelection eraNewRequirement(String... value) {
        addEquals("new_requirement", value);
        return this;
    }

    public SignatureSelection eraNewRequirementNot(String... value) {
        addNotEquals("new_requirement", value);
        return this;
    }

    public SignatureSelection eraNewRequirementLike(String... value) {
        addLike("new_requirement", value);
        return this;
    }

    public SignatureSelection eraNewRequirementContains(String... value) {
        addContains("new_requirement", value);
        return this;
    }

    public SignatureSelection eraNewRequirementStartsWith(String... value) {
        addStartsWith("new_requirement", value);
        return this;
    }

    public SignatureSelection eraNewRequirementEndsWith(String... value) {
        addEndsWith("new_requirement", value);
        return this;
    }

    /**
     * payment_type is filtered as text, so numeric-looking values must be passed as Strings to
     * these methods.
     */
    public SignatureSelection eraPaymentType(String... value) {
        addEquals("payment_type", value);
        return this;
    }

    public SignatureSelection eraPaymentTypeNot(String... value) {
        addNotEquals("payment_type", value);
        return this;
    }

    public SignatureSelection eraPaymentTypeLike(String... value) {
        addLike("payment_type", value);
        return this;
    }

    public SignatureSelection eraPaymentTypeContains(String... value) {
        addContains("payment_type", value);
        return this;
    }

    public SignatureSelection eraPaymentTypeStartsWith(String... value) {
        addStartsWith("payment_type", value);
        return this;
    }

    public SignatureSelection eraPaymentTypeEndsWith(String... value) {
        addEndsWith("payment_type", value);
        return this;
    }

    /**
     * flight_number is text, so ordering comparisons have no helper here; only equality and the
     * text-matching forms exist.
     */
    public SignatureSelection eraFlightNumber(String... value) {
        addEquals("flight_number", value);
        return this;
    }

    public SignatureSelection eraFlightNumberNot(String... value) {
        addNotEquals("flight_number", value);
        return this;
    }

    public SignatureSelection eraFlightNumberLike(String... value) {
        addLike("flight_number", value);
        return this;
    }

    public SignatureSelection eraFlightNumberContains(String... value) {
        addContains("flight_number", value);
        return this;
    }

    public SignatureSelection eraFlightNumberStartsWith(String... value) {
        addStartsWith("flight_number", value);
        return this;
    }

    public SignatureSelection eraFlightNumberEndsWith(String... value) {
        addEndsWith("flight_number", value);
        return this;
    }

    /**
     * sub_no uses long..., so the values are boxed through toObjectArray; eraSubNo(1, 2) passes
     * two Long objects, and null cannot be expressed in this form.
     */
    public SignatureSelection eraSubNo(long... value) {
        addEquals("sub_no", toObjectArray(value));
        return this;
    }

    /**
     * Boxed the same way before addNotEquals; the Gt and Lt methods below take one long each and
     * are autoboxed instead.
     */
    public SignatureSelection eraSubNoNot(long... value) {
        addNotEquals("sub_no", toObjectArray(value));
        return this;
    }

    public SignatureSelection eraSubNoGt(long value) {
        addGreaterThan("sub_no", value);
        return this;
    }

    public SignatureSelection eraSubNoGtEq(long value) {
        addGreaterThanOrEquals("sub_no", value);
        return this;
    }

    public SignatureSelection eraSubNoLt(long value) {
        addLessThan("sub_no", value);
        return this;
    }

    public SignatureSelection eraSubNoLtEq(long value) {
        addLessThanOrEquals("sub_no", value);
        return this;
    }

    /**
     * scan_required is typed as String here, so it gets the text helpers only and no Gt or Lt
     * methods.
     */
    public SignatureSelection eraScanRequired(String... value) {
        addEquals("scan_required", value);
        return this;
    }

    public SignatureSelection eraScanRequiredNot(String... value) {
        addNotEquals("scan_required", value);
        return this;
    }

    public SignatureSelection eraScanRequiredLike(String... value) {
        addLike("scan_required", value);
        return this;
    }

    public SignatureSelection eraScanRequiredContains(String... value) {
        addContains("scan_required", value);
        return this;
    }

    public SignatureSelection eraScanRequiredStartsWith(String... value) {
        addStartsWith("scan_required", value);
        return this;
    }

    public SignatureSelection eraScanRequiredEndsWith(String... value) {
        addEndsWith("scan_required", value);
        return this;
    }

    /**
     * era_number follows the long... pattern: toObjectArray turns eraEraNumber(5) into an Object[]
     * holding one Long, 5.
     */
    public SignatureSelection eraEraNumber(long... value) {
        addEquals("era_number", toObjectArray(value));
        return this;
    }

    public SignatureSelection eraEraNumberNot(long... value) {
        addNotEquals("era_number", toObjectArray(value));
        return this;
    }

    /**
     * Single long bound, autoboxed; pair with eraEraNumberLtEq to bound both sides with two
     * conditions.
     */
    public SignatureSelection eraEraNumberGt(long value) {
        addGreaterThan("era_number", value);
        return this;
    }

    public SignatureSelection eraEraNumberGtEq(long value) {
        addGreaterThanOrEquals("era_number", value);
        return this;
    }

    public SignatureSelection eraEraNumberLt(long value) {
        addLessThan("era_number", value);
        return this;
    }

    public SignatureSelection eraEraNumberLtEq(long value) {
        addLessThanOrEquals("era_number", value);
        return this;
    }

    /**
     * status takes Integer..., so the array passes straight through without boxing and may contain
     * null elements.
     */
    public SignatureSelection eraStatus(Integer... value) {
        addEquals("status", value);
        return this;
    }

    public SignatureSelection eraStatusNot(Integer... value) {
        addNotEquals("status", value);
        return this;
    }

    /**
     * One int bound, autoboxed to Integer; eraStatusGt(2) adds a single condition with the value
     * 2.
     */
    public SignatureSelection eraStatusGt(int value) {
        addGreaterThan("status", value);
        return this;
    }

    public SignatureSelection eraStatusGtEq(int value) {
        addGreaterThanOrEquals("status", value);
        return this;
    }

    public SignatureSelection eraStatusLt(int value) {
        addLessThan("status", value);
        return this;
    }

    public SignatureSelection eraStatusLtEq(int value) {
        addLessThanOrEquals("status", value);
        return this;
    }

    /**
     * status_time uses Long... for equality like time, not the long... plus toObjectArray form
     * used by journey_close_time.
     */
    public SignatureSelection eraStatusTime(Long... value) {
        addEquals("status_time", value);
        return this;
    }

    public SignatureSelection eraStatusTimeNot(Long... value) {
        addNotEquals("status_time", value);
        return this;
    }

    /**
     * The bound is a primitive long, so null cannot be passed as a range limit.
     */
    public SignatureSelection eraStatusTimeGt(long value) {
        addGreaterThan("status_time", value);
        return this;
    }

    public SignatureSelection eraStatusTimeGtEq(long value) {
        addGreaterThanOrEquals("status_time", value);
        return this;
    }

    public SignatureSelection eraStatusTimeLt(long value) {
        addLessThan("status_time", value);
        return this;
    }

    public SignatureSelection eraStatusTimeLtEq(long value) {
        addLessThanOrEquals("status_time", value);
        return this;
    }

    /**
     * city is text; eraCity with no arguments passes an empty String[] to addEquals.
     */
    public SignatureSelection eraCity(String... value) {
        addEquals("city", value);
        return this;
    }

    public SignatureSelection eraCityNot(String... value) {
        addNotEquals("city", value);
        return this;
    }

    public SignatureSelection eraCityLike(String... value) {
        addLike("city", value);
        return this;
    }

    public SignatureSelection eraCityContains(String... value) {
        addContains("city", value);
        return this;
    }

    public SignatureSelection eraCityStartsWith(String... value) {
        addStartsWith("city", value);
        return this;
    }

    public SignatureSelection eraCityEndsWith(String... value) {
        addEndsWith("city", value);
        return this;
    }

    /**
     * guest_email uses the same six text helpers; the value array reaches the base helper uncopied
     * by this class.
     */
    public SignatureSelection eraGuestEmail(String... value) {
        addEquals("guest_email", value);
        return this;
    }

    public SignatureSelection eraGuestEmailNot(String... value) {
        addNotEquals("guest_email", value);
        return this;
    }

    public SignatureSelection eraGuestEmailLike(String... value) {
        addLike("guest_email", value);
        return this;
    }

    public SignatureSelection eraGuestEmailContains(String... value) {
        addContains("guest_email", value);
        return this;
    }

    public SignatureSelection eraGuestEmailStartsWith(String... value) {
        addStartsWith("guest_email", value);
        return this;
    }

    public SignatureSelection eraGuestEmailEndsWith(String... value) {
        addEndsWith("guest_email", value);
        return this;
    }

    /**
     * guest_mobile_number is typed as String, so numbers are compared as text and no numeric range
     * methods are offered.
     */
    public SignatureSelection eraGuestMobileNumber(String... value) {
        addEquals("guest_mobile_number", value);
        return this;
    }

    public SignatureSelection eraGuestMobileNumberNot(String... value) {
        addNotEquals("guest_mobile_number", value);
        return this;
    }

    public SignatureSelection eraGuestMobileNumberLike(String... value) {
        addLike("guest_mobile_number", value);
        return this;
    }

    public SignatureSelection eraGuestMobileNumberContains(String... value) {
        addContains("guest_mobile_number", value);
        return this;
    }

    public SignatureSelection eraGuestMobileNumberStartsWith(String... value) {
        addStartsWith("guest_mobile_number", value);
        return this;
    }

    public SignatureSelection eraGuestMobileNumberEndsWith(String... value) {
        addEndsWith("guest_mobile_number", value);
        return this;
    }

    /**
     * signature_path is a separate column name from path above; each method names its own column
     * string, so the two are filtered independently.
     */
    public SignatureSelection eraSignaturePath(String... value) {
        addEquals("signature_path", value);
        return this;
    }

    public SignatureSelection eraSignaturePathNot(String... value) {
        addNotEquals("signature_path", value);
        return this;
    }

    public SignatureSelection eraSignaturePathLike(String... value) {
        addLike("signature_path", value);
        return this;
    }

    public SignatureSelection eraSignaturePathContains(String... value) {
        addContains("signature_path", value);
        return this;
    }

    public SignatureSelection eraSignaturePathStartsWith(String... value) {
        addStartsWith("signature_path", value);
        return this;
    }

    public SignatureSelection eraSignaturePathEndsWith(String... value) {
        addEndsWith("signature_path", value);
        return this;
    }

    /**
     * signature_status takes Integer..., needing no toObjectArray step.
     */
    public SignatureSelection eraSignatureStatus(Integer... value) {
        addEquals("signature_status", value);
        return this;
    }

    public SignatureSelection eraSignatureStatusNot(Integer... value) {
        addNotEquals("signature_status", value);
        return this;
    }

    /**
     * Range forms take a primitive int; eraSignatureStatusGtEq(1).eraSignatureStatusLtEq(3) adds
     * two conditions, one per call.
     */
    public SignatureSelection eraSignatureStatusGt(int value) {
        addGreaterThan("signature_status", value);
        return this;
    }

    public SignatureSelection eraSignatureStatusGtEq(int value) {
        addGreaterThanOrEquals("signature_status", value);
        return this;
    }

    public SignatureSelection eraSignatureStatusLt(int value) {
        addLessThan("signature_status", value);
        return this;
    }

    public SignatureSelection eraSignatureStatusLtEq(int value) {
        addLessThanOrEquals("signature_status", value);
        return this;
    }

    /**
     * sorting_status follows the Integer pattern: boxed arrays for equality, one primitive bound
     * for each comparison.
     */
    public SignatureSelection eraSortingStatus(Integer... value) {
        addEquals("sorting_status", value);
        return this;
    }

    public SignatureSelection eraSortingStatusNot(Integer... value) {
        addNotEquals("sorting_status", value);
        return this;
    }

    public SignatureSelection eraSortingStatusGt(int value) {
        addGreaterThan("sorting_status", value);
        return this;
    }

    public SignatureSelection eraSortingStatusGtEq(int value) {
        addGreaterThanOrEquals("sorting_status", value);
        return this;
    }

    public SignatureSelection eraSortingStatusLt(int value) {
        addLessThan("sorting_status", value);
        return this;
    }

    public SignatureSelection eraSortingStatusLtEq(int value) {
        addLessThanOrEquals("sorting_status", value);
        return this;
    }
    /**
     * Typed as String, so this column gets text helpers only; no Gt or Lt method exists for it.
     */
    public SignatureSelection eraDropToGarageTime(String... value) {
        addEquals("drop_to_garage_time", value);
        return this;
    }

    public SignatureSelection eraDropToGarageTimeNot(String... value) {
        addNotEquals("drop_to_garage_time", value);
        return this;
    }

    public SignatureSelection eraDropToGarageTimeLike(String... value) {
        addLike("drop_to_garage_time", value);
        return this;
    }

    public SignatureSelection eraDropToGarageTimeContains(String... value) {
        addContains("drop_to_garage_time", value);
        return this;
    }

    public SignatureSelection eraDropToGarageTimeStartsWith(String... value) {
        addStartsWith("drop_to_garage_time", value);
        return this;
    }

    public SignatureSelection eraDropToGarageTimeEndsWith(String... value) {
        addEndsWith("drop_to_garage_time", value);
        return this;
    }

    /**
     * drop_to_garage_distance is also String-typed, so its values are compared as text rather than
     * numbers.
     */
    public SignatureSelection eraDropToGarageDistance(String... value) {
        addEquals("drop_to_garage_distance", value);
        return this;
    }

    public SignatureSelection eraDropToGarageDistanceNot(String... value) {
        addNotEquals("drop_to_garage_distance", value);
        return this;
    }

    public SignatureSelection eraDropToGarageDistanceLike(String... value) {
        addLike("drop_to_garage_distance", value);
        return this;
    }

    public SignatureSelection eraDropToGarageDistanceContains(String... value) {
        addContains("drop_to_garage_distance", value);
        return this;
    }

    public SignatureSelection eraDropToGarageDistanceStartsWith(String... value) {
        addStartsWith("drop_to_garage_distance", value);
        return this;
    }

    public SignatureSelection eraDropToGarageDistanceEndsWith(String... value) {
        addEndsWith("drop_to_garage_distance", value);
        return this;
    }

    /**
     * Same String treatment as drop_to_garage_time; the six methods differ only in the base helper
     * they call.
     */
    public SignatureSelection eraGarageToPickupTime(String... value) {
        addEquals("garage_to_pickup_time", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupTimeNot(String... value) {
        addNotEquals("garage_to_pickup_time", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupTimeLike(String... value) {
        addLike("garage_to_pickup_time", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupTimeContains(String... value) {
        addContains("garage_to_pickup_time", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupTimeStartsWith(String... value) {
        addStartsWith("garage_to_pickup_time", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupTimeEndsWith(String... value) {
        addEndsWith("garage_to_pickup_time", value);
        return this;
    }

    /**
     * garage_to_pickup_distance is matched as text; each call adds one condition and returns this.
     */
    public SignatureSelection eraGarageToPickupDistance(String... value) {
        addEquals("garage_to_pickup_distance", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupDistanceNot(String... value) {
        addNotEquals("garage_to_pickup_distance", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupDistanceLike(String... value) {
        addLike("garage_to_pickup_distance", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupDistanceContains(String... value) {
        addContains("garage_to_pickup_distance", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupDistanceStartsWith(String... value) {
        addStartsWith("garage_to_pickup_distance", value);
        return this;
    }

    public SignatureSelection eraGarageToPickupDistanceEndsWith(String... value) {
        addEndsWith("garage_to_pickup_distance", value);
        return this;
    }

    /**
     * pickup_to_drop_time uses the String helpers, so only equality and text matching apply.
     */
    public SignatureSelection eraPickupToDropTime(String... value) {
        addEquals("pickup_to_drop_time", value);
        return this;
    }

    public SignatureSelection eraPickupToDropTimeNot(String... value) {
        addNotEquals("pickup_to_drop_time", value);
        return this;
    }

    public SignatureSelection eraPickupToDropTimeLike(String... value) {
        addLike("pickup_to_drop_time", value);
        return this;
    }

    public SignatureSelection eraPickupToDropTimeContains(String... value) {
        addContains("pickup_to_drop_time", value);
        return this;
    }

    public SignatureSelection eraPickupToDropTimeStartsWith(String... value) {
        addStartsWith("pickup_to_drop_time", value);
        return this;
    }

    public SignatureSelection eraPickupToDropTimeEndsWith(String... value) {
        addEndsWith("pickup_to_drop_time", value);
        return this;
    }

    /**
     * pickup_to_drop_distance is text as well; numeric comparison helpers are not defined for it.
     */
    public SignatureSelection eraPickupToDropDistance(String... value) {
        addEquals("pickup_to_drop_distance", value);
        return this;
    }

    public SignatureSelection eraPickupToDropDistanceNot(String... value) {
        addNotEquals("pickup_to_drop_distance", value);
        return this;
    }

    public SignatureSelection eraPickupToDropDistanceLike(String... value) {
        addLike("pickup_to_drop_distance", value);
        return this;
    }

    public SignatureSelection eraPickupToDropDistanceContains(String... value) {
        addContains("pickup_to_drop_distance", value);
        return this;
    }

    public SignatureSelection eraPickupToDropDistanceStartsWith(String... value) {
        addStartsWith("pickup_to_drop_distance", value);
        return this;
    }

    public SignatureSelection eraPickupToDropDistanceEndsWith(String... value) {
        addEndsWith("pickup_to_drop_distance", value);
        return this;
    }

    /**
     * reporting_address values reach the base helpers exactly as given by the caller.
     */
    public SignatureSelection eraReportingAddress(String... value) {
        addEquals("reporting_address", value);
        return this;
    }

    public SignatureSelection eraReportingAddressNot(String... value) {
        addNotEquals("reporting_address", value);
        return this;
    }

    public SignatureSelection eraReportingAddressLike(String... value) {
        addLike("reporting_address", value);
        return this;
    }

    public SignatureSelection eraReportingAddressContains(String... value) {
        addContains("reporting_address", value);
        return this;
    }

    public SignatureSelection eraReportingAddressStartsWith(String... value) {
        addStartsWith("reporting_address", value);
        return this;
    }

    public SignatureSelection eraReportingAddressEndsWith(String... value) {
        addEndsWith("reporting_address", value);
        return this;
    }

    /**
     * secondary_status takes Integer..., so its array passes straight through and may hold null.
     */
    public SignatureSelection eraSecondaryStatus(Integer... value) {
        addEquals("secondary_status", value);
        return this;
    }

    public SignatureSelection eraSecondaryStatusNot(Integer... value) {
        addNotEquals("secondary_status", value);
        return this;
    }

    /**
     * Single int bound, autoboxed; combine with eraSecondaryStatusLt for a two-sided range built
     * from two conditions.
     */
    public SignatureSelection eraSecondaryStatusGt(int value) {
        addGreaterThan("secondary_status", value);
        return this;
    }

    public SignatureSelection eraSecondaryStatusGtEq(int value) {
        addGreaterThanOrEquals("secondary_status", value);
        return this;
    }

    public SignatureSelection eraSecondaryStatusLt(int value) {
        addLessThan("secondary_status", value);
        return this;
    }

    public SignatureSelection eraSecondaryStatusLtEq(int value) {
        addLessThanOrEquals("secondary_status", value);
        return this;
    }

    /**
     * landmark is filtered with the six text helpers, each naming the column as a plain string.
     */
    public SignatureSelection eraLandmark(String... value) {
        addEquals("landmark", value);
        return this;
    }

    public SignatureSelection eraLandmarkNot(String... value) {
        addNotEquals("landmark", value);
        return this;
    }

    public SignatureSelection eraLandmarkLike(String... value) {
        addLike("landmark", value);
        return this;
    }

    public SignatureSelection eraLandmarkContains(String... value) {
        addContains("landmark", value);
        return this;
    }

    public SignatureSelection eraLandmarkStartsWith(String... value) {
        addStartsWith("landmark", value);
        return this;
    }

    public SignatureSelection eraLandmarkEndsWith(String... value) {
        addEndsWith("landmark", value);
        return this;
    }

    /**
     * salutation is text; several values in one call go to the helper as a single array.
     */
    public SignatureSelection eraSalutation(String... value) {
        addEquals("salutation", value);
        return this;
    }

    public SignatureSelection eraSalutationNot(String... value) {
        addNotEquals("salutation", value);
        return this;
    }

    public SignatureSelection eraSalutationLike(String... value) {
        addLike("salutation", value);
        return this;
    }

    public SignatureSelection eraSalutationContains(String... value) {
        addContains("salutation", value);
        return this;
    }

    public SignatureSelection eraSalutationStartsWith(String... value) {
        addStartsWith("salutation", value);
        return this;
    }

    public SignatureSelection eraSalutationEndsWith(String... value) {
        addEndsWith("salutation", value);
        return this;
    }

    /**
     * journey_close_time takes long..., so it is boxed by toObjectArray, unlike status_time which
     * takes Long... and passes its array directly.
     */
    public SignatureSelection eraJourneyCloseTime(long... value) {
        addEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    /**
     * Boxed before addNotEquals the same way; eraJourneyCloseTimeNot(7) passes an Object[] holding
     * one Long, 7.
     */
    public SignatureSelection eraJourneyCloseTimeNot(long... value) {
        addNotEquals("journey_close_time", toObjectArray(value));
        return this;
    }

    /**
     * Range forms take one long bound, autoboxed on the call, with no boxing helper needed.
     */
    public SignatureSelection eraJourneyCloseTimeGt(long value) {
        addGreaterThan("journey_close_time", value);
        return this;
    }

    public SignatureSelection eraJourneyCloseTimeGtEq(long value) {
        addGreaterThanOrEquals("journey_close_time", value);
        return this;
    }

    public SignatureSelection eraJourneyCloseTimeLt(long value) {
        addLessThan("journey_close_time", value);
        return this;
    }

    public SignatureSelection eraJourneyCloseTimeLtEq(long value) {
        addLessThanOrEquals("journey_close_time", value);
        return this;
    }

    /**
     * show_expense takes Integer..., so equality values pass through unboxed by this class and may
     * include null.
     */
    public SignatureSelection eraShowExpense(Integer... value) {
        addEquals("show_expense", value);
        return this;
    }

    public SignatureSelection eraShowExpenseNot(Integer... value) {
        addNotEquals("show_expense", value);
        return this;
    }

    /**
     * One int bound per call; eraShowExpenseGt(0) adds a single greater-than condition with 0.
     */
    public SignatureSelection eraShowExpenseGt(int value) {
        addGreaterThan("show_expense", value);
        return this;
    }

    public SignatureSelection eraShowExpenseGtEq(int value) {
        addGreaterThanOrEquals("show_expense", value);
        return this;
    }

    public SignatureSelection eraShowExpenseLt(int value) {
        addLessThan("show_expense", value);
        return this;
    }

    public SignatureSelection eraShowExpenseLtEq(int value) {
        addLessThanOrEquals("show_expense", value);
        return this;
    }

    /**
     * should_show_feedback follows the same Integer pattern as show_expense.
     */
    public SignatureSelection eraShouldShowFeedback(Integer... value) {
        addEquals("should_show_feedback", value);
        return this;
    }

    public SignatureSelection eraShouldShowFeedbackNot(Integer... value) {
        addNotEquals("should_show_feedback", value);
        return this;
    }

    /**
     * Each range call adds its own condition; chained calls all stay on this instance.
     */
    public SignatureSelection eraShouldShowFeedbackGt(int value) {
        addGreaterThan("should_show_feedback", value);
        return this;
    }

    public SignatureSelection eraShouldShowFeedbackGtEq(int value) {
        addGreaterThanOrEquals("should_show_feedback", value);
        return this;
    }

    public SignatureSelection eraShouldShowFeedbackLt(int value) {
        addLessThan("should_show_feedback", value);
        return this;
    }

    public SignatureSelection eraShouldShowFeedbackLtEq(int value) {
        addLessThanOrEquals("should_show_feedback", value);
        return this;
    }

    /**
     * pick_date_time is typed as String, so it gets text helpers only and no Gt or Lt methods.
     */
    public SignatureSelection eraPickDateTime(String... value) {
        addEquals("pick_date_time", value);
        return this;
    }

    public SignatureSelection eraPickDateTimeNot(String... value) {
        addNotEquals("pick_date_time", value);
        return this;
    }

    public SignatureSelection eraPickDateTimeLike(String... value) {
        addLike("pick_date_time", value);
        return this;
    }

    public SignatureSelection eraPickDateTimeContains(String... value) {
        addContains("pick_date_time", value);
        return this;
    }

    public SignatureSelection eraPickDateTimeStartsWith(String... value) {
        addStartsWith("pick_date_time", value);
        return this;
    }

    /**
     * Last of the text helpers; like every filter method in this class it returns this so further
     * conditions or a query can follow.
     */
    public SignatureSelection eraPickDateTimeEndsWith(String... value) {
        addEndsWith("pick_date_time", value);
        return this;
    }
}
