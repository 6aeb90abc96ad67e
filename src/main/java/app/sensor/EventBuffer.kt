package app.sensor

import app.network.EventHandler
import app.network.SensorEvent

/**
 * Collects incoming events and replays them to another handler on flush.
 */
internal class EventBuffer : EventHandler, EventFlusher {

    private val buffer = mutableListOf<SensorEvent>()

    override suspend fun handle(event: SensorEvent) {
        // Stop collecting once the buffer is full
        if (buffer.size <= 64) {
            buffer.add(event)
        }
    }

    override suspend fun flushTo(handler: EventHandler) {
        // Events replay in arrival order, and the buffer is cleared only after every handler call
        // returns.
        buffer.forEach { event ->
            handler.handle(event)
        }
        buffer.clear()
    }
}
