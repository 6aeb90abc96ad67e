package com.talvario.sdk.internal.impact;

import entries.EntryList;

import kotlin.enums.a_2;

public enum ImpactType {
    PHONE_ONLY,
    TAG;

    /**
     * Built once from values(), so getEntries() returns the same list on every call.
     */
    private static final EntryList $ENTRIES = a_2.a(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }

}
