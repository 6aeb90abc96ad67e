package com.talvario.sdk.internal.util

import android.os.SystemClock

/** [TimeProvider] over the Android clock. */
class TimeProviderImpl : TimeProvider {
    override fun elapsedRealTime(): Long = SystemClock.elapsedRealtime()
}
