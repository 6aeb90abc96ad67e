package com.talvario.sdk

/** Told when a registrar's scan kind starts or stops. */
interface BtScanRegistrarListener {
    fun onScanStateChanged(type: BtScanType, scanning: Boolean)
}
