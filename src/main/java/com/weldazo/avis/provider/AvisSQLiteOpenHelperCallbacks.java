/*
 * Hook points that the open helper calls before and after table creation, on every open, and
 * before migrations. Every body here is empty, so these calls currently change nothing.
 */
package com.weldazo.avis.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class AvisSQLiteOpenHelperCallbacks {
    private static final String TAG = AvisSQLiteOpenHelperCallbacks.class.getSimpleName()
            ;

    public void onPreCreate(Context context, SQLiteDatabase db) {

    }

    public void onPostCreate(Context context, SQLiteDatabase db) {

    }

    public void onOpen(final Context context, final SQLiteDatabase db) {

    }



    public void onUpgrade(final Context context, final SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
