/*
 * Runs the block as a lazily started child job and adds it to the owner's lowPriorityJobs under
 * the owner's mutex. It then awaits the result and removes the job in a finally block, so failure
 * or cancellation also unregisters it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PriorityJobRunner
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal class LowPriorityJobRunner(
    private val owner: PriorityJobRunner,
    private val block: suspend () -> Any?
) {
    suspend fun run(): Any? {
        return coroutineScope {
            // With LAZY start, nothing here runs the block before await, so the job is registered
            // before its work begins.
            val deferred = async(start = CoroutineStart.LAZY) {
                block()
            }
            try {
                SdkLogger.instance.logWarn(
                    this::class.java.simpleName, "Launched low priority job",
                    mapOf("job" to deferred.toString()), null
                )
                owner.mutex.withLock {
                    owner.lowPriorityJobs.add(deferred)
                }
                deferred.await()
            } finally {
                owner.mutex.withLock {
                    owner.lowPriorityJobs.remove(deferred)
                }
            }
        }
    }
}
