/*
 * Enum of delay reasons that Gson maps by SerializedName for the first five constants. A static
 * EnumEntries list is built once from values() when the class loads.
 */
package com.talvario.sdk.internal.tag;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MuleDelayReason {
    @SerializedName(value = "MULE_TAG")
    NO_DELAY_STD,
    @SerializedName(value = "BG_MULE_TAG")
    NO_DELAY_BG,
    @SerializedName(value = "MULE_TAG_DELAY")
    DELAY,
    @SerializedName(value = "MULE_TAG_IN_IGNORE_LIST")
    IN_IGNORE_LIST,
    @SerializedName(value = "MULE_TAG_DAILY_BYTE_LIMIT_REACHED")
    DAILY_BYTE_LIMIT_REACHED,
    /**
     * Constants from here on carry no SerializedName, so Gson reads and writes them by their
     * constant names.
     */
    MULE_MODE_DISABLED,
    MULE_BG_RESTRICTED_MODE_DISABLED,
    UNKNOWN;

    private static final EnumEntries entries;


    static {
        entries = EnumEntriesKt.enumEntries(MuleDelayReason.values());
    }

    public static EnumEntries getEntries() {
        return MuleDelayReason.entries;
    }
}
