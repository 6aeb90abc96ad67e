package com.talvario.drivewell.features.segment.model;

import enums.EnumEntries;

import kotlin.enums.a_2;

/**
 * Integration names that can be turned on or off per event; key is the string passed to the
 * analytics options.
 */
public enum IntegrationApp {
    APPTIMIZE("Apptimize");

    /**
     * Cached entries built once from values(), so callers need not copy the array each time.
     */
    private static final EnumEntries ENTRIES = a_2.a(values());
    private final String key;

    IntegrationApp(String str) {
        this.key = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
