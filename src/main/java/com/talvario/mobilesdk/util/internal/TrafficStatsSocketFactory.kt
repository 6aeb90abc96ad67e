/*
 * Tags sockets from prepareSocket with a fixed TrafficStats tag so their traffic counts under it.
 */
package com.talvario.mobilesdk.util.internal

import android.net.TrafficStats
import java.net.Socket
import javax.net.SocketFactory

internal class TrafficStatsSocketFactory(
    delegate: SocketFactory = SocketFactory.getDefault()
) : DelegatingSocketFactory(delegate) {
    override fun prepareSocket(socket: Socket): Socket {
        // tagSocket uses the calling thread's tag, so it is set first.
        TrafficStats.setThreadStatsTag(trafficStatsTag)
        TrafficStats.tagSocket(socket)
        return socket
    }

    companion object {
        const val trafficStatsTag = 11122887
    }
}
