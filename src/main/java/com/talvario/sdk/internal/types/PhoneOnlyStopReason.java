package com.talvario.sdk.internal.types;

/**
 * Why the phone alone stopped recording a trip.
 */
public enum PhoneOnlyStopReason {
    AUTOMATIC, LOW_BATTERY, TIMEOUT, MANUAL
}
