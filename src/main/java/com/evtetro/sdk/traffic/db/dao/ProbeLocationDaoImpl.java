/*
 * Implements ProbeLocationDao over a Room database: inserts and deletes hand the whole list to the
 * insertion or deletion adapter inside one transaction per call, and reads map the newest rows of
 * the locations table into ProbeLocation objects. A write commits the whole list or none of it,
 * because setTransactionSuccessful is reached only after the adapter returns. The read path takes
 * a pooled query statement and a cursor and releases both in a finally block.
 */
package com.evtetro.sdk.traffic.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evtetro.sdk.traffic.db.ProbeLocation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProbeLocationDaoImpl implements ProbeLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProbeLocation> __insertionAdapterOfProbeLocation;

  private final EntityDeletionOrUpdateAdapter<ProbeLocation> __deletionAdapterOfProbeLocation;

  public ProbeLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are built on the same database as the reads, so all three methods work on one
    // locations table.
    this.__insertionAdapterOfProbeLocation = new ProbeLocationInsertionAdapter(__db);
    this.__deletionAdapterOfProbeLocation = new ProbeLocationDeletionAdapter(__db);
  }

  @Override
  public void insertLocations(final List<ProbeLocation> probeLocation) {
    // Throws if called from within a suspending transaction, where this blocking access is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE, so an item that conflicts with a stored row replaces
      // it; an empty list commits an empty transaction.
      __insertionAdapterOfProbeLocation.insert(probeLocation);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful ran, so an exception from the
      // adapter discards every row of the list.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLocations(final List<ProbeLocation> probeLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by time alone, so every stored row sharing an item's time is removed;
      // items with no matching row delete nothing.
      __deletionAdapterOfProbeLocation.handleMultiple(probeLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<ProbeLocation> getRecentLocations() {
    // Rows come back sorted by time, descending, and capped at 20; an empty table yields an empty
    // list.
    final String _sql = "SELECT * FROM locations ORDER BY time DESC LIMIT 20";
    // Zero arguments because the query has no placeholders; the statement is borrowed from Room's
    // pool and handed back by release below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is absent from the result.
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfSpeed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfDeviceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfEngineState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "engineState");
      final int _cursorIndexOfAltitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      // getCount sizes the list up front, so it never holds more than the 20 rows the query
      // allows.
      final ArrayList<ProbeLocation> _result = new ArrayList<ProbeLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbeLocation _item;
        _item = new ProbeLocation();
        final String _tmpTime;
        // Only the two string columns, time and deviceType, are null-checked; the numeric columns
        // are read straight into primitives.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final float _tmpHeading;
        _tmpHeading = _cursor.getFloat(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final int _tmpEngineState;
        _tmpEngineState = _cursor.getInt(_cursorIndexOfEngineState);
        _item.setEngineState(_tmpEngineState);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.setAltitude(_tmpAltitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so the cursor is always closed and the statement always
      // returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
