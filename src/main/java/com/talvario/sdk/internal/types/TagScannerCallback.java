package com.talvario.sdk.internal.types;

/**
 * Told the address of each vehicle tag a legacy tag scan finds.
 */
public interface TagScannerCallback {
    void handleTag(String tagMacAddress);
}
