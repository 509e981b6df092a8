/*
 * Maps file names into the app-private ".Avis_India" directory of the current context, so
 * setContext must run before resolvePath or getFile.
 */
package com.weldazo.avis.storage;

import android.content.Context;

import java.io.File;

/**
 * Storage type for fixed directory storage.
 */
public final class DirectoryStorage extends BaseFileStorage {

    private Context context;

    DirectoryStorage() {
    }

    final void setContext(Context ctx) {
        this.context = ctx;
    }

    @Override
    protected final String resolvePath(String filePath) {

        // getDir creates this directory when it does not yet exist.
        File baseDir = context.getDir(".Avis_India", Context.MODE_PRIVATE);

        return baseDir.getAbsolutePath() + File.separator + filePath;
    }

    public final File getFile(String containerName, String filePath) {
        filePath = resolvePath(filePath);

        return new File(filePath);

    }

}
