package com.evtetro.sdk.traffic.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.evtetro.sdk.traffic.db.dao.ProbeLocationDao
import com.evtetro.sdk.traffic.db.dao.ProbeLocationDaoImpl

/**
 * What Room's compiler would generate for BeaconDatabase (annotation processing is not part of this
 * build). Room.databaseBuilder(...).build() finds this class by its name. One table, "locations",
 * keyed by time.
 */
class BeaconDatabase_Impl : BeaconDatabase() {
    @Volatile
    private var _probeLocationDao: ProbeLocationDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_LOCATIONS)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", arrayOf<Any>(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `locations`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(callback).build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "locations")
    }

    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `locations`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    override val probeDao: ProbeLocationDao
        get() {
            _probeLocationDao?.let { return it }
            synchronized(this) {
                if (_probeLocationDao == null) {
                    _probeLocationDao = ProbeLocationDaoImpl(this)
                }
                return _probeLocationDao!!
            }
        }

    companion object {
        private const val VERSION = 1
        private const val IDENTITY_HASH = "evtetro-beacon-locations-v1"
        private const val CREATE_LOCATIONS = "CREATE TABLE IF NOT EXISTS `locations` (`time` TEXT NOT NULL, " +
            "`longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `speed` REAL NOT NULL, `heading` REAL NOT NULL, " +
            "`deviceType` TEXT, `engineState` INTEGER NOT NULL, `altitude` REAL NOT NULL, PRIMARY KEY(`time`))"
    }
}
