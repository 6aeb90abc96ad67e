/*
 * Enum of vehicle delay reasons with a static EnumEntries list built once from values(); only the
 * first constant has a SerializedName.
 */
package com.talvario.sdk.internal.tag;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VehicleDelayReason {
    /**
     * Gson writes and reads this constant as UNKNOWN_VEHICLE rather than its constant name; the
     * other constants use their names as they stand.
     */
    @SerializedName(value = "UNKNOWN_VEHICLE")
    TERTIARY_VEHICLE,
    NON_CONNECTABLE_VEHICLE,
    BEFORE_START_RECORDING_DATE,
    AFTER_EXPIRATION_DATE,
    PRIMARY_DRIVER,
    SECONDARY_DRIVER,
    ACTIVE_TRIP,
    ACTIVE_TRIP_NOT_THIS_TAG,
    IN_WHITELIST,
    NOT_IN_WHITELIST,
    BACKGROUND_RESTRICTED;

    private static final EnumEntries entries;


    static {
        entries = EnumEntriesKt.enumEntries(VehicleDelayReason.values());
    }

    public static EnumEntries getEntries() {
        return VehicleDelayReason.entries;
    }
}
