package com.evtetro.sdk.traffic.db.dao;

import androidx.room.d;
import androidx.room.m;
import androidx.sqlite.db.h;

import com.evtetro.sdk.traffic.db.ProbeLocation;

final class ProbeLocationInsertionAdapter extends d {
  ProbeLocationInsertionAdapter(m db) {
    super(db, 1);
  }

  @Override
  protected String c() {
    // With INSERT OR REPLACE, a row that clashes with an existing one on a unique key replaces it
    // instead of failing the insert.
    return "INSERT OR REPLACE INTO `locations` (`time`,`longitude`,`latitude`,`speed`,`heading`,`deviceType`,`engineState`,`altitude`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  protected void e(h statement, Object entity) {
    ProbeLocation value = (ProbeLocation) entity;
    if (value.getTime() == null) {
      statement.M(1);
    } else {
      statement.w(1, value.getTime());
    }
    // Bind positions 2 to 8 must follow the column order in the INSERT text above. Swapping one
    // without the other moves values into the wrong columns.
    statement.P(2, value.getLongitude());
    statement.P(3, value.getLatitude());
    statement.P(4, value.getSpeed());
    statement.P(5, value.getHeading());
    if (value.getDeviceType() == null) {
      statement.M(6);
    } else {
      statement.w(6, value.getDeviceType());
    }
    statement.i0(7, value.getEngineState());
    statement.P(8, value.getAltitude());
  }
}
