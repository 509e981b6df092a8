package com.weldazo.avis;

import android.content.Context;

import androidx.core.content.FileProvider;

/**
 * Own subclass so the manifest can declare this provider under its own class name, apart from
 * other FileProvider entries.
 */
public class AvisFileProvider extends FileProvider {

    /** The authority the manifest gives this provider: the package name plus ".fileprovider". */
    public static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
