/*
 * Finds tags by BLE advertisement and reports each address once to a TagScannerCallback on the
 * main thread. startTagScan launches a duty-cycle thread that repeatedly reports any
 * already-connected tag, then scans for 14 seconds and pauses for 1 second. A fresh
 * BeaconScanCallback is created for each scan. It matches scan records against the configured
 * beacon UUIDs, a relaxed generic UUID or a service-beacon prefix. The callback and reportTagOnce
 * share the seenAddresses set for deduplication. stopTagScan interrupts and joins the thread, then
 * stops any scan still running; reset clears the set so tags can be reported again.
 */
package com.talvario.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import com.talvario.sdk.bluetooth.CmtBluetoothAdapter;
import com.talvario.sdk.bluetooth.CmtBluetoothDevice;
import com.talvario.sdk.bluetooth.CmtBluetoothManager;
import com.talvario.sdk.bluetooth.CmtBluetoothProvider;
import com.talvario.sdk.bluetooth.CmtBluetoothType;
import com.talvario.sdk.internal.types.TagScannerCallback;
import com.talvario.sdk.util.StringUtils;
import com.talvario.sdk.util.TagUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TagScanner {
    private static final String TAG = "TagScanner";

    private final Context context;
    private final TagScannerCallback callback;

    // Addresses already reported; shared with the scan callback and guarded by synchronizing on the set itself.
    private final Set seenAddresses;

    /**
     * Raw 16-byte UUIDs, compared byte by byte against the scan record.
     */
    private final List beaconUuids;
    /**
     * Enables the relaxed generic-UUID comparison in onLeScan.
     */
    private final boolean matchGenericBeacon;

    /**
     * Non-null only between a successful start and the next stop; stopLeScan needs the same object
     * that was passed to startLeScan.
     */
    private BeaconScanCallback scanCallback;

    private final TagStatusManager tagStatusManager;
    private final Handler mainHandler;

    /**
     * Guards dutyCycleThread, so concurrent start and stop calls see one consistent thread
     * reference.
     */
    private final Object threadLock;
    private Thread dutyCycleThread;

    public TagScanner(Context c, List<byte[]> beaconUuids, TagScannerCallback cb) {
        seenAddresses = new HashSet();
        threadLock = new Object();
        context = c;
        callback = cb;
        tagStatusManager = TagStatusManager.get(new DefaultCoreEnv(context));
        mainHandler = new Handler(Looper.getMainLooper());
        // With no list given, both default UUIDs are used and generic matching is on. A caller's
        // list turns generic matching on only if it holds an array equal in content to the generic
        // UUID, because byte arrays otherwise compare by reference.
        if (beaconUuids == null || beaconUuids.isEmpty()) {
            this.beaconUuids = new ArrayList();
            this.beaconUuids.add(TagConstants.DRIVEWELL_GENERIC_UUID);
            this.beaconUuids.add(TagConstants.LINKME_UUID);
            this.matchGenericBeacon = true;
        } else {
            this.beaconUuids = beaconUuids;
            boolean containsGeneric = false;
            for (byte[] u : beaconUuids) {
                if (Arrays.equals(u, TagConstants.DRIVEWELL_GENERIC_UUID)) {
                    containsGeneric = true;
                    break;
                }
            }
            this.matchGenericBeacon = containsGeneric;
            CLog.d(TAG, "match generic beacon " + containsGeneric);
        }
    }

    private void checkConnectedTag() {
        // A tag that is already connected is reported through the same once-only path as scanned
        // ones.
        String connected = tagStatusManager.getConnectedTagMacAddress();
        if (connected != null) {
            CLog.i(TAG, "Connected to " + connected);
            reportTagOnce(connected);
        } else {
            CLog.d(TAG, "Not connected");
        }
    }

    public static class BeaconScanCallback implements CmtBluetoothAdapter.LeScanCallback {
        private final List beaconUuids;
        private final boolean serviceBeaconEnabled;
        private final boolean matchGenericBeacon;
        private final Set seenAddresses;
        private final Handler handler;
        private final TagScannerCallback callback;

        public BeaconScanCallback(List beaconUuids, boolean serviceBeaconEnabled, boolean matchGenericBeacon, Set seenAddresses, Handler handler, TagScannerCallback cb) {
            this.beaconUuids = beaconUuids;
            this.serviceBeaconEnabled = serviceBeaconEnabled;
            this.matchGenericBeacon = matchGenericBeacon;
            this.seenAddresses = seenAddresses;
            this.handler = handler;
            this.callback = cb;
        }

        @Override
        public void onLeScan(CmtBluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
            // Lowercased so the dedupe set treats case variants of an address as one entry.
            String mac = bluetoothDevice.getAddress().toLowerCase(Locale.US);
            String scanData = StringUtils.getHex(scanRecord, ":");
            CLog.v(TAG, "checking " + scanData);

            boolean match = false;
            // Compares scan record bytes 9 to 24 with each UUID in turn; the first full 16-byte
            // match ends the search.
            for (byte[] u : (List<byte[]>) beaconUuids) {
                match = true;
                for (int i = 0; i != 16; ++i) {
                    if (scanRecord[9 + i] != u[i]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    break;
                }
            }
            if (!match && this.matchGenericBeacon) {
                // compare against the generic beacon UUID, ignoring its 2nd and 3rd bytes
                match = true;
                // Bytes 1 and 2 are skipped: at i == 0 the step adds 2 and the loop increment adds
                // 1, so comparison resumes at i == 3, covering indices 0 and 3 to 15.
                for (int i = 0; i != 16; ++i) {
                    if (scanRecord[9 + i] != TagConstants.DRIVEWELL_GENERIC_UUID[i]) {
                        match = false;
                        break;
                    }
                    // skip the 2nd and 3rd bytes
                    if (i == 0) {
                        i += 2;
                    }
                }
            }
            boolean isServiceBeacon = false;
            // Tried only when no UUID matched: the hex dump must start with one of two fixed
            // prefixes, followed by this device's address in upper case.
            if (!match && this.serviceBeaconEnabled) {
                String macWithColon = mac.toUpperCase(Locale.US);
                String expectedServicePartMergedDataLm =
                        "02:01:06:03:02:0D:B1:0F:16:0D:B1:33:3E:15:DD" + ":" + macWithColon;
                String expectedServicePartMergedDataDw =
                        "02:01:06:03:02:0F:B1:0F:16:0F:B1:33:3E:15:DD" + ":" + macWithColon;
                if (scanData.startsWith(expectedServicePartMergedDataLm) || scanData.startsWith(expectedServicePartMergedDataDw)) {
                    isServiceBeacon = match = true;
                }
            }
            if (match) {
                // Checking and adding under one lock means two callbacks racing on the same
                // address dispatch it only once.
                synchronized (this.seenAddresses) {
                    if (this.seenAddresses.contains(mac)) {
                        return;
                    }
                    this.seenAddresses.add(mac);
                }

                CLog.i(TAG, "MATCH! " + mac + " isServiceBeacon=" + isServiceBeacon);
                // handleTag runs on the main thread through the handler, not on the thread that
                // delivered the scan result.
                this.handler.post(() -> dispatchTag(mac));
            }
        }

        private void dispatchTag(String mac) {
            callback.handleTag(mac);
        }
    }

    private void dispatchTag(String addressWithColon) {
        callback.handleTag(addressWithColon);
    }

    private void reportTagOnce(String address) {
        // Each address is reported at most once until reset() is called.

        synchronized (seenAddresses) {
            // The set is shared with BeaconScanCallback, so a tag found by scanning is not
            // reported again as a connected tag, and vice versa.
            if (seenAddresses.contains(address)) {
                return;
            }
            seenAddresses.add(address);
        }
        mainHandler.post(() -> dispatchTag(address));
    }

    public void reset() {
        synchronized (seenAddresses) {
            // After clearing, the next scan or connected-tag check reports every tag again,
            // including ones already seen.
            seenAddresses.clear();
        }
    }

    private void startStopScan(boolean start) {
        CLog.v(TAG, "startStopScan: start=" + start);

        // Always uses the REAL Bluetooth type. It returns quietly when there is no adapter or a
        // permission is missing, which leaves scanCallback as it was.
        CmtBluetoothManager mgr = CmtBluetoothProvider.getCmtBluetoothManager(context, CmtBluetoothType.REAL);
        CmtBluetoothAdapter adapter = mgr != null ? mgr.getAdapter() : null;
        if (adapter == null) {
            CLog.w(TAG, "startStopScan: null adapter");
            return;
        }

        // Both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted; if either is missing, the
        // start or stop is skipped entirely.
        if (CmtBluetoothProvider.hasBluetoothConnectPermission(context) == false) {
            CLog.w(TAG, "startStopScan: missing BLUETOOTH_CONNECT permission");
            return;
        } else if (CmtBluetoothProvider.hasBluetoothScanPermission(context) == false) {
            CLog.w(TAG, "startStopScan: missing BLUETOOTH_SCAN permission");
            return;
        }

        if (start) {
            // Read at each start, so a change to the service-beacon setting takes effect on the
            // next cycle.
            boolean serviceBeaconScanEnabled = TagUtils.isServiceBeaconEnabled(context);
            scanCallback = new BeaconScanCallback(beaconUuids, serviceBeaconScanEnabled, matchGenericBeacon, seenAddresses, mainHandler, callback);
            adapter.startLeScan(scanCallback);
            CLog.v(TAG, "startStopScan: started");
        } else {
            // A stop with no preceding successful start, for example after a start skipped for
            // missing permissions, only logs a warning.
            if (scanCallback != null) {
                adapter.stopLeScan(scanCallback);
                scanCallback = null;
                CLog.v(TAG, "startStopScan: stopped");
            } else {
                CLog.w(TAG, "Cannot stop scanning when mScanResponseHandler is null");
            }
        }
    }

    public class DutyCycleRunnable implements Runnable {
        private DutyCycleRunnable() {
        }

        @Override
        public void run() {
            CLog.i(TAG, "BluetoothDutyCycleThread: starting");
            try {
                // Each cycle lasts about 15 seconds: 14 with the scan running and 1 with it
                // stopped. An interrupt during either sleep throws InterruptedException and ends
                // the loop, possibly with a scan still running.
                while (!Thread.interrupted()) {
                    CLog.v(TAG, "BluetoothDutyCycleThread on");
                    checkConnectedTag();
                    startStopScan(true);
                    Thread.sleep(14 * 1000);
                    CLog.v(TAG, "BluetoothDutyCycleThread off");
                    startStopScan(false);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                CLog.v(TAG, "BluetoothDutyCycleThread " + e);
            }
            CLog.i(TAG, "BluetoothDutyCycleThread: exiting");
        }
    }

    public void startTagScan() {
        CLog.i(TAG, "startTagScan");
        synchronized (threadLock) {
            // A new thread is started only if none exists or the previous one has finished, so
            // repeated calls do not run two duty cycles at once.
            if (dutyCycleThread == null || !dutyCycleThread.isAlive()) {
                dutyCycleThread = new Thread(new DutyCycleRunnable(), "BluetoothDutyCycleThread");
                dutyCycleThread.start();
            }
        }
    }

    public void stopTagScan() {
        CLog.i(TAG, "stopTagScan");
        synchronized (threadLock) {
            if (dutyCycleThread != null) {
                dutyCycleThread.interrupt();
                try {
                    // Waits for the loop to exit, so the thread cannot start a scan after the
                    // final stop below.
                    dutyCycleThread.join();
                } catch (InterruptedException e) {
                    CLog.v(TAG, "stopTagScan " + e.getMessage());
                }
                dutyCycleThread = null;
            }
        }
        // Needed because the thread may have been interrupted during its 14-second sleep, leaving
        // its last scan running.
        startStopScan(false);
    }
}
