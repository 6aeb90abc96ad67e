package com.talvario.sdk

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.talvario.sdk.bluetooth.BtScanVersion

/**
 * Hands each BLE scan result of one kind of scan (SVR beacons or tags) to its listener as a
 * [BtScanRecord].
 */
class BtScanCallback(
    val type: BtScanType,
    private val svrHandler: BeaconTagListener,
    private val config: InternalConfiguration,
) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val bytes = result.scanRecord?.bytes ?: return
        svrHandler.handleTag(BtScanRecord(result.device.address, bytes, result.rssi, BtScanVersion.BT8))
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        results.forEach { onScanResult(0, it) }
    }

    override fun onScanFailed(errorCode: Int) {
        CLog.w("BtScanCallback", "$type scan failed errorCode=$errorCode")
    }
}
