package app.sensor

import app.network.EventHandler

/**
 * A sink that holds events back and hands them all to another handler on flush.
 */
interface EventFlusher {
    suspend fun flushTo(handler: EventHandler)
}

typealias SinkFlusher = EventFlusher
