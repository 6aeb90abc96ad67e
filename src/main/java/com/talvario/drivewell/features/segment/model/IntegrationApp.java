/*
 * Enumerates integration identifiers, each holding a key string. ENTRIES wraps values() once when
 * the class loads, so getEntries returns the same list on every call.
 */
package com.talvario.drivewell.features.segment.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum IntegrationApp {
    APPTIMIZE("Apptimize");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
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
