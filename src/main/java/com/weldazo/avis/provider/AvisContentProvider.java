/*
 * Exposes an SQLite database under the authority com.weldazo.avis.provider. Each of eleven tables
 * is reachable through a list URI and a single-row URI ending in a numeric id. The static
 * UriMatcher turns an incoming URI into an int code. getType maps that code to a MIME type, and
 * getQueryParams maps it to the table, id column, FROM clause, default order and row filter. The
 * database helper comes from AvisSQLiteOpenHelper, and the delete, insert, bulkInsert, update and
 * query overrides pass their arguments unchanged to BaseContentProvider.
 */
package com.weldazo.avis.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.weldazo.avis.provider.base.BaseContentProvider;
import com.weldazo.avis.provider.era.EraColumns;

public class AvisContentProvider extends BaseContentProvider {

  private static final String TAG = "AvisContentProvider";

  private static final boolean DEBUG = false;

  /**
   * Must equal the authority string registered in the URI_MATCHER entries below, otherwise no
   * incoming URI would match.
   */
  public static final String AUTHORITY = "com.weldazo.avis.provider";

  public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

  private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";

  private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";

  /**
   * Codes come in pairs: the even one is a table's list URI and the next odd one is the same
   * table's "/#" single-row URI, so a table's id code is its list code plus one.
   */
  private static final int URI_TYPE_DEVICE_INFO = 0;

  private static final int URI_TYPE_DEVICE_INFO_ID = 1;

  private static final int URI_TYPE_ERA = 2;

  private static final int URI_TYPE_ERA_ID = 3;

  private static final int URI_TYPE_EXPENSES = 4;

  private static final int URI_TYPE_EXPENSES_ID = 5;

  private static final int URI_TYPE_FEEDBACK = 6;

  private static final int URI_TYPE_FEEDBACK_ID = 7;

  private static final int URI_TYPE_FUTURE_REQUIREMENT = 8;

  private static final int URI_TYPE_FUTURE_REQUIREMENT_ID = 9;

  private static final int URI_TYPE_IMAGES = 10;

  private static final int URI_TYPE_IMAGES_ID = 11;

  private static final int URI_TYPE_MESSAGES = 12;

  private static final int URI_TYPE_MESSAGES_ID = 13;

  private static final int URI_TYPE_OTP_STATUS = 14;

  private static final int URI_TYPE_OTP_STATUS_ID = 15;

  private static final int URI_TYPE_QUERIES = 16;

  private static final int URI_TYPE_QUERIES_ID = 17;

  private static final int URI_TYPE_SIGNATURE = 18;

  private static final int URI_TYPE_SIGNATURE_ID = 19;

  private static final int URI_TYPE_STATUS_UPDATE = 20;

  private static final int URI_TYPE_STATUS_UPDATE_ID = 21;

  /**
   * Built once in the static block and only read afterwards; any URI it does not recognise yields
   * UriMatcher.NO_MATCH, which is -1 and hits none of the cases.
   */
  private static final UriMatcher URI_MATCHER;

  static {
    // "#" in each pattern matches a single path segment of digits only, so "expenses/42" gets code
    // 5 while "expenses/abc" or "expenses/42/x" gets NO_MATCH.
    URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "device_info", URI_TYPE_DEVICE_INFO);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "device_info/#", URI_TYPE_DEVICE_INFO_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "era", URI_TYPE_ERA);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "era/#", URI_TYPE_ERA_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "expenses", URI_TYPE_EXPENSES);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "expenses/#", URI_TYPE_EXPENSES_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "feedback", URI_TYPE_FEEDBACK);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "feedback/#", URI_TYPE_FEEDBACK_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "future_requirement", URI_TYPE_FUTURE_REQUIREMENT);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "future_requirement/#", URI_TYPE_FUTURE_REQUIREMENT_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "images", URI_TYPE_IMAGES);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "images/#", URI_TYPE_IMAGES_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "messages", URI_TYPE_MESSAGES);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "messages/#", URI_TYPE_MESSAGES_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "otp_status", URI_TYPE_OTP_STATUS);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "otp_status/#", URI_TYPE_OTP_STATUS_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "queries", URI_TYPE_QUERIES);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "queries/#", URI_TYPE_QUERIES_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "signature", URI_TYPE_SIGNATURE);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "signature/#", URI_TYPE_SIGNATURE_ID);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "status_update", URI_TYPE_STATUS_UPDATE);
    URI_MATCHER.addURI("com.weldazo.avis.provider", "status_update/#", URI_TYPE_STATUS_UPDATE_ID);
  }

  @Override
  public String getType(Uri uri) {
    final int match = URI_MATCHER.match(uri);
    switch (match) {
      case URI_TYPE_DEVICE_INFO:
        return "vnd.android.cursor.dir/device_info";
      case URI_TYPE_DEVICE_INFO_ID:
        return "vnd.android.cursor.item/device_info";
      case URI_TYPE_ERA:
        return "vnd.android.cursor.dir/era";
      case URI_TYPE_ERA_ID:
        return "vnd.android.cursor.item/era";
      case URI_TYPE_EXPENSES:
        return "vnd.android.cursor.dir/expenses";
      case URI_TYPE_EXPENSES_ID:
        return "vnd.android.cursor.item/expenses";
      case URI_TYPE_FEEDBACK:
        return "vnd.android.cursor.dir/feedback";
      case URI_TYPE_FEEDBACK_ID:
        return "vnd.android.cursor.item/feedback";
      case URI_TYPE_FUTURE_REQUIREMENT:
        return "vnd.android.cursor.dir/future_requirement";
      case URI_TYPE_FUTURE_REQUIREMENT_ID:
        return "vnd.android.cursor.item/future_requirement";
      case URI_TYPE_IMAGES:
        return "vnd.android.cursor.dir/images";
      case URI_TYPE_IMAGES_ID:
        return "vnd.android.cursor.item/images";
      case URI_TYPE_MESSAGES:
        return "vnd.android.cursor.dir/messages";
      case URI_TYPE_MESSAGES_ID:
        return "vnd.android.cursor.item/messages";
      case URI_TYPE_OTP_STATUS:
        return "vnd.android.cursor.dir/otp_status";
      case URI_TYPE_OTP_STATUS_ID:
        return "vnd.android.cursor.item/otp_status";
      case URI_TYPE_QUERIES:
        return "vnd.android.cursor.dir/queries";
      case URI_TYPE_QUERIES_ID:
        return "vnd.android.cursor.item/queries";
      case URI_TYPE_SIGNATURE:
        return "vnd.android.cursor.dir/signature";
      case URI_TYPE_SIGNATURE_ID:
        return "vnd.android.cursor.item/signature";
      case URI_TYPE_STATUS_UPDATE:
        return "vnd.android.cursor.dir/status_update";
      case URI_TYPE_STATUS_UPDATE_ID:
        return "vnd.android.cursor.item/status_update";
    }
    return null;
  }

  @Override
  protected QueryParams getQueryParams(Uri uri, String selection, String[] projection) {
    QueryParams res = new QueryParams();
    // Stays null for list URIs, which later tells the code to leave the caller's selection
    // untouched.
    String id = null;
    int matchedId = URI_MATCHER.match(uri);
    switch (matchedId) {
      case URI_TYPE_DEVICE_INFO:
      case URI_TYPE_DEVICE_INFO_ID:
        res.table = "device_info";
        res.idColumn = "_id";
        res.tablesWithJoins = "device_info";
        // The order column is qualified with the table name because several tables get an era join
        // that also has an _id column, and a bare "_id" would then be ambiguous.
        res.orderBy = "device_info._id";
        break;

      case URI_TYPE_ERA:
      case URI_TYPE_ERA_ID:
        res.table = "era";
        res.idColumn = "_id";
        res.tablesWithJoins = "era";
        res.orderBy = "era._id";
        break;

      case URI_TYPE_EXPENSES:
      case URI_TYPE_EXPENSES_ID:
        res.table = "expenses";
        res.idColumn = "_id";
        res.tablesWithJoins = "expenses";
        // The era join is added only when EraColumns.hasColumns(projection) returns true, so plain
        // projections query a single table. The joined era row is aliased as the table name plus
        // "__era", here expenses__era. LEFT OUTER keeps expenses rows whose era_id has no matching
        // era row.
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS expenses__era ON expenses.era_id=expenses__era._id";
        }
        res.orderBy = "expenses._id";
        break;

      case URI_TYPE_FEEDBACK:
      case URI_TYPE_FEEDBACK_ID:
        res.table = "feedback";
        res.idColumn = "_id";
        res.tablesWithJoins = "feedback";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS feedback__era ON feedback.era_id=feedback__era._id";
        }
        res.orderBy = "feedback._id";
        break;

      case URI_TYPE_FUTURE_REQUIREMENT:
      case URI_TYPE_FUTURE_REQUIREMENT_ID:
        res.table = "future_requirement";
        res.idColumn = "_id";
        res.tablesWithJoins = "future_requirement";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS future_requirement__era ON future_requirement.era_id=future_requirement__era._id";
        }
        res.orderBy = "future_requirement._id";
        break;

      case URI_TYPE_IMAGES:
      case URI_TYPE_IMAGES_ID:
        res.table = "images";
        res.idColumn = "_id";
        res.tablesWithJoins = "images";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS images__era ON images.era_id=images__era._id";
        }
        res.orderBy = "images._id";
        break;

      // messages, queries, device_info and era get no join; their FROM clause is always the bare
      // table name.
      case URI_TYPE_MESSAGES:
      case URI_TYPE_MESSAGES_ID:
        res.table = "messages";
        res.idColumn = "_id";
        res.tablesWithJoins = "messages";
        res.orderBy = "messages._id";
        break;

      case URI_TYPE_OTP_STATUS:
      case URI_TYPE_OTP_STATUS_ID:
        res.table = "otp_status";
        res.idColumn = "_id";
        res.tablesWithJoins = "otp_status";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS otp_status__era ON otp_status.era_id=otp_status__era._id";
        }
        res.orderBy = "otp_status._id";
        break;

      case URI_TYPE_QUERIES:
      case URI_TYPE_QUERIES_ID:
        res.table = "queries";
        res.idColumn = "_id";
        res.tablesWithJoins = "queries";
        res.orderBy = "queries._id";
        break;

      case URI_TYPE_SIGNATURE:
      case URI_TYPE_SIGNATURE_ID:
        res.table = "signature";
        res.idColumn = "_id";
        res.tablesWithJoins = "signature";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS signature__era ON signature.era_id=signature__era._id";
        }
        res.orderBy = "signature._id";
        break;

      case URI_TYPE_STATUS_UPDATE:
      case URI_TYPE_STATUS_UPDATE_ID:
        res.table = "status_update";
        res.idColumn = "_id";
        res.tablesWithJoins = "status_update";
        if (EraColumns.hasColumns(projection)) {
          res.tablesWithJoins += " LEFT OUTER JOIN era AS status_update__era ON status_update.era_id=status_update__era._id";
        }
        res.orderBy = "status_update._id";
        break;

      // Reached for NO_MATCH and for any code added to URI_MATCHER without a case here, so new
      // tables need an entry in both switches and in getType.
      default:
        throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
    }

    // The cases here have no break; the switch simply ends after the last assignment. List codes
    // match none of them, so id stays null.
    switch (matchedId) {
      case URI_TYPE_DEVICE_INFO_ID:
      case URI_TYPE_ERA_ID:
      case URI_TYPE_EXPENSES_ID:
      case URI_TYPE_FEEDBACK_ID:
      case URI_TYPE_FUTURE_REQUIREMENT_ID:
      case URI_TYPE_IMAGES_ID:
      case URI_TYPE_MESSAGES_ID:
      case URI_TYPE_OTP_STATUS_ID:
      case URI_TYPE_QUERIES_ID:
      case URI_TYPE_SIGNATURE_ID:
      case URI_TYPE_STATUS_UPDATE_ID:
        // Safe to splice into SQL unquoted only because the "#" pattern restricts this segment to
        // digits before the code can reach this point.
        id = uri.getLastPathSegment();
    }
    if (id != null) {
      // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the id
      // condition. For example, "a=1 or b=2" becomes "t._id=5 and (a=1 or b=2)" rather than
      // matching every row with b=2.
      if (selection != null) {
        res.selection = res.table + "." + res.idColumn + "=" + id + " and (" + selection + ")";
      } else {
        res.selection = res.table + "." + res.idColumn + "=" + id;
      }
    } else {
      // For list URIs the caller's selection passes through as given, null included, which selects
      // all rows.
      res.selection = selection;
    }
    return res;
  }

  /**
   * Supplies the database helper by calling AvisSQLiteOpenHelper.getInstance with this provider's
   * context.
   */
  @Override
  protected SQLiteOpenHelper createSqLiteOpenHelper() {
    return AvisSQLiteOpenHelper.getInstance(getContext());
  }

  /**
   * Reports the compile-time DEBUG flag, which is false.
   */
  @Override
  protected boolean hasDebug() {
    return DEBUG;
  }

  /**
   * delete, insert, bulkInsert, update and query below each pass their arguments unchanged to
   * BaseContentProvider, so their behaviour is entirely that class's.
   */
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return super.delete(uri, selection, selectionArgs);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return super.insert(uri, values);
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    return super.bulkInsert(uri, values);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return super.update(uri, values, selection, selectionArgs);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return super.query(uri, projection, selection, selectionArgs, sortOrder);
  }
}
