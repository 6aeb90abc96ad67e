/*
 * Turns each scan result into a sensed-tag record while scanning is switched on and lets
 * TagStatusManager log it and decide what to do. When no tag is connected, the tag is allowed and
 * no delay applies, it opens a new connection to that device. It also builds the manufacturer-data
 * byte arrays to scan for, one per company id in the app configuration.
 */
package com.talvario.sdk;

import android.content.Context;

import com.talvario.sdk.internal.di.SdkComponent;
import com.talvario.sdk.internal.tag.TagSensed;
import com.talvario.sdk.internal.tag.TagSensedTripStatus;
import com.talvario.sdk.util.TagUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the vehicle tags the scanners find while tag scanning is on and hands each to
 * {@link TagStatusManager}, which decides whether and when to connect; a tag to connect to now gets a
 * {@link TagConnectionManager} session.
 */
public class TagController implements BeaconTagListener {
    private static final String TAG = "TagController";
    private static TagController instance;

    private final Context context;
    /**
     * Volatile because setScanning and the scan callbacks that read it in handleTag may run on
     * different threads.
     */
    private volatile boolean scanning;

    TagController(Context context) {
        // Keeps the application context when there is one, since the singleton outlives any
        // activity that first asked for it.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TagController get(Context context) {
        if (instance == null) {
            instance = new TagController(context);
        }
        return instance;
    }

    /** The beacon ids to scan for: one per company the user's tags may belong to. */
    public static List<byte[]> getBt5ScanUuids(Context context, String callerTag) {
        List<byte[]> uuids = new ArrayList<>();
        for (Short companyId : AppConfiguration.getConfiguration(context).getTagCompanyIds()) {
            uuids.add(TagUtils.getManufactureData(TagUtils.getCompanyUuid(companyId)));
        }
        CLog.v(TAG, callerTag + " scanning for " + uuids.size() + " companies");
        return uuids;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        CLog.i(TAG, "scanning=" + scanning);
    }

    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void handleTag(BtScanRecord record) {
        if (!scanning) {
            return;
        }
        byte[] scanRecord = record.getScanRecord();
        // The company id comes from the 16 bytes at offsets 9 to 24 of the raw record. A record
        // shorter than 25 bytes yields 0 instead of an out-of-range copy.
        short companyId = scanRecord.length >= 25 ? TagUtils.getCompanyIdFromBeacon(java.util.Arrays.copyOfRange(scanRecord, 9, 25)) : 0;
        TagSensed sensed = new TagSensed(record.getTagMacAddress(), record.getRssi(), companyId, TagSensedTripStatus.NOT_RECORDING);
        TagStatusManager manager = TagStatusManager.get(context);
        manager.logSensedTag(sensed);
        // The checks short-circuit in this order, so isOkToConnect and the delay decision run only
        // when no tag is connected.
        if (!manager.isConnected() && manager.isOkToConnect(sensed) && manager.shouldDelayConnection(sensed).shouldConnectNow()) {
            SdkComponent sdk = SdkComponentImpl.getInstance();
            // Android's getRemoteDevice accepts only upper-case addresses, and Locale.US keeps
            // that case mapping independent of the device's language.
            new TagConnectionManager(new DefaultCoreEnv(context), new TagEnvImpl(context), null, manager, TagDb.get(context),
                    sdk.getTagMuleManager(), null, null, sdk.getTagConnectionFlow())
                    .connect(TagUtils.getAdapter(context).getRemoteDevice(record.getTagMacAddress().toUpperCase(java.util.Locale.US)));
        }
    }
}
