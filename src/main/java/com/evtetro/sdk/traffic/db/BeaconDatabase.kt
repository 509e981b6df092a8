package com.evtetro.sdk.traffic.db

import android.content.Context
import androidx.room.m
import com.evtetro.sdk.traffic.db.dao.ProbeLocationDao

abstract class BeaconDatabase : m() {
    abstract val probeDao: ProbeLocationDao?

    companion object {
        private var instance: BeaconDatabase? = null
        @JvmStatic
        fun getDatabase(context: Context?): BeaconDatabase? {
            // The database is built once and cached. Later calls ignore their context, so only the
            // first call needs a non-null one.
            if (instance == null) {
                instance =
                    androidx.room.m.a<BeaconDatabase>(
                        context!!.applicationContext,
                        BeaconDatabase::class.java,
                        null
                    )
                        .d()
            }
            return instance
        }
    }
}
