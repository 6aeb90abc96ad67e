/*
 * Why a scanned tag was picked for linking; NONE is TagScanMetaData's starting value.
 */
package com.talvario.sdk.internal.types;

public enum TagReasonForLinking {
    EXCEEDS_REQUIRED_SIGNAL_STRENGTH,
    SERVER_VALIDATES_TAG_CAN_BE_LINKED,
    NONE,
}
