package com.talvario.mobilesdk.crash.internal;

/** Confirmation state of a crash, with the string value it is stored as. */
public enum CrashConfirmationEntity {
    /**
     * The stored value differs from the constant name for CONFIRMED and DISCONFIRMED; persist
     * getValue(), not name().
     */
    CONFIRMED("CONFIRMED_BY_DRIVER"),
    DISCONFIRMED("DISCONFIRMED_BY_DRIVER"),
    UNSET("UNSET");

    private final String value;

    CrashConfirmationEntity(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
