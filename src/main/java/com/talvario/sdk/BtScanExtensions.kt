/*
 * Declares the UUIDs Bluetooth scans filter on: the BT5 scan UUIDs as byte arrays, both per caller
 * and for SVR, and the tag service beacon.
 */
package com.talvario.sdk

import android.content.Context
import com.talvario.sdk.util.TagUtils
import java.util.UUID


interface BtScanExtensions {
    fun getBt5ScanUuids(callerTag: String): List<ByteArray>
    val bt5SvrScanUuids: List<ByteArray>
    val btTagServiceBeacon: UUID
    val useServiceBeacon: Boolean
}
