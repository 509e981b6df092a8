package com.galvivio.sdk.intouch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.galvivio.sdk.tracking.core.db.vo.MetaData;
import com.galvivio.sdk.tracking.core.db.vo.SendLocationModelTcp;
import com.galvivio.sdk.tracking.core.model.TcpContent;
import com.galvivio.sdk.tracking.core.model.createdevice.DeviceResponse;
import com.galvivio.sdk.tracking.core.utils.Connectivity;
import com.galvivio.sdk.tracking.core.utils.CorePreference;
import com.galvivio.sdk.tracking.core.utils.CoreUtils;
import com.galvivio.sdk.tracking.core.utils.LogsUtils;
import com.galvivio.sdk.tracking.utils.ServerConfig;
import com.weldazo.avis.model.LastLocation;
import com.weldazo.avis.util.DeviceIdProvider;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import zalritro.android.fleet.PowerState;

public class IntouchLocationStorage {
    public static final String prefs_name = "intouch_fleet";
    public static final String LAST_LOCATION_PREF = "intouch_last_location_pref";
    public static final String LAST_LOCATION_DATA = "intouch_last_location_pref_data";
    public static final boolean DEBUG = false;
    /**
     * Batch size per send, and the number of oldest entries TryReduceSize never touches.
     */
    public static final int MaxPerPacket = 20;
    public static final int SCHEDULER_TYPE_LOCATION = 0;
    /**
     * Queue size at which LocationArrived tries TryReduceSize before accepting.
     */
    public final static int MaxSize = 100000;
    public static final String TAG = "IntouchLocationStorage";
    public static Integer appStatus = 0;
    /**
     * 5 * 60 * 1000 = 300000 ms without a successful send before a ping is sent.
     */
    final long pingDelayMs = 5 * 60 * 1000;
    private final Charset UTF_8 = Charset.forName("UTF-8");
    public long lastSendUtcMs = 0;
    public long lastPersistUtcMs = 0;
    SimpleDateFormat simpleDateFormat;
    private final Object mutex = new Object();
    private boolean initialized = false;
    private LinkedList<Location> locations = new LinkedList<>();
    private ArrayList<Location> locationsToSend = new ArrayList<>();
    private Location lastLocation;
    private List<LocationChangedListener> listeners = new ArrayList<>();
    private static final String posFileName = "intouch_pos.dat";
    private static final String tmpPosFileName = "intouch_pos.tmp";
    private Socket sck;
    private PrintWriter writer;
    private static IntouchLocationStorage Instance;
    Context mContext = null;
    SharedPreferences preference = null;


    public IntouchLocationStorage(Context context) {
        simpleDateFormat = new SimpleDateFormat("HH:mm:ss dd-MM-yyyy", Locale.getDefault());
        mContext = context;
    }

    /**
     * Accepts a fix when there is no previous one, when it is an SOS fix, or when it moved more
     * than 100 m. Otherwise it is accepted only if at least 10 s passed; for example, 40 m after 5
     * s is rejected, and 40 m after 12 s is accepted.
     */
    private boolean CheckLocation(Location location) {

        if (lastLocation == null)
            return true;
        if (location.getProvider() != null &&
                location.getProvider().equalsIgnoreCase("SOS")) {

            return true;
        }
        try {
            if (lastLocation.distanceTo(location) > 100) {
                return true;
            }

            if (location.getTime() - lastLocation.getTime() < 10000) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void InitPrefs(Context context) {

        context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE);
        preference = context.getSharedPreferences(LAST_LOCATION_PREF, Context.MODE_PRIVATE);
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        DeviceIdProvider.init(context);

        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    private void InitSocket(boolean force) throws IOException {
        if (force && sck != null && !sck.isClosed()) {
            try { sck.close(); } catch (IOException ignored) { }
        }
        if (sck == null || sck.isClosed()) {
            sck = new Socket(ServerConfig.getServerIp(mContext), ServerConfig.getServerPort(mContext));
            OutputStream so = sck.getOutputStream();
            writer = new PrintWriter(so);
        }
    }

    private void LoadData(Context context) {

        IntouchTrace.WriteLine("Load data");

        // PersistData deletes the main file before renaming the temp file into place. A temp file
        // found alone is therefore a complete earlier write and is promoted.
        File origin = context.getFileStreamPath(posFileName);
        File temp = context.getFileStreamPath(tmpPosFileName);
        if (!origin.exists() && temp.exists()) {
            temp.renameTo(origin);
        }

        FileInputStream stream = null;

        try {

            stream = context.openFileInput(posFileName);
            DataInputStream dataStream = new DataInputStream(new BufferedInputStream(stream));

            ArrayList<Location> list = new ArrayList<>();
            // The record layout must match PersistData exactly: an int count, then per entry a
            // long time, double longitude, double latitude and float accuracy, bearing and speed,
            // 36 bytes each. Provider and altitude are not stored, so reloaded fixes are tagged
            // GPS.
            int count = dataStream.readInt();
            list.ensureCapacity(count);
            for (int i = 0; i < count; i++) {
                Location loc = new Location(LocationManager.GPS_PROVIDER);
                loc.setTime(dataStream.readLong());
                loc.setLongitude(dataStream.readDouble());
                loc.setLatitude(dataStream.readDouble());
                loc.setAccuracy(dataStream.readFloat());
                loc.setBearing(dataStream.readFloat());
                loc.setSpeed(dataStream.readFloat());
                list.add(loc);
            }

            // Entries are added only after the whole file was read. A truncated file ends in an
            // IOException and loads nothing.
            synchronized (mutex) {
                locations.addAll(list);
            }

            IntouchTrace.WriteLine("Loaded: %d", count);

        } catch (IOException e) {
            IntouchTrace.WriteLine("IO: ", e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * Thins the queue once it holds MaxSize entries. The oldest MaxPerPacket + 1 entries (indices
     * 0 to 20) stay untouched. Later entries are compacted in place, keeping only those at least
     * 60 s after and more than 100 m from the previous kept one. Callers must ensure the list has
     * more than MaxPerPacket entries, or get(pos) throws.
     */
    private boolean TryReduceSize() {

        IntouchTrace.WriteLine("TryReduceSize");

        int pos = MaxPerPacket;
        Location prevLoc = locations.get(pos);
        for (int i = MaxPerPacket + 1; i < locations.size(); i++) {
            Location loc = locations.get(i);
            // A later entry survives only if both gaps hold. For example, at 61 s and 150 m it is
            // kept, but at 61 s and 80 m or at 30 s and 500 m it is dropped.
            if (loc.getTime() >= prevLoc.getTime() + 60 * 1000) {
                if (loc.distanceTo(prevLoc) > 100) {
                    prevLoc = loc;
                    pos++;
                    locations.set(pos, prevLoc);
                }
            }
        }

        if (pos + 1 >= locations.size())
            return false;

        // Everything after pos is cut off.
        locations.subList(pos + 1, locations.size()).clear();

        return true;
    }

    private boolean TrySendData() throws IOException {

        // One connection serves every batch of a send round, so the batches arrive in order.
        InitSocket(false);

        IntouchTrace.WriteLine("Intouch: Sending %d locations", locationsToSend.size());
        for (Location loc : locationsToSend) {
            IntouchTrace.WriteLine("Intouch: Sending %s", loc.toString() + " Time= " + simpleDateFormat.format(loc.getTime()));

            String packet = sendLocationContent(loc.getTime(), loc, null, 4, 0f, 0f, 0f, 0f, 0, null, 1, null, null);
            if (packet == null)
                return false;
            writer.print(packet);
            IntouchTrace.WriteLine("packet=" + packet);
            IntouchTrace.WriteLine("Intouch: Sending packet %s", loc);
        }
        // checkError flushes the writer and reports any earlier write failure. The result covers
        // the whole batch, so the caller removes either all of it or none.
        boolean err = writer.checkError();
        IntouchTrace.WriteLine("Intouch: %s %d locations!",
                err ? "DIDN'T SEND" : "SENT",
                locationsToSend.size());

        timber.log.Timber.d("Intouch: %s %d locations!",
                err ? "DIDN'T SEND" : "SENT",
                locationsToSend.size());

        return !err;
    }

    /**
     * The context from the first call is kept; later contexts are ignored.
     */
    public static synchronized IntouchLocationStorage getInstance(Context context) {
        if (Instance == null)
            Instance = new IntouchLocationStorage(context);

        return Instance;
    }

    private boolean isMockLocation(Context context, Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return location != null && location.isFromMockProvider();
        }
        return !Settings.Secure.getString(context.getContentResolver(), "mock_location").equals("0");
    }


    public void AddListener(LocationChangedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public Location GetLastLocation() {
        synchronized (mutex) {
            return lastLocation;
        }
    }

    /**
     * Preferences are set up on every call because SetLastLocation needs them. The file is loaded
     * only once so entries are not queued twice.
     */
    public void Initialize(Context context) {

        InitPrefs(context);
        if (!initialized) {
            initialized = true;
            LoadData(context);

        }

    }

    public void LocationArrived(Location location) {

        if (location == null) {

            IntouchTrace.WriteLine("Got location %s", "");
            return;
        }
        IntouchTrace.WriteLine("Got location %s", location.toString());
        // SOS fixes skip both the accuracy filter and CheckLocation, and are queued without
        // updating lastLocation.
        if (location.getProvider().equalsIgnoreCase("SOS")) {
            synchronized (mutex) {
                locations.add(location);
            }
            return;
        }
        // Fixes with accuracy worse than 100 m are dropped.
        if (location.getAccuracy() > 100 && !location.getProvider().equalsIgnoreCase("SOS")) {
            IntouchTrace.WriteLine("rejected Location Accuracy="
                    + location.getAccuracy() + " Provider="
                    + location.getProvider());
            return;
        }

        // Clock correction. A fix stamped more than 23 h ahead is moved back one day; for example,
        // now + 23.5 h becomes now - 0.5 h. A fix older than 2 days is restamped with the current
        // time.
        final long one_day = 24 * 60 * 60 * 1000;
        final long twenty_three_hours = one_day - 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        long time = location.getTime();
        if (time > now + twenty_three_hours)
            location.setTime(time - one_day);
        if (location.getTime() < now - 2 * one_day)
            location.setTime(System.currentTimeMillis());

        synchronized (mutex) {

            boolean ok = CheckLocation(location);
            if (ok) {
                // The cap is checked before adding, so the queue reaches MaxSize before any
                // thinning is tried.
                ok = locations.size() < MaxSize || TryReduceSize();
            }

            if (ok) {

                IntouchTrace.WriteLine("Accepted location: %s", location.toString());
                locations.add(location);
                IntouchTrace.WriteLine("Total Locations: %s", locations.size());
                SetLastLocation(location);

            } else {
                IntouchTrace.WriteLine("Rejected location: %s due to CheckLocation()", location.toString());
            }
        }
    }

    public void PersistData(Context context) {

        final boolean res = System.currentTimeMillis() >= lastPersistUtcMs + PowerState.current.persistIntervalMs;
        if (!res)
            return;
        IntouchTrace.WriteLine("Persist data");

        FileOutputStream stream = null;
        // Writes to a temp file and swaps it in only after success. An IOException returns before
        // the swap and before lastPersistUtcMs is updated, so the old file stays and the next call
        // retries.
        File temp = context.getFileStreamPath(tmpPosFileName);
        temp.delete();
        try {
            stream = context.openFileOutput(tmpPosFileName, Context.MODE_PRIVATE);
            DataOutputStream ds = new DataOutputStream(new BufferedOutputStream(stream));

            ArrayList<Location> list = new ArrayList<>();
            // Copies the queue under the lock so the slow file write runs without holding mutex.
            synchronized (mutex) {
                list.addAll(locations);
            }

            ds.writeInt(list.size());
            for (Location loc : list) {
                ds.writeLong(loc.getTime());
                ds.writeDouble(loc.getLongitude());
                ds.writeDouble(loc.getLatitude());
                ds.writeFloat(loc.getAccuracy());
                ds.writeFloat(loc.getBearing());
                ds.writeFloat(loc.getSpeed());
            }
            ds.flush();

            IntouchTrace.WriteLine("Persisted: %d", list.size());

        } catch (IOException e) {

            IntouchTrace.WriteLine("IO: %s", e.toString());

            return;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        File origin = context.getFileStreamPath(posFileName);
        origin.delete();
        temp.renameTo(origin);

        lastPersistUtcMs = System.currentTimeMillis();
    }

    public void RemoveListener(LocationChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void SendData(boolean fromDestroy) {

        boolean res = System.currentTimeMillis() >= lastSendUtcMs + PowerState.current.sendIntervalMs;
        if (!res)
            return;

        IntouchTrace.WriteLine("Send data...");

        // Dropping the old references makes InitSocket open a new connection for every send round.
        if (sck != null) {
            try { sck.close(); } catch (IOException ignored) { }
        }
        sck = null;
        writer = null;

        // On the first send the ping timer starts from now, so a ping needs 5 minutes without a
        // successful send.
        if (lastSendUtcMs == 0) {
            lastSendUtcMs = System.currentTimeMillis();
        }

        try {
            while (true) {
                // locationsToSend must be empty here, since addAll appends. The finally block
                // clears it, so a failed batch is not doubled on the next call.
                synchronized (mutex) {
                    final int count = Math.min(MaxPerPacket, locations.size());
                    locationsToSend.addAll(locations.subList(0, count));
                }

                if (locationsToSend.size() != 0 && TrySendData()) {
                    lastSendUtcMs = System.currentTimeMillis();

                    synchronized (mutex) {
                        // Only the first locationsToSend.size() entries are removed, and only
                        // after the whole batch succeeded. Fixes appended meanwhile stay queued,
                        // and a failed batch stays at the head for the next call.
                        locations.subList(0, locationsToSend.size()).clear();
                    }
                    locationsToSend.clear();
                } else {

                    // nothing to send or sending failed: ping the server once the ping delay has passed
                    boolean sendPing = lastSendUtcMs > 0 && System.currentTimeMillis() > lastSendUtcMs + pingDelayMs;
                    if (sendPing) {
                        if (TrySendPing(fromDestroy))
                            lastSendUtcMs = System.currentTimeMillis();
                    }

                    break;
                }
            }


        } catch (UnknownHostException e) {
            IntouchTrace.WriteLine("Unknown host: %s", e.toString());
        } catch (ConnectException e) {
            IntouchTrace.WriteLine("ConnectException Exc: %s", e.toString());
        } catch (IOException e) {
            IntouchTrace.WriteLine("IO Exc: %s", e.toString());
        } catch (Exception e) {
            IntouchTrace.WriteLine("Exc: %s", e.toString());
        } finally {
            locationsToSend.clear();

            if (sck != null) {
                try {
                    sck.close();
                } catch (IOException e) {
                    IntouchTrace.WriteLine("Close socket IO Exc: %s", e.toString());
                }
                if (writer != null) {
                    writer.close();
                }
            }
        }

    }

    /**
     * Runs inside mutex when called from LocationArrived. Listeners are notified under the
     * listeners lock, so Add/RemoveListener from another thread waits until they return.
     */
    public void SetLastLocation(Location loc) {

        lastLocation = loc;
        preference.edit().putString(LAST_LOCATION_DATA, new Gson().toJson(getLastLocationObject(lastLocation))).apply();

        synchronized (listeners) {
            for (LocationChangedListener listener : listeners) {
                listener.locationChanged();
            }
        }
    }

    public boolean TrySendPing(boolean force) throws IOException {
        IntouchTrace.WriteLine("Intouch: Sending ping...");

        InitSocket(false);

        // Unlike location packets, the ping uses println, so a line separator follows the closing
        // "*".
        TcpContent tcpContent = new TcpContent("00", "00", 3, System.currentTimeMillis(), false);
        String contentString = "$" + tcpContent.getType() +
                "|" +
                tcpContent.getCode() +
                "|" +
                tcpContent.getContent() +
                "*";
        writer.println(contentString);
        IntouchTrace.WriteLine("Intouch: Sending ping packet %s", contentString);

        boolean err = writer.checkError();
        IntouchTrace.WriteLine("Intouch: %s", err ? "DIDN'T SEND PING" : "Ping sent");

        if (err) {
            InitSocket(true);
        }
        // Unless forced, each ping is followed by a zero-coordinate location with device state 3.
        if (!force) {

            sendInvalidLocation();
        }


        return !err;
    }


    /**
     * Only the socket is closed here; queued locations stay in memory.
     */
    public void destroy() {
        if (sck != null) {
            try {
                sck.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private SendLocationModelTcp addLocation(Context context, long timeInMillis, Location location
            , double[] g
            , int accelerometerState
            , Float proximitySensor
            , Float barometerSensor, Float Temperaturecsensor, Float lightSensor
            , int deviceState, double[] nodeID
            , int tripStatus, Integer phoneEvent, Integer maxSpeed, Integer internalBattery) {

        SendLocationModelTcp sendLocationModelTcp;

        DeviceResponse deviceResponse = CorePreference.getInstance().getInitializationConfig(context);

        sendLocationModelTcp = new SendLocationModelTcp((deviceResponse != null ? deviceResponse.getTrackingCode() : null), location, g, accelerometerState, nodeID);
        // The server timestamp is in seconds; for example, 1700000000123 ms becomes 1700000000.
        sendLocationModelTcp.setTimestamp(timeInMillis / 1000);
        sendLocationModelTcp.setGprsState(Connectivity.isConnected(context) ? 1 : 0);
        sendLocationModelTcp.setGpsState(CoreUtils.isLocationEnabled(context) ? 1 : 0);
        int isMockLoc = 0;
        sendLocationModelTcp.setMockLocation(isMockLoc);
        sendLocationModelTcp.setLight_sensor(lightSensor);
        sendLocationModelTcp.setBarometer_sensor(barometerSensor);
        sendLocationModelTcp.setTemperature_sensor(Temperaturecsensor);
        sendLocationModelTcp.setProximity_sensor(proximitySensor);
        sendLocationModelTcp.setDevice_state(deviceState);
        sendLocationModelTcp.setAirplanemode(CoreUtils.isAirplaneModeOn(context));
        // Wi-Fi strength is sent only when positive, otherwise left null.
        sendLocationModelTcp.setWifiStrength(Connectivity.getWifiSignalStrength(context) > 0 ? "" + Connectivity.getWifiSignalStrength(context) : null);
        sendLocationModelTcp.setTripStatus(tripStatus);
        sendLocationModelTcp.setGreenDriveType(maxSpeed);
        sendLocationModelTcp.setMetaData(new MetaData(internalBattery));
        // When location services are off, the caller's phone event is replaced by
        // EVENT_LOCATION_PROVIDER_OFF.
        sendLocationModelTcp.setPhoneEvent(CoreUtils.isLocationEnabled(context) ? phoneEvent : CoreUtils.EVENT_LOCATION_PROVIDER_OFF);
        getBatteryLevel(sendLocationModelTcp);
        setWifiValues(context, sendLocationModelTcp);
        setCellValues(context, sendLocationModelTcp);
        return sendLocationModelTcp;
    }

    /**
     * The JSON is UTF-8 encoded, compressed, encrypted with the device key and hex encoded, in
     * that order.
     */
    private String getBeaconPayloadBytes(SendLocationModelTcp sendLocationModelTcp, String secret_key) {
        LogsUtils.i("sending data %s", new Gson().toJson(sendLocationModelTcp));
        return CoreUtils.bytesToHex(CoreUtils.encrypt(CoreUtils.compress(new Gson().toJson(sendLocationModelTcp).getBytes(

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StandardCharsets.UTF_8 : UTF_8)), CoreUtils.getSecretKey(secret_key)));
    }

    /**
     * registerReceiver with a null receiver only returns the current sticky battery broadcast. If
     * it is null, all three values stay -1.
     */
    public void getBatteryLevel(SendLocationModelTcp sendLocationModelTcp) {
        Intent batteryIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            batteryIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        } else {
            batteryIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
        //-1 if it is unable to retrieve the current level.
        int level = -1;
        int isCharging = -1;
        int voltage = -1;

        if (batteryIntent != null) {
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            isCharging = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        }
        // EXTRA_PLUGGED is 0 on battery power, so any plug type reports power as 1.
        sendLocationModelTcp.setPower(isCharging > 0 ? 1 : 0);
        sendLocationModelTcp.setInternalBatteryVoltage(voltage);
        sendLocationModelTcp.setInternalBatteryLevel(level);

    }

    private String sendLocationContent(long timeInMillis, Location location, double[] nodeID, int locationStatus, Float proximitySensor, Float barometerSensor, Float Temperaturecsensor, Float lightSensor,
                                       int deviceState, double[] g, int isTripStart, Integer phoneEvent, Integer maxSpeed) {
        // Returns null without a context, without a stored initialization config, or when the
        // payload comes back empty. Callers must handle a null packet.
        if (mContext == null) return null;
        String packet = null;
        SendLocationModelTcp sendLocationModelTcp = addLocation(mContext, timeInMillis, location, nodeID, locationStatus,
                proximitySensor, barometerSensor, Temperaturecsensor, lightSensor, deviceState, g, isTripStart, phoneEvent,
                maxSpeed, appStatus);
        getBatteryLevel(sendLocationModelTcp);
        DeviceResponse deviceResponse = CorePreference.getInstance().getInitializationConfig(mContext);
        if (deviceResponse == null) return null;
        String data = getBeaconPayloadBytes(sendLocationModelTcp, deviceResponse.getKey());

        if (!TextUtils.isEmpty(data)) {

            TcpContent tcpContent = new TcpContent(data, deviceResponse.getTrackingCode(), SCHEDULER_TYPE_LOCATION, timeInMillis, false);
            packet = "$" + tcpContent.getType() +
                    "|" +
                    tcpContent.getCode() +
                    "|" +
                    tcpContent.getContent() +
                    "*";
        }
        return packet;
    }

    @SuppressLint("MissingPermission")
    private void setCellValues(Context context, SendLocationModelTcp TrackingData) {
        try {

            final TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Without any location permission, the cell id and network operator are not read.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //without any location permission, the cell id and network operator are not read
                    return;
                }
                TrackingData.setServiceProvider(telephonyManager.getNetworkOperatorName() + "");
                int cell_id = 0;
                int area_code = 0;

                // On a non-GSM network this cast throws. The catch below then leaves the cell
                // fields unset, while a null location reports 0 for both.
                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager
                        .getCellLocation();
                if (gsmCellLocation != null) {
                    cell_id = gsmCellLocation.getCid();
                    area_code = gsmCellLocation.getLac();
                }
                TrackingData.setCellId(cell_id + "");
                TrackingData.setAreaCode(area_code + "");

            }
        } catch (Exception e) {
            LogsUtils.e(e);
        }
    }

    @SuppressLint("MissingPermission")
    private void setWifiValues(Context context, SendLocationModelTcp TrackingData) {
        String ssid = null;
        try {
            final WifiManager wminfo = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wminfo != null) {
                WifiInfo info = wminfo.getConnectionInfo();
                // The SSID is read only when the Wi-Fi association is complete.
                if (info != null && info.getSupplicantState() == SupplicantState.COMPLETED) {
                    ssid = info.getSSID();
                }
                if (ssid != null) {
                    TrackingData.setWifissid(ssid);
                }
            }
        } catch (Exception e) {

            LogsUtils.e(e);
        }

    }

    public void sendSOSAlert(boolean isDestroyed) {


        Location location = lastLocation == null ? null : new Location(lastLocation);

        // Without a known fix, the alert is sent at 0,0.
        if (location == null) {
            location = new Location("SOS");
            location.setLatitude(0);
            location.setLongitude(0);
        }
        location.setSpeed(0);
        location.setBearing(0);
        location.setTime(System.currentTimeMillis());
        String provider = "SOS";
        // The SOS provider makes LocationArrived queue this fix without the accuracy and distance
        // filters.
        location.setProvider(provider);
        LocationArrived(location);
    }


    public void sendInvalidLocation() {
        try {

            InitSocket(false);

            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(0.0);
            location.setLongitude(0.0);
            location.setTime(System.currentTimeMillis());

            // Device state 3 and zero coordinates mark a fix sent while GPS is off.
            String packet = sendLocationContent(location.getTime(), location, null, 4, 0f, 0f, 0f, 0f, 3, null, 1, null, null);

            IntouchTrace.WriteLine("Sending invalid location for GPS Radio OFF packet %s", packet);
            if (writer != null && packet != null)
                writer.print(packet);

            boolean err = writer.checkError();
            IntouchTrace.WriteLine("%s %s locations!",
                    err ? "DIDN'T SEND" : "SENT",
                    location.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Location getLastSavedLocation() {
        Location loc = null;
        try {
            String lastLocation = preference.getString(LAST_LOCATION_DATA, null);
            if (lastLocation != null)
                loc = getLocationFromLastLocationObject(new Gson().fromJson(lastLocation, LastLocation.class));
        } catch (Exception e) {
            // A stored value that no longer parses wipes the whole preference file, so later reads
            // return null.
            preference.edit().clear().commit();
        }
        return loc;
    }

    public LastLocation getLastLocationObject(Location location) {
        if (location == null)
            return null;
        LastLocation lastLocation = new LastLocation();
        lastLocation.setAccuracy(location.getAccuracy());
        lastLocation.setLatitude(location.getLatitude());
        lastLocation.setLongitude(location.getLongitude());
        lastLocation.setBearing(location.getBearing());
        lastLocation.setAltitude(location.getAltitude());
        lastLocation.setSpeed(location.getSpeed());
        lastLocation.setProvider(location.getProvider());
        lastLocation.setTime(location.getTime());
        return lastLocation;
    }

    Location getLocationFromLastLocationObject(LastLocation lastLocation) {
        if (lastLocation == null)
            return null;
        Location location = new Location(lastLocation.getProvider());
        location.setAccuracy(lastLocation.getAccuracy());
        location.setLatitude(lastLocation.getLatitude());
        location.setLongitude(lastLocation.getLongitude());
        location.setBearing(lastLocation.getBearing());
        location.setAltitude(lastLocation.getAltitude());
        location.setSpeed(lastLocation.getSpeed());
        location.setProvider(lastLocation.getProvider());
        location.setTime(lastLocation.getTime());
        return location;
    }

    public interface LocationChangedListener {
        void locationChanged();
    }
}
