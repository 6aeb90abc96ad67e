package com.talvario.sdk.types;

/**
 * Style of a trip route segment.
 */
public enum MapPrimaryLineType {
    DEFAULT, ESTIMATED, SPEEDING_LOW, SPEEDING_MEDIUM, SPEEDING_HIGH
}
