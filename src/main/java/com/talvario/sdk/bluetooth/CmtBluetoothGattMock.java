package com.talvario.sdk.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

import com.talvario.sdk.CLog;

/**
 * A GATT connection played back from recorded data; characteristic notifications are logged.
 */
public class CmtBluetoothGattMock implements CmtBluetoothGatt {
    public static void notifyCharacteristic(CmtBluetoothGattMock gatt, BluetoothGattCharacteristic characteristic) {
        CLog.v("CmtBluetoothGattMock", "notify " + characteristic.getUuid());
    }
}
