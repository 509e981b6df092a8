package com.weldazo.avis;

import androidx.core.content.FileProvider;

/**
 * Own subclass so the manifest can declare this provider under its own class name, apart from
 * other FileProvider entries.
 */
public class AvisFileProvider extends FileProvider {
}
