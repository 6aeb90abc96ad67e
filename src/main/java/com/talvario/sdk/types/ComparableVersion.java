/*
 * Orders dotted version strings by comparing their parts as numbers from left to right, counting a
 * missing part as zero.
 */
package com.talvario.sdk.types;

/**
 * A dotted version number ("3.12.1") that compares part by part; posted when a newer app version
 * is available.
 */
public class ComparableVersion implements Comparable<ComparableVersion> {
    private final String version;

    public ComparableVersion(String version) {
        this.version = version == null ? "" : version.trim();
    }

    @Override
    public int compareTo(ComparableVersion other) {
        String[] a = version.split("\\.");
        String[] b = other.version.split("\\.");
        // Runs to the longer length, so "3.12" equals "3.12.0", and "3.9" sorts below "3.12"
        // because 9 < 12.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // Cuts each part at its first non-digit, so "1-beta" reads as 1, while a part with no
            // leading digit, such as "beta", gives 0.
            return Integer.parseInt(part.replaceAll("\\D.*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return version;
    }
}
