package com.weldazo.avis.storage;

/**
 * Holds no settings; it is built from a Builder that carries none either.
 */
public final class StorageConfig {

    StorageConfig(Builder builder) {
    }

    public static final class Builder {

        public Builder() {
        }
    }
}
