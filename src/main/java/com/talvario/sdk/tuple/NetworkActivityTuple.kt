package com.talvario.sdk.tuple

import android.net.TrafficStats
import android.os.Process

/**
 * Bytes the app received and sent since the previous tuple (from TrafficStats for this uid).
 */
class NetworkActivityTuple(val rxBytes: Long, val txBytes: Long) : WritableTuple("network_activity") {
    companion object {
        private var lastRx = -1L
        private var lastTx = -1L

        /** The traffic since the last call, or null where the platform does not count it. */
        @JvmStatic
        @Synchronized
        fun getTuple(): NetworkActivityTuple? {
            val rx = TrafficStats.getUidRxBytes(Process.myUid())
            val tx = TrafficStats.getUidTxBytes(Process.myUid())
            if (rx == TrafficStats.UNSUPPORTED.toLong() || tx == TrafficStats.UNSUPPORTED.toLong()) {
                return null
            }
            val tuple = NetworkActivityTuple(if (lastRx < 0) 0 else rx - lastRx, if (lastTx < 0) 0 else tx - lastTx)
            lastRx = rx
            lastTx = tx
            return tuple
        }
    }
}
