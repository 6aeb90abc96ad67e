package com.talvario.sdk.bluetooth;

/**
 * A scan hit read from recorded data.
 */
public class CmtScanResultMock implements CmtScanResult {
    private final CmtScanRecord scanRecord;
    private final int rssi;
    private final CmtBluetoothDevice device;

    public CmtScanResultMock(CmtScanRecord scanRecord, int rssi, CmtBluetoothDevice device) {
        this.scanRecord = scanRecord;
        this.rssi = rssi;
        this.device = device;
    }

    @Override
    public CmtBluetoothDevice getDevice() {
        return device;
    }

    @Override
    public CmtScanRecord getScanRecord() {
        return scanRecord;
    }

    @Override
    public int getRssi() {
        return rssi;
    }
}
