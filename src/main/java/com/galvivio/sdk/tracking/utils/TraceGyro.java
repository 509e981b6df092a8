/*
 * Kept apart from the other trace loggers by its own file, lock and flag, so its writes never wait
 * on theirs. Init must run first, since each write returns at once while the flag is false, and no
 * method here sets the flag back to false.
 */
package com.galvivio.sdk.tracking.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

// Appends timestamped gyroscope debug lines to beacon_gyro_log.txt in the app's external
// files directory, as long as external storage is mounted.
public class TraceGyro {

  private static File file;
  private static boolean init;
  private static final Object mutex = new Object();

  /**
   * Holding the lock makes the check and set one step, so concurrent first calls create only one
   * File.
   */
  public static void Init(Context context) {
    synchronized (mutex) {
      if (!init) {
        file = new File(context.getExternalFilesDir(null), "beacon_gyro_log.txt");
        init = true;
      }
    }
  }

  public static void WriteLine(String text, Object... args) {
    synchronized (mutex) {
      if (!init) {
        return;
      }

      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        return;
      }

      // Both clocks are read before the file is opened, so the stamp marks the call rather than
      // the end of the open.
      long now = System.currentTimeMillis();
      long nano = System.nanoTime();
      OutputStreamWriter writer = null;
      try {
        writer = new OutputStreamWriter(new FileOutputStream(file, true), Charset.defaultCharset());
        // The pattern gives millisecond precision in the default time zone and ends with a space.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ").format(new Date(now));
        text = String.format(
                "[" + date + "; " + now + "; " + nano + "] " + text + "\r\n", args);
        writer.write(text);
      } catch (IOException t) {
        // At least we tried!
      } finally {
        try {
          if (writer != null) {
            writer.close();
          }
        } catch (IOException ex) {
          // At least we tried!
        }
      }
    }
  }

  public static void WriteLineNavigation(String text) {
    synchronized (mutex) {
      if (!init) {
        return;
      }

      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        return;
      }

      OutputStreamWriter writer = null;
      try {
        writer = new OutputStreamWriter(new FileOutputStream(file, true), Charset.defaultCharset());
        // Date.toLocaleString gives a device-locale stamp without milliseconds, and exceptions of
        // any type are swallowed here, not only IOException.
        writer.write("[" + (new Date()).toLocaleString() + "] " + text);
      } catch (Exception t) {
        // At least we tried!
      } finally {
        try {
          if (writer != null) {
            writer.close();
          }
        } catch (Exception ex) {
          // At least we tried!
        }
      }
    }
  }

}
