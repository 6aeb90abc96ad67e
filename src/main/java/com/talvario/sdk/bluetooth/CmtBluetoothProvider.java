package com.talvario.sdk.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Hands out the Bluetooth stack of the given type and answers the runtime permission checks
 * (BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist from Android 12; before that they are implied).
 */
public final class CmtBluetoothProvider {
    private CmtBluetoothProvider() {
    }

    /** The manager of the phone's stack, or null when there is none or a mock is asked for. */
    public static CmtBluetoothManager getCmtBluetoothManager(Context context, CmtBluetoothType type) {
        if (type != CmtBluetoothType.REAL) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : new CmtBluetoothManager(manager);
    }

    public static boolean hasBluetoothConnectPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBluetoothScanPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }
}
