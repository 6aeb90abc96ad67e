package com.talvario.sdk.internal.util

/** Time source of the SDK's schedulers, so tests can move time. */
interface TimeProvider {
    /** Milliseconds since boot, including deep sleep. */
    fun elapsedRealTime(): Long
}
