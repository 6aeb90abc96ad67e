package com.talvario.sdk;

/**
 * Receives the Bluetooth advertisements the scanners pick up: SVR beacons or vehicle tags.
 */
public interface BeaconTagListener {
    void handleTag(BtScanRecord btScanRecord);
}
