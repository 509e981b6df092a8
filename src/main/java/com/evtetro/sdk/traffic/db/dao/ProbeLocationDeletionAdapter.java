/*
 * Supplies the DELETE statement Room runs once for each ProbeLocation given to deleteLocations,
 * matching rows by their time value alone.
 */
package com.evtetro.sdk.traffic.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetro.sdk.traffic.db.ProbeLocation;

final class ProbeLocationDeletionAdapter extends EntityDeletionOrUpdateAdapter<ProbeLocation> {
  ProbeLocationDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  protected String createQuery() {
    return "DELETE FROM `locations` WHERE `time` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, ProbeLocation value) {
    // A null time binds NULL, and since NULL = NULL is never true in SQL, such an item deletes no
    // row.
    if (value.getTime() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getTime());
    }
  }
}
