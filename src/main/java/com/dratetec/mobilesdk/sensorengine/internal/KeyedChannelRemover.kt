/*
 * After the configured maximum delay, removes the job stored under one key and cancels it, then
 * sends that key to a producer channel. This happens under a mutex shared with other users of the
 * map.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.sensor.DelayUntilStartConfig

// Waits, then removes a keyed job under the lock, cancels it and sends its key
class KeyedChannelRemover(
    private val delayUntilStartConfig: DelayUntilStartConfig,
    private val sharedLock: Mutex,
    private val entryKey: Tuple,
    private val entries: MutableMap<Tuple, Job>,
    private val targetChannel: ProducerScope<Tuple>
) {
    suspend fun invoke(scope: CoroutineScope) {
        delay(delayUntilStartConfig.maxDelayMillis)
        // The remove and the send happen under one lock hold, so other holders of this mutex never
        // see the key removed but not yet sent.
        sharedLock.withLock {
            val result = entries.remove(entryKey)
            // If the key was already gone, nothing is cancelled but the key is still sent.
            if (result != null) result.cancel(null)
            targetChannel.send(entryKey)
        }
    }
}
