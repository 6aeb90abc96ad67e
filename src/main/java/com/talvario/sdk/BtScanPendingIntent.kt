@file:JvmName("BtScanPendingIntent")

package com.talvario.sdk

import android.app.PendingIntent
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

private const val ACTION_BT_SCAN_RESULT = "com.talvario.action.ACTION_BT_SCAN_RESULT"
private const val EXTRA_SCAN_TYPE = "com.talvario.extra.EXTRA_BT_SCAN_TYPE"

/**
 * The PendingIntent a background BLE scan of [type] delivers its results to; the same one stops
 * that scan.
 */
fun getBtScanPendingIntent(context: Context, type: BtScanType): PendingIntent {
    val intent = Intent(context, BtScanResultReceiver::class.java)
        .setAction(ACTION_BT_SCAN_RESULT)
        .putExtra(EXTRA_SCAN_TYPE, type.name)
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
    return PendingIntent.getBroadcast(context, type.ordinal, intent, flags)
}

/**
 * Receives the results of the background BLE scans and hands them to the scan type's registrar
 * callback.
 */
class BtScanResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!Sdk.isInitialized()) {
            return
        }
        val type = intent.getStringExtra(EXTRA_SCAN_TYPE)?.let { BtScanType.valueOf(it) } ?: return
        @Suppress("DEPRECATION")
        val results: List<ScanResult> = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT) ?: return
        val bootstrapper = SdkComponentImpl.instance.btScanBootstrapper
        val registrar = if (type == BtScanType.TAG) bootstrapper.tagRegistrar else bootstrapper.svrRegistrar
        results.forEach { registrar.callback.onScanResult(0, it) }
    }
}
