package com.weldazo.avis.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Upgrade steps of avis.db that AvisSQLiteOpenHelper.runMigrations runs first (3) and last (4).
 * 3: the era table and its index, which every child table references, exist before the other steps.
 * 4: every table, the index and every column of the current schema exist, whatever version the
 * database came from; a column that is missing is added (NOT NULL only together with its default).
 */
public class SchemaUpgradeStep {
    private static final String[] TABLES = {
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_DEVICE_INFO,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_ERA,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_EXPENSES,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_FEEDBACK,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_FUTURE_REQUIREMENT,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_IMAGES,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_MESSAGES,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_OTP_STATUS,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_QUERIES,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_SIGNATURE,
            AvisSQLiteOpenHelper.SQL_CREATE_TABLE_STATUS_UPDATE};
    private static final String SQL_CREATE_INDEX_ERA_ERA_NUMBER =
            "CREATE INDEX IF NOT EXISTS IDX_ERA_ERA_NUMBER ON era ( era_number );";

    private final int step;

    public SchemaUpgradeStep(int step) {
        this.step = step;
    }

    public void apply(SQLiteDatabase db, int oldVersion) {
        if (step == 3) {
            db.execSQL(AvisSQLiteOpenHelper.SQL_CREATE_TABLE_ERA);
            db.execSQL(SQL_CREATE_INDEX_ERA_ERA_NUMBER);
            return;
        }
        for (String createTable : TABLES) {
            db.execSQL(createTable);
            addMissingColumns(db, createTable);
        }
        db.execSQL(SQL_CREATE_INDEX_ERA_ERA_NUMBER);
    }

    /** Compares the table with the columns its CREATE statement declares, read from a temporary copy. */
    private static void addMissingColumns(SQLiteDatabase db, String createTable) {
        String table = createTable.replaceFirst("(?s)CREATE TABLE IF NOT EXISTS\\s+(\\w+).*", "$1");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(c.getColumnIndexOrThrow("name")));
        }
        String temp = "temp_schema_" + table;
        db.execSQL(createTable.replaceFirst("CREATE TABLE IF NOT EXISTS\\s+" + table, "CREATE TEMP TABLE " + temp));
        try (Cursor c = db.rawQuery("PRAGMA temp.table_info(" + temp + ")", null)) {
            while (c.moveToNext()) {
                String name = c.getString(c.getColumnIndexOrThrow("name"));
                if (have.contains(name)) continue;
                String type = c.getString(c.getColumnIndexOrThrow("type"));
                String dflt = c.getString(c.getColumnIndexOrThrow("dflt_value"));
                boolean notNull = c.getInt(c.getColumnIndexOrThrow("notnull")) == 1;
                String column = name + " " + type;
                if (dflt != null) column += (notNull ? " NOT NULL" : "") + " DEFAULT " + dflt;
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            }
        } finally {
            db.execSQL("DROP TABLE temp." + temp);
        }
    }
}
