/*
 * Handles a single GATT session at a time. connect stores the MAC and starts the connection. When
 * the callback reports it connected, it notifies the tag code and starts service discovery.
 * Discovery starts a read of the hardware revision. That result starts the firmware read, so the
 * two reads never overlap. When no further read can start, or the firmware value arrives,
 * onConnected records a TagStatus and posts CONNECTED. A disconnect clears the connected tag,
 * closes the GATT, and posts DISCONNECTED. mac and hardwareVersion are written and read across
 * these callbacks, so each session's state lives in this instance.
 */
package com.talvario.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.internal.tag.TagConnectionFlow;
import com.talvario.sdk.internal.tag.TagMuleManager;
import com.talvario.sdk.internal.types.TagStatus;
import com.talvario.sdk.types.TagConnectionStatus;
import com.talvario.sdk.types.TagStateChange;
import com.talvario.sdk.types.TagSummary;
import com.talvario.sdk.types.Version;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One connection session with a tag over GATT. The Bluetooth connection callbacks report the
 * connection to the tag code ({@link TagConnectionStatusObserver}, the {@link TagConnectionFlow},
 * the {@link TagMuleManager}) and record it with {@link TagStatusManager#setTagStatus}, with the
 * hardware and firmware versions the tag's Device Information service gives; the app hears of it
 * as a {@link TagStateChange} on the SDK bus. The download of the tag's trips and impacts is not
 * part of this build.
 */
public class TagConnectionManager {
    private static final String TAG = "TagConnectionManager";
    /**
     * 0x180A, 0x2A27 and 0x2A26 are the standard Bluetooth Device Information service and its
     * Hardware and Firmware Revision String characteristics, each expanded onto the Bluetooth base
     * UUID.
     */
    static final UUID DEVICE_INFORMATION = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    static final UUID HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    /**
     * Used with find, so text before or after the version is ignored: "v3.4b5" gives 3, 4 and beta
     * 5.
     */
    private static final Pattern VERSION = Pattern.compile("(\\d+)\\.(\\d+)(?:b(\\d+))?");

    final CoreEnv coreEnv;
    final TagEnv tagEnv;
    final TagConnectionListener listener;
    final TagStatusManager tagStatusManager;
    final TagDb tagDb;
    final TagMuleManager tagMuleManager;
    final TagSynchronousAccess tagSynchronousAccess;
    final ImpactManagerObservable impactManagerObservable;
    final TagConnectionFlow tagConnectionFlow;

    /**
     * Set by connect and read by every callback. hardwareVersion holds the first read's result
     * until the firmware read completes.
     */
    private String mac;
    private Version hardwareVersion;

    public TagConnectionManager(CoreEnv coreEnv, TagEnv tagEnv, TagConnectionListener listener,
                                TagStatusManager tagStatusManager, TagDb tagDb, TagMuleManager tagMuleManager,
                                TagSynchronousAccess tagSynchronousAccess, ImpactManagerObservable impactManagerObservable,
                                TagConnectionFlow tagConnectionFlow) {
        this.coreEnv = coreEnv;
        this.tagEnv = tagEnv;
        this.listener = listener;
        this.tagStatusManager = tagStatusManager;
        this.tagDb = tagDb;
        this.tagMuleManager = tagMuleManager;
        this.tagSynchronousAccess = tagSynchronousAccess;
        this.impactManagerObservable = impactManagerObservable;
        this.tagConnectionFlow = tagConnectionFlow;
    }

    @SuppressLint("MissingPermission")
    public void connect(BluetoothDevice device) {
        mac = device.getAddress();
        CLog.i(TAG, "connect " + mac);
        TagConnectionStatusObserver.get().onConnecting(mac);
        tagConnectionFlow.update(TagConnectionState.CONNECTING);
        // With autoConnect false, the connection is attempted directly; the callback field
        // receives the results.
        device.connectGatt(coreEnv.getContext(), false, callback);
    }

    /** "1.2", "v3.4b5": major, minor and beta; null when the text holds no version. */
    static Version parseVersion(byte[] value) {
        // The bytes are read as US-ASCII text; a null value gives null.
        Matcher m = value == null ? null : VERSION.matcher(new String(value, StandardCharsets.US_ASCII));
        if (m == null || !m.find()) {
            return null;
        }
        // A missing beta part becomes 0, and the fourth field is always 0. A digit run above 32767
        // makes Short.parseShort throw NumberFormatException.
        return new Version(Short.parseShort(m.group(1)), Short.parseShort(m.group(2)),
                m.group(3) == null ? 0 : Short.parseShort(m.group(3)), (short) 0);
    }

    @SuppressLint("MissingPermission")
    private boolean read(BluetoothGatt gatt, UUID characteristic) {
        BluetoothGattService info = gatt.getService(DEVICE_INFORMATION);
        BluetoothGattCharacteristic c = info == null ? null : info.getCharacteristic(characteristic);
        // False when the service or characteristic is absent or the read cannot be queued; callers
        // treat false as "move on".
        return c != null && gatt.readCharacteristic(c);
    }

    private void onConnected(Version hardware, Version firmware) {
        TagSummary before = tagDb.getTagSummary(mac);
        // A first connection gives a count of 1 and 0 trips. Otherwise the stored count is
        // incremented and the trip count carried over: 4 connections and 7 trips become 5 and 7.
        tagStatusManager.setTagStatus(new TagStatus(mac, before == null ? 1 : before.tagConnectionCount + 1,
                before == null ? 0 : before.tripCount, hardware, firmware));
        BusProvider.getInstance().post(new TagStateChange(mac, TagConnectionStatus.CONNECTED));
    }

    private void onValueRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
        if (HARDWARE_REVISION.equals(c.getUuid())) {
            hardwareVersion = parseVersion(value);
            // If the firmware read cannot start, the session finishes with the hardware version
            // alone.
            if (!read(gatt, FIRMWARE_REVISION)) {
                onConnected(hardwareVersion, null);
            }
        } else if (FIRMWARE_REVISION.equals(c.getUuid())) {
            // hardwareVersion is whatever the hardware read left, so it may be null when only the
            // firmware read was started.
            onConnected(hardwareVersion, parseVersion(value));
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            CLog.i(TAG, "onConnectionStateChange " + mac + " status=" + status + " state=" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                TagConnectionStatusObserver.get().onConnected();
                tagConnectionFlow.update(TagConnectionState.CONNECTED);
                tagMuleManager.onTagConnected(mac, false);
                // Discovery must finish before any characteristic can be read; its result arrives
                // in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                TagConnectionStatusObserver.get().onDisconnected();
                tagConnectionFlow.update(TagConnectionState.DISCONNECTED);
                // The tag's status is cleared and the GATT closed before the app hears of the
                // disconnect.
                tagStatusManager.clearConnectedTag();
                gatt.close();
                BusProvider.getInstance().post(new TagStateChange(mac, TagConnectionStatus.DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The && short-circuits, so the firmware read is tried only when the hardware read
            // cannot start; if neither starts, the tag is recorded with no versions.
            if (!read(gatt, HARDWARE_REVISION) && !read(gatt, FIRMWARE_REVISION)) {
                onConnected(null, null);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            // This overload receives the value directly.
            onValueRead(gatt, c, value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            // from Android 13 on, the call above carries the value
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The version check means that on newer releases, only the overload above handles
                // a read.
                onValueRead(gatt, c, c.getValue());
            }
        }
    };
}
