package com.weldazo.avis;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store ("media" authority) as the camera and gallery paths of the app use it:
 * insert gives a content Uri backed by a file, query answers DATA / DISPLAY_NAME, files open for
 * reading (camera output through the resolver's registered streams). Robolectric has none.
 */
public class FakeMediaStore extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private File dir() {
        File d = new File(getContext().getCacheDir(), "fake-media");
        d.mkdirs();
        return d;
    }

    /** A picture already in the gallery, as the picker hands it back. */
    public Uri addPicture(String name, int color) throws IOException {
        File f = new File(dir(), name);
        writePng(f, color);
        files.add(f);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
    }

    /** The camera: writes a photo to the file behind the capture Uri, which then reads back from it. */
    public void takePhoto(Uri target, int color) throws IOException {
        File f = file(target);
        writePng(f, color);
        Shadows.shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(target, () -> {
            try {
                return new FileInputStream(f);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void writePng(File f, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color == 0 ? Color.BLUE : color);
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private File file(Uri uri) {
        try {
            int i = (int) ContentUris.parseId(uri);
            return i >= 1 && i <= files.size() ? files.get(i - 1) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        files.add(new File(dir(), name));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME});
        File one = file(uri);
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            boolean match = one != null ? f == one
                    : args != null && args.length > 0 && f.getName().equals(args[0]);
            if (match) c.addRow(new Object[]{i + 1, f.getPath(), f.getName()});
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
