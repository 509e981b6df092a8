/*
 * Buffers device locations in memory, writes them in batches to the Room probe table and uploads
 * stored probes to the beacon endpoint. addLocation flushes the buffer on a 2-minute or
 * 20-location threshold and starts sendLocation once 5 minutes have passed since the last accepted
 * upload. sendLocation runs on the IO dispatcher, deletes accepted rows and calls itself until the
 * table is empty. Failures and an empty table arm one 5-minute retry on the handler.
 */
package com.evtetro.sdk.traffic

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.evtetro.sdk.navigation.NavigationConfig
import com.evtetro.sdk.navigation.NavigationSdk
import com.evtetro.sdk.traffic.api.EvtetroBeacon
import com.evtetro.sdk.traffic.db.ProbeLocation
import com.evtetro.sdk.traffic.model.BeaconPacket
import com.evtetro.sdk.traffic.model.ProbeWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class LocationStorage {
    private val pendingLocations = mutableListOf<Location>()
    private var lastFlushTime: Long = 0
    private var lastSendTime: Long = 0
    private var context: Context? = null
    private var beaconKey: String? = null
    /**
     * Bound to the Looper of the thread that first creates the instance, and retries run there;
     * the !! throws if that thread has none.
     */
    private val handler = Handler(Looper.myLooper()!!)

    companion object {
        private var instance: LocationStorage? = null
        @JvmStatic
        fun getInstance(): LocationStorage {
            if (instance == null) {
                instance = LocationStorage()
            }
            return instance!!
        }
    }

    fun initialize(context: Context?) {
        this.context = context
        beaconKey = "YOUR_BEACON_KEY"
    }

    fun addLocation(pLocation: Location) {
        if (!NavigationConfig.getInstance().isProbeCollectionEnabled()) return

        pendingLocations.add(pLocation)
        // Flushes once 120000 ms have passed since the last flush or 20 locations are held;
        // lastFlushTime starts at 0, so the first accepted location is flushed at once.
        if (System.currentTimeMillis() - lastFlushTime < 2 * 60 * 1000 && pendingLocations.size < 20) {
            return
        }

        val probes = arrayListOf<ProbeLocation>()
        pendingLocations.forEach { loc ->
            probes.add(ProbeLocation(loc))
        }

        val beaconDatabase = NavigationSdk.getInstance().getBeaconDatabase()
        // Without a database the buffer is kept, so every later call retries the flush with all
        // held locations.
        val probeDao = beaconDatabase?.probeDao ?: return
        GlobalScope.launch(Dispatchers.IO) { probeDao.insertLocations(probes) }
        // Clearing does not affect the insert, which works on the separate probes list.
        pendingLocations.clear()
        lastFlushTime = System.currentTimeMillis()

        // lastSendTime changes only after an accepted upload, so while it is 0 every flush also
        // sends.
        if (System.currentTimeMillis() - lastSendTime >= 5 * 60 * 1000) {
            sendLocation()
        }
    }

    /** Sends probes every 5 minutes and retries every 5 mins if failure **/
    private val retryRunnable = Runnable { sendLocation() }

    private fun sendLocation() {
        GlobalScope.launch(Dispatchers.IO) {
            val beaconDatabase = NavigationSdk.getInstance().getBeaconDatabase()
            val probeDao = beaconDatabase?.probeDao ?: return@launch
            val list = probeDao.recentLocations
            if (list.size > 0) {
                // A null key ends the attempt without arming the retry timer.
                if (getBeaconKey() == null)
                    return@launch
                val packet = BeaconPacket()
                val probes = ArrayList<ProbeWrapper>()
                val probeWrapper = ProbeWrapper()
                // Requires initialize to have been called with a non-null context.
                probeWrapper.deviceId = Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)
                probes.add(probeWrapper)
                // All rows read go into a single wrapper tagged with the device's ANDROID_ID.
                probeWrapper.gps = list
                packet.probes = probes
                val builder = EvtetroBeacon.builder()
                builder.beaconKey(getBeaconKey())
                builder.beaconPacket(packet)
                val beacon = builder.build()
                try {
                    val response = beacon.executeCall()
                    // Every status from 200 through 299 counts as accepted and its rows are
                    // deleted. Any other status schedules a retry.
                    if (response.code() in 200 until 300) {
                        lastSendTime = System.currentTimeMillis()
                        val beaconDatabase = NavigationSdk.getInstance().getBeaconDatabase()
                        val probeDao = beaconDatabase?.probeDao
                        if (probeDao != null) {
                            probeDao.deleteLocations(list)
                        }
                        // Sent successfully; go on with any probes still stored
                        sendLocation()
                    } else {
                        // If failed, retry after 5 min
                        scheduleRetryOnFailure()
                    }
                } catch (e: Exception) {
                    scheduleRetryOnFailure()
                }
            } else {
                // The table is checked again in 5 minutes even with nothing stored.
                resetRetryTimer()
            }
        }
    }

    private fun scheduleRetryOnFailure() {
        // Removing every pending message first keeps at most one retry queued.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(retryRunnable, 5 * 60 * 1000L)
    }

    /**
     * Same scheduling as scheduleRetryOnFailure: one sendLocation after 300000 ms.
     */
    private fun resetRetryTimer() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(retryRunnable, 5 * 60 * 1000L)
    }

    fun getBeaconKey(): String? {
        return beaconKey
    }
}
