/*
 * Builds and maintains the app's local SQLite schema on top of Android's SQLiteOpenHelper. A
 * single lazily created instance creates all eleven tables and the era_number index on a fresh
 * database, and moves older databases forward through version-gated steps in runMigrations. On
 * each writable open it turns on foreign key enforcement, which is what makes the ON DELETE
 * CASCADE links from the era child tables take effect. A separate callbacks object is invoked
 * around creation, on open and before the migrations run.
 */
package com.weldazo.avis.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class AvisSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = AvisSQLiteOpenHelper.class.getSimpleName();

    public static final String DATABASE_FILE_NAME = "avis.db";
    /**
     * This statement has no IF NOT EXISTS and names the era table, so it can only run once era
     * exists and must not be repeated; onCreate is the only place that runs it.
     */
    public static final String SQL_CREATE_INDEX_ERA_ERA_NUMBER = "CREATE INDEX IDX_ERA_ERA_NUMBER " +
            " ON era ( era_number );";

    /**
     * This table has no link to era, so nothing is removed from it when era rows are deleted.
     */
    public static final String SQL_CREATE_TABLE_DEVICE_INFO = "CREATE TABLE IF NOT EXISTS "
            + "device_info ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "IMEI TEXT NOT NULL, "
            + "GCMID TEXT NOT NULL, "
            + "vehicle_number TEXT, "
            + "app_version INTEGER NOT NULL DEFAULT -1, "
            + "nav_app_version INTEGER NOT NULL DEFAULT -1, "
            + "sim_number TEXT "
            + " );";

    /**
     * This is the parent table for most others. Because of the UNIQUE ... ON CONFLICT REPLACE
     * clause, inserting a row whose (era_number, sub_no) pair already exists replaces the stored
     * row instead of failing. A row inserted without sub_no takes part in that pair as -1.
     */
    public static final String SQL_CREATE_TABLE_ERA = "CREATE TABLE IF NOT EXISTS "
            + "era ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_number INTEGER NOT NULL, "
            + "sub_no INTEGER NOT NULL DEFAULT -1, "
            + "guest_company_name TEXT, "
            + "guest_name TEXT, "
            + "guest_mobile_number TEXT, "
            + "guest_email TEXT, "
            + "city TEXT, "
            + "car_category TEXT, "
            + "rental_type TEXT, "
            + "pick_date_time TEXT, "
            + "reporting_address TEXT, "
            + "landmark TEXT, "
            + "special_instruction TEXT, "
            + "flight_number TEXT, "
            + "eta_flight TEXT, "
            + "scan_required TEXT, "
            + "salutation TEXT, "
            + "vehicle_number TEXT, "
            + "status INTEGER DEFAULT -1, "
            + "secondary_status INTEGER DEFAULT -1, "
            + "show_expense INTEGER DEFAULT -1, "
            + "status_time INTEGER DEFAULT -1, "
            + "garage_to_pickup_distance TEXT, "
            + "garage_to_pickup_time TEXT, "
            + "pickup_to_drop_distance TEXT, "
            + "pickup_to_drop_time TEXT, "
            + "drop_to_garage_distance TEXT, "
            + "drop_to_garage_time TEXT, "
            + "signature_path TEXT, "
            + "signature_status INTEGER DEFAULT -1, "
            + "sorting_status INTEGER DEFAULT -1, "
            + "new_requirement TEXT, "
            + "should_show_feedback INTEGER DEFAULT 0, "
            + "journey_close_time INTEGER NOT NULL DEFAULT -1, "
            + "payment_type TEXT"
            + " , CONSTRAINT unique_name UNIQUE (era_number, sub_no) ON CONFLICT REPLACE"
            + " );";

    /**
     * Every row must name an era through era_id (NOT NULL). Deleting that era row cascades to
     * these rows only while foreign keys are enforced, which onOpen switches on.
     */
    public static final String SQL_CREATE_TABLE_EXPENSES = "CREATE TABLE IF NOT EXISTS "
            + "expenses ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "parking_count INTEGER DEFAULT -1, "
            + "parking INTEGER DEFAULT -1, "
            + "toll_count INTEGER DEFAULT -1, "
            + "toll REAL DEFAULT -1, "
            + "ist_count INTEGER DEFAULT -1, "
            + "ist_amount INTEGER DEFAULT -1, "
            + "guide_charges_count INTEGER DEFAULT -1, "
            + "guide_charges INTEGER DEFAULT -1, "
            + "other_count INTEGER DEFAULT -1, "
            + "other_amount INTEGER DEFAULT -1, "
            + "tip INTEGER DEFAULT -1, "
            + "expense_status INTEGER DEFAULT -1, "
            + "images TEXT, "
            + "expensedetail TEXT, "
            + "expensedetailfromapi TEXT"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    /**
     * ans8 to ans10 need their NOT NULL DEFAULT -1 because runMigrations adds them with ALTER
     * TABLE, and SQLite only accepts a NOT NULL column added that way if it has a non-null
     * default. Keep this definition and those ALTER statements in step.
     */
    public static final String SQL_CREATE_TABLE_FEEDBACK = "CREATE TABLE IF NOT EXISTS "
            + "feedback ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "ans1 INTEGER NOT NULL, "
            + "ans2 INTEGER NOT NULL, "
            + "ans3 INTEGER NOT NULL, "
            + "ans4 INTEGER NOT NULL, "
            + "ans5 INTEGER NOT NULL, "
            + "ans6 INTEGER NOT NULL, "
            + "ans7 INTEGER NOT NULL, "
            + "ans8 INTEGER NOT NULL DEFAULT -1, "
            + "ans9 INTEGER NOT NULL DEFAULT -1, "
            + "ans10 INTEGER NOT NULL DEFAULT -1, "
            + "remark TEXT NOT NULL, "
            + "contact_customer INTEGER NOT NULL, "
            + "feedback_status INTEGER NOT NULL DEFAULT -1"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    public static final String SQL_CREATE_TABLE_FUTURE_REQUIREMENT = "CREATE TABLE IF NOT EXISTS "
            + "future_requirement ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "guest_name_f_r TEXT, "
            + "mobile_f_r TEXT, "
            + "email_f_r TEXT, "
            + "rental_city_f_r TEXT, "
            + "car_category_f_r TEXT, "
            + "rental_type_f_r INTEGER, "
            + "rental_date_f_r INTEGER, "
            + "rental_time_f_r INTEGER, "
            + "reporting_location_f_r TEXT, "
            + "reporting_location_landmark_f_r TEXT, "
            + "flight_number_f_r TEXT, "
            + "flight_eta_f_r TEXT, "
            + "remark_f_r TEXT, "
            + "future_requirement_status_f_r INTEGER DEFAULT -1"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    /**
     * This table has the same column layout as signature and the same cascade link to era.
     */
    public static final String SQL_CREATE_TABLE_IMAGES = "CREATE TABLE IF NOT EXISTS "
            + "images ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "path TEXT, "
            + "time INTEGER, "
            + "image_status INTEGER"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    /**
     * This table has no foreign key and era_id may be null, so message rows can exist without an
     * era and remain after their era is deleted.
     */
    public static final String SQL_CREATE_TABLE_MESSAGES = "CREATE TABLE IF NOT EXISTS "
            + "messages ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER, "
            + "sub_number INTEGER, "
            + "message TEXT NOT NULL, "
            + "type INTEGER NOT NULL, "
            + "timestamp INTEGER NOT NULL, "
            + "message_status INTEGER NOT NULL "
            + " );";

    /**
     * runMigrations also runs this statement for databases older than version 7. IF NOT EXISTS
     * makes that harmless if the table is already there.
     */
    public static final String SQL_CREATE_TABLE_OTP_STATUS = "CREATE TABLE IF NOT EXISTS "
            + "otp_status ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "end_otp_flag INTEGER NOT NULL DEFAULT 0, "
            + "customer_code INTEGER DEFAULT -1, "
            + "start_otp_flag INTEGER NOT NULL DEFAULT 0, "
            + "start_otp_submit_status INTEGER NOT NULL DEFAULT -1, "
            + "end_otp_submit_status INTEGER NOT NULL DEFAULT -1, "
            + "resend_time INTEGER NOT NULL DEFAULT 900"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    public static final String SQL_CREATE_TABLE_QUERIES = "CREATE TABLE IF NOT EXISTS "
            + "queries ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "ques1 TEXT, "
            + "ques2 TEXT, "
            + "ques3 TEXT, "
            + "ques4 TEXT, "
            + "ques5 TEXT, "
            + "ques6 TEXT, "
            + "ques7 TEXT, "
            + "ques8 TEXT, "
            + "ques9 TEXT, "
            + "ques10 TEXT "
            + " );";

    public static final String SQL_CREATE_TABLE_SIGNATURE = "CREATE TABLE IF NOT EXISTS "
            + "signature ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "path TEXT, "
            + "time INTEGER, "
            + "image_status INTEGER"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    public static final String SQL_CREATE_TABLE_STATUS_UPDATE = "CREATE TABLE IF NOT EXISTS "
            + "status_update ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "era_id INTEGER NOT NULL, "
            + "secondary_status_to INTEGER DEFAULT -1, "
            + "time INTEGER DEFAULT -1, "
            + "latitude TEXT, "
            + "longitude TEXT, "
            + "status_update_status INTEGER DEFAULT -1"
            + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE"
            + " );";

    /**
     * When this number is raised, the next open calls onUpgrade with the stored version as
     * oldVersion. A fresh install only runs onCreate, which builds the final schema directly and
     * never reaches runMigrations.
     */
    private static final int DATABASE_VERSION = 9;
    /**
     * One shared helper per process, created on the first getInstance call.
     */
    private static AvisSQLiteOpenHelper sInstance;
    private final Context mContext;
    private final AvisSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    /**
     * The application context is used so the cached instance does not keep whichever component
     * first asked for it. Later calls return the same object regardless of the context passed in.
     */
    public static AvisSQLiteOpenHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = newInstance(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * New instances are always built through the constructor that installs
     * DefaultDatabaseErrorHandler.
     */
    private static AvisSQLiteOpenHelper newInstance(Context context) {
        return newInstancePostHoneycomb(context);
    }


    private static AvisSQLiteOpenHelper newInstancePreHoneycomb(Context context) {
        return new AvisSQLiteOpenHelper(context);
    }

    /**
     * Same setup as the constructor below, but without an explicit error handler.
     */
    private AvisSQLiteOpenHelper(Context context) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new AvisSQLiteOpenHelperCallbacks();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static AvisSQLiteOpenHelper newInstancePostHoneycomb(Context context) {
        return new AvisSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private AvisSQLiteOpenHelper(Context context, DatabaseErrorHandler errorHandler) {
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new AvisSQLiteOpenHelperCallbacks();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // era is created before its index and before every table whose foreign key references it.
        // onPreCreate and onPostCreate bracket the whole schema build.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        db.execSQL(SQL_CREATE_TABLE_DEVICE_INFO);
        db.execSQL(SQL_CREATE_TABLE_ERA);
        db.execSQL(SQL_CREATE_INDEX_ERA_ERA_NUMBER);
        db.execSQL(SQL_CREATE_TABLE_EXPENSES);
        db.execSQL(SQL_CREATE_TABLE_FEEDBACK);
        db.execSQL(SQL_CREATE_TABLE_FUTURE_REQUIREMENT);
        db.execSQL(SQL_CREATE_TABLE_IMAGES);
        db.execSQL(SQL_CREATE_TABLE_MESSAGES);
        db.execSQL(SQL_CREATE_TABLE_OTP_STATUS);
        db.execSQL(SQL_CREATE_TABLE_QUERIES);
        db.execSQL(SQL_CREATE_TABLE_SIGNATURE);
        db.execSQL(SQL_CREATE_TABLE_STATUS_UPDATE);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Foreign key enforcement is set per connection, so it has to be applied on every open. It
        // is skipped for read-only connections.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            setForeignKeyConstraintsEnabled(db);
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The callback sees the database before any migration step has changed it.
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
        runMigrations(db, oldVersion, newVersion);
    }

    /**
     * Steps run top to bottom, each keyed on oldVersion only, so a database several versions
     * behind gets every step it missed in one pass. The SchemaUpgradeStep and OldTableUpgradeStep
     * calls are part of that sequence and keep their positions.
     */
    private void runMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        // @formatter:off
        new SchemaUpgradeStep(3).apply(db, oldVersion);

        new OldTableUpgradeStep(2).apply(db, oldVersion);

        // Databases below version 3 gain images.time with a default of -1.
        if (oldVersion < 3) {
            String SQL_IMAGES_ADD_TIME = "ALTER TABLE %s ADD COLUMN %s  INTEGER DEFAULT '-1'";

            db.execSQL(String.format(SQL_IMAGES_ADD_TIME, "images", "time"));
        }

        new OldTableUpgradeStep(1).apply(db, oldVersion);
        // ans8 first appears for databases below 6, and ans9/ans10 for those below 8. For example,
        // oldVersion 5 takes the first branch and gets all three columns, oldVersion 7 takes the
        // else branch and gets ans9 and ans10, and oldVersion 8 gets none.
        if(oldVersion < 6){
            String SQL_FEEDBACK_ADD_ANS_8 = "ALTER TABLE "
                    + "feedback ADD COLUMN "
                    + "ans8 INTEGER NOT NULL DEFAULT -1";
            db.execSQL(SQL_FEEDBACK_ADD_ANS_8);

            String SQL_FEEDBACK_ADD_ANS_9 = "ALTER TABLE "
                    + "feedback ADD COLUMN "
                    + "ans9 INTEGER NOT NULL DEFAULT -1";
            db.execSQL(SQL_FEEDBACK_ADD_ANS_9);

            String SQL_FEEDBACK_ADD_ANS_10 = "ALTER TABLE "
                    + "feedback ADD COLUMN "
                    + "ans10 INTEGER NOT NULL DEFAULT -1";
            db.execSQL(SQL_FEEDBACK_ADD_ANS_10);
        } else if(oldVersion < 8){
            String SQL_FEEDBACK_ADD_ANS_9 = "ALTER TABLE "
                    + "feedback ADD COLUMN "
                    + "ans9 INTEGER NOT NULL DEFAULT -1";
            db.execSQL(SQL_FEEDBACK_ADD_ANS_9);

            String SQL_FEEDBACK_ADD_ANS_10 = "ALTER TABLE "
                    + "feedback ADD COLUMN "
                    + "ans10 INTEGER NOT NULL DEFAULT -1";
            db.execSQL(SQL_FEEDBACK_ADD_ANS_10);
        }
        // This creates otp_status for databases that predate it, using the same statement as
        // onCreate.
        if(oldVersion < 7){
            db.execSQL(SQL_CREATE_TABLE_OTP_STATUS);

        }

        // This is the last step in the sequence, after all the inline ALTER and CREATE steps
        // above.
        new SchemaUpgradeStep(4).apply(db, oldVersion);
        // @formatter:on
    }

    private void setForeignKeyConstraintsEnabled(SQLiteDatabase db) {
        setForeignKeyConstraintsEnabledPostJellyBean(db);
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        // foreign_keys is a per-connection SQLite setting and is off unless it is set like this.
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        // This method relies on SQLiteDatabase.setForeignKeyConstraintsEnabled, which is only
        // available from Jelly Bean onward.
        db.setForeignKeyConstraintsEnabled(true);
    }
}
