/*
 * Writes byte arrays, or bitmaps encoded as PNG, to files whose full paths subclasses supply
 * through resolvePath.
 */
package com.weldazo.avis.storage;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base class for file storage
 */
abstract class BaseFileStorage {

    /**
     * Creates or overwrites the file at the resolved path; an IOException is rethrown as
     * RuntimeException, and the finally block closes the stream again, which FileOutputStream
     * allows after a successful close.
     */
    public void writeFile(String filePath, byte[] bytes) {
        filePath = resolvePath(filePath);

        // update the file
        OutputStream os = null;

        try {
            os = new FileOutputStream(new File(filePath));
            os.write(bytes);
            os.flush();
            os.close();
        } catch (IOException e) {
            throw new RuntimeException("Failed to create", e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    public boolean saveBitmap(String containerName, String identifier, Bitmap bitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the file is named by identifier
        // alone.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        byte[] bitmapdata = bytes.toByteArray();

        writeFile(identifier, bitmapdata);
        return true;
    }

    protected abstract String resolvePath(String filePath);

}
