package com.talvario.sdk.tuple;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Result of OTA flow
 */
public enum OtaResult {
    /**
     * Success
     */
    SUCCESS, /**
     * Invalid image
     */
    INVALID_IMAGE, /**
     * Load failed
     */
    LOAD_FAILED, /**
     * Failed to prepare fast OTA update
     */
    FAILED_TO_PREPARE_FAST_OTA, /**
     * Failed to send prepare
     */
    FAILED_TO_SEND_PREPARE, /**
     * Crc mismatch
     */
    CRC_MISMATCH, /**
     * Failed to send length
     */
    FAILED_TO_SEND_LENGTH, /**
     * Failed to send data
     */
    FAILED_TO_SEND_DATA, /**
     * Failed to send verification
     */
    FAILED_TO_SEND_VERIFICATION, /**
     * Unknown
     */
    UNKNOWN;

    /**
     * Built once from values(), in declaration order. Code that depends on ordinals must keep the
     * constants in this order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
