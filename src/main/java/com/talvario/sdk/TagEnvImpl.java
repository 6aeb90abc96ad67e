/*
 * Implements TagEnv by forwarding each query to TagUtils, CmtBluetoothProvider,
 * BtPersistentScanState or static SDK accessors, using the one Context given at construction. It
 * keeps no state beyond that Context, so each answer reflects platform and SDK state at the moment
 * of the call.
 */
package com.talvario.sdk;

import androidx.core.content.ContextCompat;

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

public final class TagEnvImpl implements TagEnv {
    private final Context context;

    public TagEnvImpl(Context context) {
        this.context = context;
    }


    @Override
    public boolean canBtScan() {
        // With persistent scanning enabled, only the connect permission is required; otherwise the
        // decision is left to TagUtils.canBtScan.
        BtPersistentScanState scanState = getBtPersistentScanState();
        if (scanState.isBtPersistentScanEnabled()) {
            return CmtBluetoothProvider.hasBluetoothConnectPermission(this.context);
        } else {
            return TagUtils.canBtScan(this.context);
        }
    }

    @Override
    public BluetoothAdapter getBluetoothAdapter() {
        return TagUtils.getAdapter(this.context);
    }

    @Override
    public BluetoothManager getBluetoothManager() {
        return TagUtils.getManager(this.context);
    }

    @Override
    public BtPersistentScanState getBtPersistentScanState() {
        return BtPersistentScanState.Companion.get();
    }

    @Override
    public CmtBluetoothAdapter getCmtBluetoothAdapter() {
        return TagUtils.getCmtBluetoothAdapter(this.context);
    }

    @Override
    public CmtBluetoothManager getCmtBluetoothManager() {
        return TagUtils.getCmtBluetoothManager(this.context);
    }

    @Override
    public short getCompanyIdFromBeacon(byte[] uuid) {
        return TagUtils.getCompanyIdFromBeacon(uuid);
    }

    @Override
    public byte[] getCompanyUuid(short companyId) {
        byte[] companyUuid = TagUtils.getCompanyUuid(companyId);
        return companyUuid;
    }

    @Override
    public SvrTagHandler getSvrTagHandler() {
        // Both SvrTagHandler and TagController are fetched through their static accessors on every
        // call, not cached here.
        SvrTagHandler svrTagHandler = SvrTagHandler.getInstance(this.context);
        return svrTagHandler;
    }

    @Override
    public TagController getTagController() {
        TagController tagController = TagController.get(this.context);
        return tagController;
    }

    @Override
    public boolean hasBluetoothPermission() {
        boolean hasBluetoothPermission;

        // Holds the device's runtime API level; 31 is Android 12, where Bluetooth scanning and
        // connecting became separate runtime permissions.
        int targetSdkVersion = Build.VERSION.SDK_INT;

        // Below API 31 only BLUETOOTH_ADMIN is checked. From 31 on, both BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT must be granted, so a device on API 33 with only SCAN granted returns
        // false.
        if (targetSdkVersion < 31) {
            hasBluetoothPermission = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_ADMIN")
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            hasBluetoothPermission = (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED);
        }

        return hasBluetoothPermission;
    }

    @Override
    public boolean hasBluetoothPermissions() {
        // Unlike hasBluetoothPermission, this defers the whole check to
        // TagUtils.hasTagBluetoothPermissions.
        return TagUtils.hasTagBluetoothPermissions(this.context);
    }

    @Override
    public boolean isServiceBeaconEnabled() {
        return TagUtils.isServiceBeaconEnabled(this.context);
    }
}
