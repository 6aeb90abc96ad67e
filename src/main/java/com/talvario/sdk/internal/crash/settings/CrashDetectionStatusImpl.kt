/*
 * Keeps crash eligibility state for one listener. It starts from the service configuration, and
 * once runIn is called it is updated from the triggers' status flow through
 * CrashEligibilityCollector.
 */
package com.talvario.sdk.internal.crash.settings

import com.talvario.sdk.types.ServiceConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CrashDetectionStatusImpl(
    private val crashSettingsTriggers: CrashSettingsTriggers,
    serviceConfiguration: ServiceConfiguration
): CrashDetectionStatus {
    internal var listener: CrashEligibilityListener? = null

    /**
     * Seeded as the negation of the configuration flag, so isCrashAssistEnabled false gives true
     * here.
     */
    internal val crashDisabledState = MutableStateFlow(
        !serviceConfiguration.isCrashAssistEnabled
    )

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            crashSettingsTriggers.crashDetectionStatus.collect(CrashEligibilityCollector(this@CrashDetectionStatusImpl))
        }
    }

    override fun setListener(listener: CrashEligibilityListener?) {
        this.listener = listener
        // Replays the stored value at once, so a listener set late does not wait for the next
        // emission; passing null only clears it.
        listener?.onCrashEligibilityChange(crashDisabledState.value)
    }
}
