package com.dratetec.mobilesdk.sensorengine.internal

internal class WakeupFlagsAndCombiner {
    /**
     * True only when both inputs are true.
     */
    operator fun invoke(wakeupEnabled: Boolean, inBackground: Boolean): Boolean = wakeupEnabled && inBackground
}
