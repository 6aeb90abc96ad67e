package com.talvario.sdk.internal.types;

/**
 * Why a Bluetooth scan is restarted.
 */
public enum BtScanRestart {
    WIFI_LOST
}
