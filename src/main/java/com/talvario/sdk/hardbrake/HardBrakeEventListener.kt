package com.talvario.sdk.hardbrake

/** Told of each hard brake. */
fun interface HardBrakeEventListener {
    fun onHardBrake(event: HardBrakeEvent)
}
