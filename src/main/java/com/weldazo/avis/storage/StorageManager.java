package com.weldazo.avis.storage;

import android.content.Context;

public final class StorageManager {
    private static StorageManager instance;
    private static StorageConfig config;
    private static DirectoryStorage directoryStorage;

    private StorageManager() {
        StorageConfig.Builder builder = new StorageConfig.Builder();
        config = new StorageConfig(builder);

        directoryStorage = new DirectoryStorage();
    }

    /**
     * Returns the directory storage bound to the given context.
     *
     * @param context context used to resolve the storage directory
     * @return the directory storage
     */
    public static DirectoryStorage getStorage(Context context) {
        // The first call builds the instance, and the constructor also fills config and
        // directoryStorage.
        if (instance == null) {
            instance = new StorageManager();
        }

        // Every call rebinds the single shared DirectoryStorage, so later path resolution uses the
        // most recent caller's context.
        directoryStorage.setContext(context);

        return directoryStorage;
    }

    /**
     * Returns the storage configuration.
     *
     * @return the storage configuration
     */
    public static StorageConfig getConfig() {
        // Null until getStorage has been called once.
        return config;
    }
}
