package com.evtetro.sdk.traffic.db.dao;

import androidx.room.d;
import androidx.room.m;
import androidx.sqlite.db.h;

import com.evtetro.sdk.traffic.db.ProbeLocation;

final class ProbeLocationDeletionAdapter extends d {
  ProbeLocationDeletionAdapter(m db) {
    super(db, 0);
  }

  @Override
  protected String c() {
    // Rows are matched on time alone. A null time compares as unknown in SQL, so it deletes
    // nothing.
    return "DELETE FROM `locations` WHERE `time` = ?";
  }

  @Override
  protected void e(h statement, Object entity) {
    ProbeLocation value = (ProbeLocation) entity;
    if (value.getTime() == null) {
      statement.M(1);
    } else {
      statement.w(1, value.getTime());
    }
  }
}
