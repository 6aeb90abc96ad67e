/*
 * Declares how a Bluetooth scan of one BtScanType is started and stopped. Each of the two calls
 * answers with a Boolean.
 */
package com.talvario.sdk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid


interface BtScan8ConnectionUtility {
    fun startScan(type: BtScanType): Boolean
    fun stopScan(type: BtScanType): Boolean
}
