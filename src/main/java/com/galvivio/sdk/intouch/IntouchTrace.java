/*
 * Appends timestamped, formatted lines to a log file in the app's external files directory. Init
 * must run first to set the file, and until then WriteLine drops every message. Both methods hold
 * the same lock, so concurrent callers write one whole line at a time.
 */
package com.galvivio.sdk.intouch;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Date;

/**
 * The type Intouch trace.
 */
public class IntouchTrace {

    private static final Object mutex = new Object();
    private static boolean init;
    private static File file;

    /**
     * Init.
     *
     * @param context the context
     */
    public static void Init(Context context)
    {
        synchronized (mutex)
        {
            // Later calls are ignored, so the file from the first context is kept.
            if (init)
                return;

            file = new File(context.getExternalFilesDir(null), "intouch_log.txt");

            init = true;
        }
    }

    /**
     * Write line.
     *
     * @param format the format
     * @param args   the args
     */
    public static void WriteLine(String format, Object ... args)
    {
        synchronized (mutex)
        {
            if (init == false)
            {
                return;
            }

            // When external storage is not mounted, the line is dropped.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            {
                OutputStreamWriter fOut = null;

                try
                {
                    try
                    {
                        // The file is opened in append mode and closed again for every line.
                        FileOutputStream fos = new FileOutputStream(file, true);
                        fOut = new OutputStreamWriter(fos, Charset.defaultCharset());

                        // The message pattern is joined to the timestamp before formatting:
                        // WriteLine("sent %d", 3) writes "[<local time>] sent 3" followed by CRLF.
                        fOut.write(String.format("[" + new Date().toLocaleString() + "] " + format + "\r\n", args));
                    }
                    finally
                    {
                        if (fOut != null)
                            fOut.close();
                    }
                }
                catch (IOException e)
                {
                    // Ignore.
                }
            }
        }
    }
}
