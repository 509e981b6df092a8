/*
 * Keeps a process-wide queue of location fixes, filters incoming fixes into it, and sends them to
 * a TCP server as NMEA-style text reports. getInstance supplies the shared instance. init must
 * then run to read the server address, port and login text and to load fixes saved in pos.dat;
 * recordLocation, updateLastLocation and the send methods depend on it. recordLocation corrects
 * clock errors, drops inaccurate fixes and appends to the queue under lock, updating lastLocation
 * and notifying registered callbacks. sendData and sendPosition share one socket and writer, send
 * the login text once per connection, and drop the connection when the writer reports an error so
 * the next call reconnects.
 */
package zalritro.android.fleet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.weldazo.avis.model.LastLocation;
import com.weldazo.avis.util.DeviceIdProvider;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;

public final class FleetTracker
{

    private static FleetTracker instance;

    public interface LocationCallback
    { void locationChanged(); }

    /**
     * Guards locations and the read in getLastLocation; listeners is guarded by its own monitor
     * instead.
     */
    private final Object lock = new Object();

    /**
     * Server IPv4 address as four big-endian bytes, built from an int preference in init.
     */
    private byte[] hostBytes;
    private int port;
    /**
     * Fixes waiting to be sent, oldest first; every access holds lock, thinLocations included
     * because it only runs inside recordLocation's locked block.
     */
    private LinkedList<Location> locations;
    private Location lastLocation;
    /**
     * Built in init and written once after each new connection.
     */
    private String loginMessage;
    /**
     * Opened lazily by sendPosition or sendData and set back to null, together with loginSent,
     * when the writer reports an error.
     */
    private Socket socket;
    private PrintWriter writer;
    /**
     * Set by the first init so the saved queue is read from disk only once per instance.
     */
    private boolean loaded = false;
    /**
     * Raw list of LocationCallback, guarded by synchronizing on the list itself.
     */
    private ArrayList listeners;
    private boolean loginSent = false;

    Context context = null;
    /**
     * Null until init runs; updateLastLocation and loadLastLocation need it.
     */
    SharedPreferences locationPrefs = null;

    public FleetTracker(Context context)
    {
        locations = new LinkedList();
        listeners = new ArrayList();
        this.context = context;
    }

    // Records a fix if it is an SOS, moved more than 100 m, or is at least 10 s newer than the last one
    private boolean shouldRecord(Location location)
    {
        // SOS fixes never set lastLocation, so the first non-SOS fix is always recorded.
        if (lastLocation == null)
            return true;
        if (location.getProvider() != null && location.getProvider().equalsIgnoreCase("SOS"))
            return true;
        try
        {
            // Example: a fix 50 m away and 4 s newer is rejected; 50 m away and 12 s newer is
            // kept.
            if (lastLocation.distanceTo(location) > 100)
                return true;
            return location.getTime() - lastLocation.getTime() >= 10000;
        }
        catch (Exception e)
        {
            // Any exception rejects the fix.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds one report block: a $DIST header, then checksummed GGA, GPIOP and RMC sentences, each
     * ending in CRLF, and a closing $<end> line.
     */
    private static String buildNmeaSentence(
            Location location, float navBatteryLevel)
    {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        c.setTimeInMillis(location.getTime());
        double lon = location.getLongitude();
        double lat = location.getLatitude();
        String lonRef = "E", latRef = "N";
        // A coordinate of exactly zero is not greater than zero, so it is labelled W or S;
        // negative values are made positive and the letter carries the sign.
        if (lon > 0)
            lonRef = "E";
        else
        {
            lonRef = "W";
            lon = -lon;
        }
        if (lat > 0)
            latRef = "N";
        else
        {
            latRef = "S";
            lat = -lat;
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("00.0000");
        // Whole degrees then decimal minutes: latitude 52.5 gives "52" + "30.0000" = "5230.0000",
        // longitude 13.25 gives "013" + "15.0000".
        String latStr = String.format(Locale.ENGLISH, "%1$02d",(int)(lat)) +
                df.format(60.0 * (lat - (int) lat));
        String lonStr = String.format(Locale.ENGLISH, "%1$03d",(int)(lon)) +
                df.format(60.0 * (lon - (int) lon));
        df.applyPattern("0.00");
        String speedStr = "";
        // m/s to knots
        if (location.hasSpeed())
            speedStr = df.format(1.9438444924406046 * location.getSpeed());
        String bearingStr = "";
        if (location.hasBearing())
            bearingStr = df.format(location.getBearing());
        df.applyPattern("0.0");
        String dopStr = "";
        if (location.hasAccuracy())
            dopStr = df.format(0.25 * location.getAccuracy());
        String hdopStr = "";
        if (location.hasAltitude())
            hdopStr = df.format(location.getAltitude());
        // UTC time as HHMMSS.mmm, e.g. "142305.120"; the RMC date below is ddmmyy.
        String timeStr = String.format(Locale.ENGLISH, "%1$tH%1$tM%1$tS.%1$tL", c);
        String rmcStr = "$GPRMC," + timeStr + ",V," +
                latStr + "," + latRef + "," +
                lonStr + "," + lonRef + "," +
                speedStr + "," + bearingStr + "," +
                String.format(Locale.ENGLISH, "%1$td%1$tm%1$ty", c) + ",," ;
        String gpioStr;
        // SOS fixes put 9.00 in the fourth GPIOP field; the battery level is appended in
        // Float.toString form, e.g. "87.5".
        if(location.getProvider().equalsIgnoreCase("SOS"))
            gpioStr = "$GPIOP,,,0.00,9.00,,,,,"+ navBatteryLevel;
        else
            gpioStr =  "$GPIOP,,,0.00,,,,,,"+ navBatteryLevel;

        // Fix quality 1 and satellite count 03 are fixed text, followed by the accuracy-derived
        // value, the altitude and the unit m.
        String ggaStr = "$GPGGA," + timeStr + "," +
                latStr + "," + latRef + "," +
                lonStr + "," + lonRef +
                ",1,03," + dopStr + "," + hdopStr + ",m,,,,";
        if (gpioStr != null)
            return "" +
                    "$DIST*0A\r\n" +
                    appendChecksum(ggaStr) + "\r\n" +
                    appendChecksum(gpioStr) + "\r\n" +
                    appendChecksum(rmcStr) + "\r\n$<end>\r\n";
        else
            return "" +
                    "$DIST*0A\r\n" +
                    appendChecksum(ggaStr) + "\r\n" +
                    appendChecksum(rmcStr) + "\r\n$<end>\r\n";

    }

    /**
     * Runs under lock once the queue reaches its cap. Entries 0 to 20 stay as they are; after them
     * only fixes at least 60 s later and more than 100 m from the last kept fix survive, compacted
     * in place. Example: with the kept fix at t=0, a fix at t=30 s is dropped, and one at t=70 s
     * and 150 m away moves into the next kept slot. Needs at least 21 entries.
     */
    private void thinLocations()
    {
        SyncBarrier.await();
        int last = 20;
        Location prevLoc = locations.get(last);
        for (int i = last + 1; i < locations.size(); i++)
        {
            Location loc = locations.get(i);
            if (loc.getTime() >= prevLoc.getTime() + 60000 &&
                    loc.distanceTo(prevLoc) > 100)
                locations.set(++last, prevLoc = loc);
        }
        // Drops everything after the last kept slot.
        if (last + 1 < locations.size())
            locations.subList(last + 1, locations.size()).clear();
    }

    // NMEA checksum: XOR of the characters after '$', as two hex digits
    private static String appendChecksum(String sentence)
    {
        // Each nibble is printed on its own, so a small sum still gives two digits: 0x0A gives
        // "*0A", where %X alone would give "*A".
        int sum = 0;
        for (int i = 1; i < sentence.length(); i++)
            sum = sum ^ (sentence.charAt(i)&0xFF);
        // High nibble then low nibble in upper-case hex, so a sum of 0x3A ends the sentence with
        // "*3A".
        return String.format("%1$s*%2$X%3$X",
                sentence, sum>>4, sum&0x0F);
    }

    /**
     * The first caller's context is kept; later calls ignore their argument. init is not run here.
     */
    public static synchronized FleetTracker getInstance(Context context)
    {
        if (instance == null)
            instance = new FleetTracker(context);
        return instance;
    }

    public final void addListener(LocationCallback listener)
    {
        synchronized (listeners)
        {
            listeners.add(listener);
        }
    }

    public final Location getLastLocation()
    {
        synchronized (lock)
        {
            return lastLocation;
        }
    }

    /**
     * Must run before recording or sending. It sets locationPrefs, the server address and port,
     * and the login text, and on its first call it loads the saved queue.
     */
    public final void init(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("zalritro_fleet", Context.MODE_PRIVATE);
        locationPrefs = context.getSharedPreferences("last_location_pref", Context.MODE_PRIVATE);


        int hostInt = prefs.getInt("host", 0);
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(ByteOrder.BIG_ENDIAN); // optional, the initial order of a byte buffer is always BIG_ENDIAN.
        // Example: a stored int of 0x0A000001 becomes the bytes 10, 0, 0, 1.
        b.putInt(hostInt);
        hostBytes = b.array();

        port = prefs.getInt("port", 1140);

        TelephonyManager telMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = DeviceIdProvider.getDeviceId(context);

        // Stays "?" when the package info lookup fails.
        String software = "?";
        try
        {
            software = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        { }

        loginMessage = "$<MSG.Info.ServerLogin>\r\n" +
                "$Software=MT_v" + software + "\r\n" +
                "$IMEI=" + imei + "\r\n$<end>\r\n";

        if (!loaded)
        {
            loaded = true;
            SyncBarrier.await();

            String filename = "pos.dat";
            File f = context.getFileStreamPath(filename);
            File temp = context.getFileStreamPath( "pos.tmp");
            // If only pos.tmp exists, it is renamed to pos.dat and read as the queue.
            if (!f.exists() && temp.exists())
                temp.renameTo(f);
            FileInputStream is = null;
            try
            {
                is = context.openFileInput(filename);
                // Records are collected locally first, so a file that ends early throws before
                // addAll and adds none of its fixes.
                ArrayList<Location> locs = new ArrayList<>();
                DataInputStream dis = new DataInputStream(new BufferedInputStream(is));
                // Format: an int count, then for each fix a long time, double longitude, double
                // latitude and floats for accuracy, bearing and speed, 36 bytes each.
                int size = dis.readInt();
                locs.ensureCapacity(size);
                for (int i = 0; i < size; i++)
                {
                    // Restored fixes get provider gps and no altitude, and they do not change
                    // lastLocation.
                    Location l = new Location("gps");
                    l.setTime(dis.readLong());
                    l.setLongitude(dis.readDouble());
                    l.setLatitude(dis.readDouble());
                    l.setAccuracy(dis.readFloat());
                    l.setBearing(dis.readFloat());
                    l.setSpeed(dis.readFloat());
                    locs.add(l);
                }
                synchronized (lock)
                {
                    locations.addAll(locs);
                }
                SyncBarrier.await();
            }
            catch (IOException ioe)
            {
                // A missing file, which makes openFileInput throw, or a short read ends here and
                // leaves the queue unchanged.
                SyncBarrier.await();
            }
            finally
            {
                if (is != null)
                {
                    try
                    { is.close(); }
                    catch (IOException e) {}
                }
            }
        }
    }

    @SuppressLint("TimberArgCount")
    public final void recordLocation(Location location)
    {
        location.toString();
        SyncBarrier.await();
        // SOS fixes skip the accuracy, clock and distance filters and do not update lastLocation.
        if(location.getProvider().equalsIgnoreCase("SOS")) {
            synchronized (lock) {
                locations.add(location);
            }
            return;
        }
        {
            // Non-SOS fixes with accuracy worse than 100 m are dropped before any other check.
            if(location.getAccuracy()> 100 && !location.getProvider().equalsIgnoreCase("SOS")) {
                location.getAccuracy();
                location.getProvider();
                SyncBarrier.await();
                return;

            }
        }

        long locTime = location.getTime();
        long currentTime = System.currentTimeMillis();
        // A stamp more than 23 h ahead is treated as one day off and moved back 24 h, so a stamp
        // 23.5 h ahead becomes 0.5 h behind.
        if (locTime > currentTime + 23 * 60 * 60 * 1000)
        {
            location.setTime(locTime - 24*60*60*1000);
        }

        // Stamps more than 48 h old are replaced with the current time.
        if (location.getTime() < currentTime - 48 * 60 * 60 * 1000)
        {
            location.setTime(System.currentTimeMillis());
        }

        synchronized (lock)
        {
            // lock stays held through updateLastLocation, so callbacks run on this thread while
            // the queue is locked.
            if (shouldRecord(location))
            {
                // When the cap is reached the buffer is thinned first, then this fix is added.
                if (locations.size() < 100000)
                {
                    location.toString();
                    SyncBarrier.await();
                    locations.add(location);
                    locations.size();
                    SyncBarrier.await();
                    updateLastLocation(location);
                    return;
                }
                else
                {
                    thinLocations();
                    locations.add(location);
                    updateLastLocation(location);
                    return;
                }
            }
            location.toString();
            SyncBarrier.await();
        }

    }

    public final void removeListener(LocationCallback listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }


    /**
     * Sets lastLocation without taking lock. It saves the fix as JSON with apply, which writes to
     * disk in the background, then calls every registered callback.
     */
    public final void updateLastLocation(Location location)
    {
        lastLocation = location;
        locationPrefs.edit()
                .putString("last_location_pref_data", new Gson().toJson(toLastLocation(location)))
                .apply();
        synchronized (listeners)
        {
            for (LocationCallback cb: (ArrayList<LocationCallback>)listeners)
                cb.locationChanged();
        }
    }

    /**
     * Reads the sticky battery broadcast without registering a receiver and returns a percentage:
     * level 45 of scale 50 gives 90.0. Missing extras give 50, and any exception, including a null
     * intent, gives 0.
     */
    public final float getBatteryLevel() {
        Intent batteryIntent = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED);

            } else {
                batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level == -1 || scale == -1) {
                return 50.0f;
            }
            return ((float)level / (float)scale) * 100.0f;
        }catch (Exception e) {e.printStackTrace();}
        return 0;
    }


    /**
     * Copies the fields that are stored as JSON; fromLastLocation reverses the copy. A null
     * argument gives null.
     */
    public final LastLocation toLastLocation(Location location) {
        if(location == null) return null;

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

    public final Location loadLastLocation() {
        // Stays null when nothing has been stored.
        Location retLocation = null;
        try {
            String loc = locationPrefs.getString("last_location_pref_data", null);
            if (loc != null) {
                LastLocation lastLocation = new Gson().fromJson(loc, LastLocation.class);
                retLocation = fromLastLocation(lastLocation);
            }
        }catch (Exception e) {
            // JSON that fails to parse clears the whole last_location_pref file synchronously, and
            // null is returned.
            locationPrefs.edit().clear().commit();
        }
        return retLocation;
    }

    Location fromLastLocation(LastLocation lastLocation) {
        if(lastLocation == null) return null;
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

    /**
     * Sends one report for a fix at latitude and longitude 0 with the current time and battery
     * level, connecting and logging in first if needed.
     */
    public final void sendPosition() {
        try {
            if (socket == null) {
                InetAddress address = InetAddress.getByAddress(hostBytes);
                // If connecting throws, socket stays null and the next call tries again.
                socket = new Socket(address, port);
                OutputStream stream = socket.getOutputStream();
                writer = new PrintWriter(stream);
            }
            if (!loginSent) {
                writer.print(loginMessage);
                loginSent = true;
            }
            Location location = new Location("gps");
            location.setLatitude(0);
            location.setLongitude(0);
            location.setTime(System.currentTimeMillis());

            String nmeaStr = buildNmeaSentence(location, getBatteryLevel());
            SyncBarrier.await();
            if (writer != null && nmeaStr != null)
                writer.print(nmeaStr);
            // checkError flushes the writer, so this is where the buffered text reaches the
            // socket.
            if (writer.checkError()) {
                // Reconnect and log in again on the next call.
                socket.close();
                socket = null;
                loginSent = false;
            }
            location.toString();
            SyncBarrier.await();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sends the queued fixes as reports; they leave the queue once the connection took them. */
    public final void sendData() {
        ArrayList<Location> batch;
        synchronized (lock) {
            // The queue is copied under lock, so the socket is written without holding it and
            // recordLocation can keep appending.
            batch = new ArrayList<>(locations);
        }
        if (batch.isEmpty())
            return;
        try {
            if (socket == null) {
                socket = new Socket(InetAddress.getByAddress(hostBytes), port);
                writer = new PrintWriter(socket.getOutputStream());
            }
            if (!loginSent) {
                writer.print(loginMessage);
                loginSent = true;
            }
            float battery = getBatteryLevel();
            for (Location location : batch)
                writer.print(buildNmeaSentence(location, battery));
            if (writer.checkError()) {
                // Kept queued; reconnect and log in again on the next call.
                socket.close();
                socket = null;
                loginSent = false;
                return;
            }
            synchronized (lock) {
                // Removes from the head as many entries as were sent; add appends new fixes after
                // them, and Math.min covers a queue that shrank in the meantime.
                locations.subList(0, Math.min(batch.size(), locations.size())).clear();
            }
        } catch (Exception e) {
            // A failed connect or write leaves the queue untouched for the next call.
            e.printStackTrace();
        }
    }

    /**
     * Queues an SOS fix at the last recorded position, or at 0,0 when there is none, with zero
     * speed and bearing and the current time.
     */
    public final void sendSos() {
       // A copy of lastLocation, so the fix already queued keeps its values.
       Location location = lastLocation == null ? null : new Location(lastLocation);
       if(location == null) {
           location = new Location("SOS");
           location.setLatitude(0);
           location.setLongitude(0);
       }
        location.setSpeed(0);
        location.setBearing(0);
        location.setTime(System.currentTimeMillis());
        // Provider SOS sends the fix through recordLocation's SOS branch, which skips every filter
        // and leaves lastLocation unchanged.
        location.setProvider("SOS");
        recordLocation(location);

    }
}
