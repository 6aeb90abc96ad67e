package com.talvario.sdk.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.TagConstants;
import com.talvario.sdk.bluetooth.CmtBluetoothAdapter;
import com.talvario.sdk.bluetooth.CmtBluetoothManager;
import com.talvario.sdk.bluetooth.CmtBluetoothProvider;
import com.talvario.sdk.bluetooth.CmtBluetoothType;
import com.talvario.sdk.types.DriveDetectorType;

/**
 * Bluetooth helpers for vehicle tags: adapters, permissions, and the beacon ids that carry a
 * company id.
 */
public final class TagUtils {
    private TagUtils() {
    }

    public static BluetoothManager getManager(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = getManager(context);
        return manager == null ? null : manager.getAdapter();
    }

    public static CmtBluetoothManager getCmtBluetoothManager(Context context) {
        return CmtBluetoothProvider.getCmtBluetoothManager(context, CmtBluetoothType.REAL);
    }

    public static CmtBluetoothAdapter getCmtBluetoothAdapter(Context context) {
        CmtBluetoothManager manager = getCmtBluetoothManager(context);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isBtEnabled(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean hasTagBluetoothPermissions(Context context) {
        return CmtBluetoothProvider.hasBluetoothConnectPermission(context) && CmtBluetoothProvider.hasBluetoothScanPermission(context);
    }

    /** Bluetooth is on, permitted, and the user drives with a tag. */
    public static boolean canBtScan(Context context) {
        DriveDetectorType detector = AppConfiguration.getConfiguration(context).getActiveDriveDetector();
        return (detector == DriveDetectorType.TAG || detector == DriveDetectorType.EXTERNAL_WITH_TAG)
                && isBtEnabled(context) && hasTagBluetoothPermissions(context);
    }

    /** Whether tags are found by their service beacon (backend setting tag_service_beacon_enabled). */
    public static boolean isServiceBeaconEnabled(Context context) {
        return Sp.getBooleanPreference(Sp.get(context), "tag_service_beacon_enabled", false);
    }

    public static short getCompanyIdFromBeacon(byte[] uuid) {
        return (short) (((uuid[1] & 0xff) << 8) | (uuid[2] & 0xff));
    }

    /** The generic beacon id with the company id in bytes 1-2. */
    public static byte[] getCompanyUuid(short companyId) {
        byte[] uuid = TagConstants.DRIVEWELL_GENERIC_UUID.clone();
        uuid[1] = (byte) (companyId >> 8);
        uuid[2] = (byte) companyId;
        return uuid;
    }

    /** iBeacon manufacturer data (type 0x02, length 0x15) for a beacon id, for scan filters. */
    public static byte[] getManufactureData(byte[] uuid) {
        byte[] data = new byte[2 + uuid.length];
        data[0] = 0x02;
        data[1] = 0x15;
        System.arraycopy(uuid, 0, data, 2, uuid.length);
        return data;
    }
}
