/*
 * Holds a dotted numeric version and compares it part by part as integers, with missing trailing
 * parts counted as zero: "1.2" equals "1.2.0" and "1.10" is greater than "1.9".
 */
package com.weldazo.avis.util;

public final class VersionNumber implements Comparable<VersionNumber> {

    private String version;

    public VersionNumber(String version) {
        // Digits separated by single dots only; empty strings, letters and trailing dots throw.
        if (version.matches("[0-9]+(\\.[0-9]+)*"))
            this.version = version;
        else
            throw new IllegalArgumentException("Invalid version format");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return this.compareTo((VersionNumber) o) == 0;
    }

    @Override
    public final int hashCode() {
        String[] parts = this.version.split("\\.");
        int end = parts.length;
        // Trailing zero parts are dropped so equal versions hash alike: "1.2" and "1.2.0" both
        // give 31*32+2 = 994.
        while (end > 0 && Integer.parseInt(parts[end - 1]) == 0)
            end--;
        int hash = 1;
        for (int i = 0; i < end; i++)
            hash = 31 * hash + Integer.parseInt(parts[i]);
        return hash;
    }

    @Override
    public final int compareTo(VersionNumber that) {
        // A null argument sorts below every version.
        if (that == null)
            return 1;
        String[] thisParts = this.version.split("\\.");
        String[] thatParts = that.version.split("\\.");
        int length = Math.max(thisParts.length, thatParts.length);
        for (int i = 0; i < length; i++) {
            // A part too large for int makes parseInt throw NumberFormatException.
            int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
            int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
            if (thisPart < thatPart)
                return -1;
            if (thisPart > thatPart)
                return 1;
        }
        return 0;
    }
}
