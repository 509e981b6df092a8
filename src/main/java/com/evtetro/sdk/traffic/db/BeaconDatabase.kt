/*
 * Supplies one shared Room database, file evtetro_beacon.db, whose probeDao reads and writes
 * stored probe locations.
 */
package com.evtetro.sdk.traffic.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evtetro.sdk.traffic.db.dao.ProbeLocationDao

abstract class BeaconDatabase : RoomDatabase() {
    abstract val probeDao: ProbeLocationDao

    companion object {
        private var instance: BeaconDatabase? = null
        @JvmStatic
        fun getDatabase(context: Context?): BeaconDatabase? {
            // Only the first call uses context, which must then be non-null; later calls return
            // the cached instance and ignore the argument.
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        context!!.applicationContext,
                        BeaconDatabase::class.java,
                        "evtetro_beacon.db"
                    )
                        .build()
            }
            return instance
        }
    }
}
