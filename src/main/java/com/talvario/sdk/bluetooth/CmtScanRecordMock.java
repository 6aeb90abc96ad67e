package com.talvario.sdk.bluetooth;

/**
 * An advertisement read from recorded data.
 */
public class CmtScanRecordMock implements CmtScanRecord {
    private final byte[] bytes;

    public CmtScanRecordMock(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
