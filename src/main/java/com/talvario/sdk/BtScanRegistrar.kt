package com.talvario.sdk

/**
 * Ties one kind of BLE scan (see [getScanType]) to the callback that receives its results.
 */
abstract class BtScanRegistrar(
    val callback: BtScanCallback,
    private val listener: BtScanRegistrarListener?,
) {
    abstract fun tag(): String

    abstract fun getScanType(): BtScanType

    fun onScanStateChanged(scanning: Boolean) {
        CLog.d(tag(), "scanning=$scanning")
        listener?.onScanStateChanged(getScanType(), scanning)
    }
}
