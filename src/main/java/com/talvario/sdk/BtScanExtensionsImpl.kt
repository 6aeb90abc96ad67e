/*
 * Supplies the inputs for scan filters: TAG payloads from TagController, three SVR payloads built
 * from fixed UUIDs, a fixed service UUID, and whether service-beacon mode is on.
 */
package com.talvario.sdk

import android.content.Context

import com.talvario.sdk.util.TagUtils

import java.util.UUID

internal class BtScanExtensionsImpl(val context: Context) : BtScanExtensions {
    override fun getBt5ScanUuids(callerTag: String): List<ByteArray> {
        return TagController.getBt5ScanUuids(context, callerTag)
    }

    /**
     * Builds a new list on every read, in the order active, parked, inactive.
     */
    override val bt5SvrScanUuids: List<ByteArray>
        get() {
            val uuids = mutableListOf<ByteArray>()
            uuids.add(TagUtils.getManufactureData(TagConstants.SVR_UUID_ACTIVE))
            uuids.add(TagUtils.getManufactureData(TagConstants.SVR_UUID_PARKED))
            uuids.add(TagUtils.getManufactureData(TagConstants.SVR_UUID_INACTIVE))
            return uuids
        }

    override val btTagServiceBeacon: UUID
        get() = TagConstants.DRIVEWELL_SERVICE_BEACON

    /**
     * The value is read once per instance, so a later change to the setting is not seen by this
     * object.
     */
    override val useServiceBeacon: Boolean by lazy { TagUtils.isServiceBeaconEnabled(context) }
}
