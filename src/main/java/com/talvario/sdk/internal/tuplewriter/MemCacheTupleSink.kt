/*
 * Keeps recent pushes in memory as PendingTuple records so they can be replayed later into another
 * TupleSink; one lock guards the list for both enqueue and drainTo.
 */
package com.talvario.sdk.internal.tuplewriter

class MemCacheTupleSink(private val capacity: Int = 300) : TupleSink {

    private val lock = Any()
    private val tuples = mutableListOf<PendingTuple>()

    override fun pushJSON(name: String, entity: String) {
        enqueue(PendingTuple.PushJson(name, entity))
    }

    override fun pushJSONListEntry(name: String, entry: String) {
        enqueue(PendingTuple.PushJSONListEntry(name, entry))
    }

    override fun pushLocationAsJSON(location: String, gps: Boolean) {
        enqueue(PendingTuple.PushLocationAsJSON(location, gps))
    }

    private fun enqueue(tuple: PendingTuple) {
        synchronized(lock) {
            // Bounded first-in first-out: with the default capacity 300 and 300 tuples stored, the
            // 301st push drops the first one and the size stays 300.
            if (tuples.size >= capacity) {
                // Remove the oldest tuple
                tuples.removeAt(0)
            }
            tuples.add(tuple)
        }
    }

    /**
     * Replays the tuples in insertion order while holding the lock, then empties the list; if the
     * target throws, the clear is skipped and every tuple stays queued.
     */
    fun drainTo(tupleSink: TupleSink) {
        synchronized(lock) {
            tuples.forEach { pendingTuple ->
                when (pendingTuple) {
                    is PendingTuple.PushJson -> tupleSink.pushJSON(pendingTuple.name, pendingTuple.entity)
                    is PendingTuple.PushJSONListEntry -> tupleSink.pushJSONListEntry(pendingTuple.name, pendingTuple.entry)
                    is PendingTuple.PushLocationAsJSON -> tupleSink.pushLocationAsJSON(pendingTuple.location, pendingTuple.isGPS)
                }
            }
            tuples.clear()
        }
    }

    sealed class PendingTuple {
        data class PushJson(val name: String, val entity: String) : PendingTuple()
        data class PushJSONListEntry(val name: String, val entry: String) : PendingTuple()
        data class PushLocationAsJSON(val location: String, val isGPS: Boolean) : PendingTuple()
    }
}
