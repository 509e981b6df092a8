package com.weldazo.avis.provider;

import android.database.sqlite.SQLiteDatabase;

/**
 * Upgrade steps of avis.db that AvisSQLiteOpenHelper.runMigrations runs right before its own
 * ALTER steps. Each one makes sure the table that the next step alters exists, in the shape that
 * step expects of the old version:
 * 2: images without its time column (added below version 3);
 * 1: feedback without ans8..ans10 (ans8 came with version 6, ans9 and ans10 with version 8).
 */
public class OldTableUpgradeStep {
    private final int step;

    public OldTableUpgradeStep(int step) {
        this.step = step;
    }

    public void apply(SQLiteDatabase db, int oldVersion) {
        if (step == 2 && oldVersion < 3) {
            db.execSQL("CREATE TABLE IF NOT EXISTS images ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "era_id INTEGER NOT NULL, "
                    + "path TEXT, "
                    + "image_status INTEGER"
                    + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE );");
        } else if (step == 1 && oldVersion < 8) {
            db.execSQL("CREATE TABLE IF NOT EXISTS feedback ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "era_id INTEGER NOT NULL, "
                    + "ans1 INTEGER NOT NULL, ans2 INTEGER NOT NULL, ans3 INTEGER NOT NULL, ans4 INTEGER NOT NULL, "
                    + "ans5 INTEGER NOT NULL, ans6 INTEGER NOT NULL, ans7 INTEGER NOT NULL, "
                    + (oldVersion >= 6 ? "ans8 INTEGER NOT NULL DEFAULT -1, " : "")
                    + "remark TEXT NOT NULL, "
                    + "contact_customer INTEGER NOT NULL, "
                    + "feedback_status INTEGER NOT NULL DEFAULT -1"
                    + " , CONSTRAINT fk_era_id FOREIGN KEY (era_id) REFERENCES era (_id) ON DELETE CASCADE );");
        }
    }
}
