package com.talvario.sdk.bluetooth;

/**
 * A device known only by its MAC address, as read from recorded scan JSON.
 */
public class CmtBluetoothDeviceMock implements CmtBluetoothDevice {
    private final String address;

    public CmtBluetoothDeviceMock(String address) {
        this.address = address;
    }

    @Override
    public String getAddress() {
        return address;
    }
}
