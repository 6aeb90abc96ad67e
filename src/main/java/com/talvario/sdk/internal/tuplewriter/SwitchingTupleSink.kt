/*
 * Routes pushes to an in-memory buffer until the engine reports enabled, then to a
 * FilterEngineTupleSink that first receives the buffered tuples. runIn starts collecting the
 * enabled flow, and until it does, every push stays buffered.
 */
package com.talvario.sdk.internal.tuplewriter

import com.talvario.sdk.internal.onecmt.SensorEngineExt
import com.talvario.sdk.internal.engine.FilterEngineInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SwitchingTupleSink(
    private val sensorEngineExt: SensorEngineExt,
    private val filterEngine: FilterEngineInterface
) : TupleSink {

    private val lock = Any()
    private val memCacheSink = MemCacheTupleSink()

    private var activeSink: TupleSink = memCacheSink

    override fun pushJSON(name: String, entity: String) {
        synchronized(lock) {
            activeSink.pushJSON(name, entity)
        }
    }

    override fun pushJSONListEntry(name: String, entry: String) {
        synchronized(lock) {
            activeSink.pushJSONListEntry(name, entry)
        }
    }

    override fun pushLocationAsJSON(location: String, gps: Boolean) {
        synchronized(lock) {
            activeSink.pushLocationAsJSON(location, gps)
        }
    }

    fun runIn(scope: CoroutineScope) {
        sensorEngineExt
            .enabled
            .distinctUntilChanged()
            .onEach(::switchSink)
            .launchIn(scope)
    }

    /**
     * Holds the same lock as the push methods, so no push can land between the drain and the
     * switch, and buffered tuples reach the new sink first. Each false-then-true change builds a
     * fresh FilterEngineTupleSink, while distinctUntilChanged stops a repeated true from doing so.
     */
    private fun switchSink(filterEnabled: Boolean) {
        synchronized(lock) {
            activeSink =
                if (filterEnabled) {
                    FilterEngineTupleSink(filterEngine).also {
                        memCacheSink.drainTo(it)
                    }
                } else {
                    memCacheSink
                }
        }
    }
}
