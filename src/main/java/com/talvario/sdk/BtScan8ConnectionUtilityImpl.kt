/*
 * Starts and stops low-power BLE scans that deliver results through a PendingIntent instead of a
 * callback, for either the TAG or SVR scan type. The public startScan and stopScan first check
 * whether the scan is unsupported, then check permissions and adapter state before touching the
 * scanner. Scan filters are built from BtScanExtensions on every start. Any failure is logged and
 * turned into false, so a caller such as the scheduled worker can try again.
 */
package com.talvario.sdk

import android.annotation.SuppressLint
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid

internal class BtScan8ConnectionUtilityImpl(private val context: Context, private val tagEnv: TagEnv, private val btScanExtensions: BtScanExtensions) : BtScan8ConnectionUtility {

    /**
     * Start or stop scanning with the PendingIntent API
     */
    @SuppressLint("MissingPermission")
    private fun startOrStopScan(start: Boolean, type: BtScanType): Boolean {
        // Returning false instead of throwing lets callers retry later; the `!= true` check treats
        // a null adapter the same as a disabled one.
        if (!tagEnv.hasBluetoothPermissions() || tagEnv.cmtBluetoothAdapter?.isEnabled != true) {
            CLog.w(TAG, "Missing permissions or Bluetooth off: will retry later")
            return false
        }

        return try {
            val cmtBluetoothAdapter = tagEnv.cmtBluetoothAdapter ?: return false
            val btLeScanner = cmtBluetoothAdapter.bluetoothLeScanner ?: return false

            // Android stops a PendingIntent scan by its intent, so start and stop must both get an
            // equal intent for the same type.
            val pi = getBtScanPendingIntent(context, type)
            if (start) {
                val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
                // A scan already running under this intent counts as success, so a repeated start
                // does no harm and is only logged at verbose level.
                val result = btLeScanner.startScan(createScanFilters(type), settings, pi)
                (result == BluetoothStatusCodes.SUCCESS || result == ScanCallback.SCAN_FAILED_ALREADY_STARTED).apply {
                    if (this) {
                        if (result == BluetoothStatusCodes.SUCCESS) {
                            CLog.i(TAG, "startScan OK ${type} ${getBeaconName()}")
                        } else {
                            CLog.v(TAG, "startScan OK ${type} ${getBeaconName()} ALREADY_STARTED")
                        }
                    } else {
                        CLog.e(TAG, "startScan failure ${type} ${getBeaconName()}, " +
                                "result code: ${result}")
                    }
                }
            } else {
                // stopScan gives back no status, so a stop reports true unless it throws.
                btLeScanner.stopScan(pi)
                CLog.i(TAG, "stopScan OK ${type} ${getBeaconName()}")
                true
            }
        } catch (t: Throwable) {
            // Every Throwable is caught and reported as false, the same result as missing
            // permissions.
            CLog.e(TAG, "Error in startStop", t)
            false
        }
    }

    private fun getBeaconName(): String = if (btScanExtensions.useServiceBeacon) "ServiceBeacon" else "iBeacon"

    /**
     * The scanner ORs these filters, so an advertisement matches if it passes any one of them;
     * service-beacon mode uses a single service UUID filter.
     */
    private fun createScanFilters(type: BtScanType): List<ScanFilter> = mutableListOf<ScanFilter>().apply {
        if (btScanExtensions.useServiceBeacon) {
            val filter: ScanFilter = ScanFilter.Builder().setServiceUuid(
                ParcelUuid(btScanExtensions.btTagServiceBeacon)
            ).build()
            add(filter)
        } else {
            val uuidList = when (type) {
                BtScanType.TAG -> btScanExtensions.getBt5ScanUuids(TAG)
                BtScanType.SVR -> btScanExtensions.bt5SvrScanUuids
            }

            for (uuid in uuidList) {
                // Each entry becomes a manufacturer-data filter with no mask, so every byte of the
                // entry must match the advertised data.
                val filter = ScanFilter.Builder()
                    .setManufacturerData(
                        // Apple's Bluetooth company identifier, used by iBeacon
                        76, uuid
                    )
                    .build()
                add(filter)
            }
        }
        CLog.di("BtScan8ConnectionUtility", "getFilters", "Scanning with ${getBeaconName()}")
    }

    /**
     * SVR scanning is skipped in service-beacon mode; returning true lets start and stop report
     * success without calling the scanner.
     */
    private fun isUnsupportedSvrScan(type: BtScanType): Boolean {
        return if (btScanExtensions.useServiceBeacon && type == BtScanType.SVR) {
            CLog.di(TAG, "isServiceBeaconWithSvr", "SVR incompatible with neverForLocation flag")
            true
        } else
        false
    }

    override fun startScan(type: BtScanType): Boolean {
        return isUnsupportedSvrScan(type) || startOrStopScan(start = true, type = type)
    }

    override fun stopScan(type: BtScanType): Boolean {
        return isUnsupportedSvrScan(type) || startOrStopScan(start = false, type = type)
    }

    private companion object {
        private const val TAG = "BtScan8ConnectionUtility"
    }
}
