/*
 * Publishes verified impacts through a shared flow with no replay, so a collector only sees events
 * emitted while it is collecting. impactVerified never suspends and relies on a buffer of 24
 * events.
 */
package com.talvario.sdk.internal.impact

import com.talvario.sdk.CLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CrashModuleTriggersImpl : CrashModuleTriggers {

    private companion object {
        const val IMPACT_EVENT_BUFFER_SIZE = 24
    }

    private val impactEvents = MutableSharedFlow<CrashModuleImpactTrigger>(
        extraBufferCapacity = IMPACT_EVENT_BUFFER_SIZE
    )

    override val crashModuleImpacts: Flow<CrashModuleImpactTrigger> = impactEvents.asSharedFlow()

    override fun impactVerified(crashModuleImpactTrigger: CrashModuleImpactTrigger) {
        // tryEmit returns false only when collectors exist and all 24 buffer slots hold unconsumed
        // events; with no collectors it succeeds and the event is dropped.
        if (!impactEvents.tryEmit(crashModuleImpactTrigger)) {
            CLog.e("CrashModuleTriggers", "Emitting impact event failed")
        }
    }
}
