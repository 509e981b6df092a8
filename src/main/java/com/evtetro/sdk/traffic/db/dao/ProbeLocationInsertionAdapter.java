/*
 * Supplies the insert statement and parameter binding Room applies to each ProbeLocation in
 * insertLocations; a row that conflicts with a stored row's key replaces it rather than failing.
 */
package com.evtetro.sdk.traffic.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetro.sdk.traffic.db.ProbeLocation;

final class ProbeLocationInsertionAdapter extends EntityInsertionAdapter<ProbeLocation> {
  ProbeLocationInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  protected String createQuery() {
    return "INSERT OR REPLACE INTO `locations` (`time`,`longitude`,`latitude`,`speed`,`heading`,`deviceType`,`engineState`,`altitude`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, ProbeLocation value) {
    // Parameter positions 1 to 8 follow the column order in createQuery, so reordering either side
    // means changing both.
    if (value.getTime() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getTime());
    }
    statement.bindDouble(2, value.getLongitude());
    statement.bindDouble(3, value.getLatitude());
    // speed and heading are floats widened to double for binding, and engineState is an int bound
    // as a long.
    statement.bindDouble(4, value.getSpeed());
    statement.bindDouble(5, value.getHeading());
    if (value.getDeviceType() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getDeviceType());
    }
    statement.bindLong(7, value.getEngineState());
    statement.bindDouble(8, value.getAltitude());
  }
}
