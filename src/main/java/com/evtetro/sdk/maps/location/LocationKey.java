/*
 * Immutable key pairing a version number with a LocationSource; equals and hashCode both use the
 * two fields, so keys built from the same version and source are interchangeable as map keys.
 */
package com.evtetro.sdk.maps.location;

import androidx.annotation.NonNull;

import com.evtetro.sdk.maps.location.LocationAnimatorBase.LocationSource;

final class LocationKey {

    private final int version;
    @NonNull
    private final LocationSource source;

    LocationKey(int version, @NonNull LocationSource source) {
        this.version = version;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocationKey.class != obj.getClass()) {
            return false;
        }

        LocationKey that = (LocationKey) obj;
        if (version != that.version) {
            return false;
        }
        return source != null ? source.equals(that.source) : that.source == null;
    }

    @Override
    public final int hashCode() {
        int result = version;
        // Standard 31-multiplier combination: version 2 with a source hash of 5 gives 31 * 2 + 5 =
        // 67.
        result = (31 * result) + (source != null ? source.hashCode() : 0);
        return result;
    }

    public final int getVersion() {
        return version;
    }

    public final LocationSource getSource() {
        return source;
    }
}
