/*
 * Static helpers for hex conversion, Deflater/Inflater compression, DESede encryption, clock-time
 * arithmetic on a Calendar, device identity and build details, and checks of airplane mode,
 * location settings and running services. The only shared state is the hex digit table.
 * hexStringToByteArray feeds getSecretKey(String), and bytesToHex performs the reverse encoding.
 * Failures are handled in two ways: compress, encrypt, decrypt and getSecretKey() print the stack
 * trace and return null, while decompress throws.
 */
package com.galvivio.sdk.tracking.core.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CoreUtils {

    // define constants for events
    public static final Integer EVENT_LOCATION_PERMISSION_DENIED = 5;
    public static final Integer EVENT_LOCATION_PROVIDER_OFF = 6;
    public static final Integer EVENT_LOCATION_STOP_PROGRAMMATICALLY = 7;

    /**
     * Upper-case digit table indexed by a 4-bit value from 0 to 15; bytesToHex is its only reader
     * in this class.
     */
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking stops sign extension, so byte -85 becomes 171 instead of a negative int that
            // would index outside the table after the shift.
            int v = bytes[j] & 0xFF;
            // High nibble first: 0xAB gives v = 171, 171 >>> 4 = 10 ('A') and 171 & 0x0F = 11
            // ('B'), so "AB".
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Produces zlib-format output, Deflater's default with header and checksum, which decompress
     * reverses.
     */
    public static byte[] compress(byte[] input) {
        try {
            Deflater dfl = new Deflater();
            dfl.setInput(input);

            ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);

            // finish() must come before the loop; without it, deflate returns 0 once the input is
            // consumed, finished() never turns true, and the loop spins forever.
            dfl.finish();
            byte[] buff = new byte[1024];
            while (!dfl.finished()) {
                int size = dfl.deflate(buff);
                bos.write(buff, 0, size);
            }
            // Frees the native zlib memory at once rather than waiting for garbage collection.
            dfl.end();

            bos.close();

            byte[] output = bos.toByteArray();

            LogsUtils.d("Original: " + input.length + " array");
            LogsUtils.d("Compressed: " + output.length + " array");
            return output;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reverses compress; corrupt or truncated input throws DataFormatException instead of
     * returning null.
     */
    public static byte[] decompress(byte[] input) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(input);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(input.length);
        byte[] buffer = new byte[1024];
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            // A zero-byte inflate while the inflater wants more input means the data ended early,
            // and no preset dictionary is ever supplied here; either way, another pass would make
            // no progress, so it throws.
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                inflater.end();
                throw new DataFormatException("Incomplete compressed data");
            }

            outputStream.write(buffer, 0, count);
        }
        inflater.end();
        outputStream.close();
        byte[] output = outputStream.toByteArray();

        LogsUtils.d("Original: " + input.length);
        LogsUtils.d("De-Compressed: " + output.length);
        return output;
    }

    /*this method will perform the decryption using a DES3 encryption algorithm*/
    public static byte[] decrypt(byte[] keyString, SecretKey secretKey) {
        // keyString holds the ciphertext, not the key; the result is null if the key is rejected,
        // the padding is bad or the cipher is unavailable.
        Cipher cipher;
        byte[] cipherText = null;
        try {
            // Only the algorithm name is given, so mode and padding are the provider defaults;
            // encrypt uses the same string, which a round trip depends on.
            cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            cipherText = cipher.doFinal(keyString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    /**
     * keyString holds the plaintext; returns the ciphertext, or null after printing the stack
     * trace if any step throws.
     */
    public static byte[] encrypt(byte[] keyString, SecretKey secretKey) {
        Cipher cipher;
        byte[] cipherText = null;
        try {
            cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            cipherText = cipher.doFinal(keyString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    /**
     * Android Id of the device, or "0" if unavailable
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceCode(Context ctx) {
        // Falls back to the string "0" both when ANDROID_ID is null or empty and when the lookup
        // throws, so the result is never null.
        try {
            String deviceCode = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(deviceCode)) {
                return deviceCode;
            }
            return String.valueOf(0);
        } catch (Exception e) {
            return String.valueOf(0);
        }
    }

    /*generate a new random DESede secret key*/
    public static SecretKey getSecretKey() {
        // Each call returns a fresh random key, or null if the platform has no DESede key
        // generator; 168 is the three-key size, whose encoded form is 24 bytes.
        KeyGenerator keyGen = null;
        SecretKey secretKey = null;

        try {
            keyGen = KeyGenerator.getInstance("DESede");
            keyGen.init(168);
            secretKey = keyGen.generateKey();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return secretKey;
    }

    /**
     * Returns epoch millis for the given date, plus one day if asked, at timeInSeconds after
     * midnight in the default time zone; for example, 3725 gives hour 1, minutes (3725 - 3600) /
     * 60 = 2 and seconds 3725 % 60 = 5, so 01:02:05.000.
     */
    public static long getSelectedTimeInMillis(Date date, long timeInSeconds, boolean isNextDay) {
        int hour = 0;
        int minutes = 0;
        int seconds = 0;
        // Zero or negative input leaves all three fields at 0, which means midnight.
        if (timeInSeconds > 0) {
            hour = (int) (timeInSeconds / (60 * 60));
            minutes = (int) ((timeInSeconds - (hour * 60 * 60)) / 60);
            seconds = (int) (timeInSeconds % 60);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day is added before the time fields are set, so Calendar handles month and year
        // rollovers.
        if (isNextDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Calendar is lenient by default, so hours of 24 or more roll forward: 90000 seconds sets
        // hour 25, which lands at 01:00 on the day after.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, seconds);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Get Device Brand
     *
     * @return Device Brand
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Get Device Brand, Model, Android_Id
     *
     * @param context of Activity
     * @return Device Brand, Model, Android_Id Concatenated
     */
    public static String getDeviceFingerPrint(Context context) {
        // Colon-joined brand, model and Android ID; the last part is "0" when the ID is
        // unavailable.
        return Build.BRAND + ":" + Build.MODEL + ":" + getDeviceCode(context);
    }

    /**
     * Get Device Model
     *
     * @return Device Model
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Return Operating system Version
     *
     * @return Android Version
     */
    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }


    /**
     * Converts the hexadecimal number string to a byte array.
     *
     * @param hexValue The string data to be converted.
     */
    public static byte[] hexStringToByteArray(String hexValue) {
        // Expects an even-length string, two hex digits per byte: "1F" gives (1 << 4) + 15 = 31,
        // and an odd length makes the final charAt(i + 1) throw.
        int count = hexValue.length();
        byte[] rBytes = new byte[count / 2];
        for (int i = 0; i < count; i += 2) {
            rBytes[i / 2] = (byte) ((Character.digit(hexValue.charAt(i), 16) << 4)
                    + Character.digit(hexValue.charAt(i + 1), 16));
        }
        return rBytes;
    }

    /**
     * This method will return whether any string id is empty
     *
     * @param id String ID
     * @return {@code true} if the string is empty {@code false} otherwise
     */
    public static boolean isEmpty(@Nullable String id) {
        // Strings made only of whitespace also count as empty.
        return id == null || id.trim().length() == 0;
    }

    /**
     * Checks whether aeroplane mode is triggered or not.
     *
     * @param context Context of activity
     * @return True if aeroplane mode is triggered
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Before API 17 the flag is read from Settings.System under the same key name; a missing
        // setting defaults to 0, which means off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Settings.System.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } else {
            return Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        }
    }

    /**
     * Checks whether location is enabled on the device
     *
     * @param context Context of the activity
     * @return True if location is enabled
     */
    public static boolean isLocationEnabled(Context context) {
        // From API 19 the single LOCATION_MODE value decides, and a missing setting is treated as
        // disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);
                return !(locationMode == Settings.Secure.LOCATION_MODE_OFF);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Older releases store a comma-separated list of allowed providers, and any non-empty
            // list counts as enabled.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Check whether service is running or not
     *
     * @param context of the activity
     */
    public static boolean isServiceRunning(Context context, Class service) {
        // Matches a running service by class name and requires its process name to equal this
        // app's package name, ignoring case, so a service running in a separately named process is
        // not reported; a null service class yields false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo runningService : am.getRunningServices(Integer.MAX_VALUE)) {
            if ((service != null && runningService != null) && (runningService.service != null) && service.getName().equals(runningService.service.getClassName()) && context.getPackageName().equalsIgnoreCase(runningService.process)) {
                return true;
            }
        }
        return false;
    }

    /*build a DESede secret key from a hex string*/
    public static SecretKey getSecretKey(String trkCode) {
        // The key is built from hex without any length check; a key of the wrong size is rejected
        // only at Cipher.init, which encrypt and decrypt catch and turn into null. A null code
        // returns null.
        SecretKey secretKey;

        if (trkCode == null) {
            return null;
        }
        byte[] key = hexStringToByteArray(trkCode);

        secretKey = new SecretKeySpec(key, "DESede");
        return secretKey;
    }
}
