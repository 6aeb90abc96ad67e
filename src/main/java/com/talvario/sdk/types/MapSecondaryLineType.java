package com.talvario.sdk.types;

/**
 * Overlay style of a trip route segment.
 */
public enum MapSecondaryLineType {
    DEFAULT, DISTRACTED
}
