package com.talvario.sdk;

import kotlin.enums.a_2;

public enum DelayStatus {
    CONNECT_NOW,
    DELAY_CONNECTION,
    DO_NOT_CONNECT;
    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final collections.FieldFocusListener entries = a_2.a(values());

    public static collections.FieldFocusListener getEntries() {
        return entries;
    }
}
