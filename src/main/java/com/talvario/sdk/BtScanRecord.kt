/*
 * Holds one raw BLE advertisement with its device address, signal strength and scan source. When
 * created, it logs whether it came from a real scan version or a test source.
 */
package com.talvario.sdk

import com.talvario.sdk.bluetooth.BtScanVersion

internal class BtScanRecord(val tagMacAddress: String, val scanRecord: ByteArray, val rssi: Int, val btScanVersion: BtScanVersion) {

    init {
        when(btScanVersion) {
            BtScanVersion.BT4, BtScanVersion.BT5, BtScanVersion.BT8 -> CLog.d(TAG, "New record created from $btScanVersion" + "scan version")
            BtScanVersion.MOCK, BtScanVersion.TEST -> CLog.d(TAG, "New record created from a test source")
            else -> CLog.e(TAG, "New record created from unknown source")
        }
    }
    companion object {
        private const val TAG = "BtScanRecord"
    }
}
