/*
 * Gathers behind one interface what tag code reads from the platform and the SDK: Bluetooth
 * adapters and managers (the platform's and the SDK's own), permission and scan checks, the
 * persistent-scan state, conversion between company ids and beacon ids, and the tag controller and
 * server tag handler.
 */
package com.talvario.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import com.talvario.sdk.bluetooth.CmtBluetoothAdapter;
import com.talvario.sdk.bluetooth.CmtBluetoothManager;
import com.talvario.sdk.bluetooth.CmtBluetoothProvider;
import com.talvario.sdk.btpersistentscan.BtPersistentScanState;
import com.talvario.sdk.util.TagUtils;

public interface TagEnv {
    boolean canBtScan();
    BluetoothAdapter getBluetoothAdapter();
    BluetoothManager getBluetoothManager();
    BtPersistentScanState getBtPersistentScanState();
    CmtBluetoothAdapter getCmtBluetoothAdapter();
    CmtBluetoothManager getCmtBluetoothManager();
    short getCompanyIdFromBeacon(byte[] uuid);
    byte[] getCompanyUuid(short companyId);
    SvrTagHandler getSvrTagHandler();
    TagController getTagController();
    boolean hasBluetoothPermission();
    boolean hasBluetoothPermissions();
    boolean isServiceBeaconEnabled();
}
