/*
 * Turns sensor-engine impacts into uploads. run follows the newest inner flow of impacts and
 * passes each impact, one at a time, to a collector that uploads it and then refreshes crash data
 * under a retry policy.
 */
package com.talvario.mobilesdk.crash.internal

import app.network.EventFlowSource
import app.network.SensorEngineImpactData
import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.util.internal.retryWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flatMapLatest

internal class ImpactReporterImpl(
    private val sensorEngineImpactManager: EventFlowSource,
    private val impactUploader: CrashEventHandler,
    private val crashManager: CrashManager,
    private val retryConfiguration: CrashRetryPolicy
) : ImpactReporter {

    private inner class ImpactUploadCollector : FlowCollector<SensorEngineImpactData> {
        override suspend fun emit(value: SensorEngineImpactData) {
            uploadImpact(value)
        }
        /**
         * The refresh runs only after handleEvent returns. Any Throwable from either step is
         * logged rather than thrown, so collection goes on with the next impact.
         */
        suspend fun uploadImpact(impact: SensorEngineImpactData) {
            try {
                impactUploader.handleEvent(impact)

                // The refresh is retried as retryConfiguration.policy allows.
                retryWith<Unit>(retryConfiguration.policy) { crashManager.refresh() }
            } catch (ex: Throwable) {
                CrashLogger.INSTANCE.logInfo("ImpactReporter", "Impact upload failed", emptyMap(), ex)
            }
        }
    }

    /**
     * The unchecked cast assumes eventFlow emits flows of impacts. flatMapLatest drops an inner
     * flow once a newer one arrives, and the rendezvous buffer makes the source hand over each
     * impact only when the collector takes it.
     */
    override suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        (sensorEngineImpactManager.eventFlow() as Flow<Flow<SensorEngineImpactData>>)
                .flatMapLatest { it }
                .buffer(Channel.RENDEZVOUS)
                .collect(collector = ImpactUploadCollector())
    }
}
