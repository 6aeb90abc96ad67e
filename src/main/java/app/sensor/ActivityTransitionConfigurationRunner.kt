package app.sensor

import app.network.StateProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/**
 * Runs [block] with the configuration's activity-transition wakeup flag each time the flag
 * changes; a change cancels the run for the old value.
 */
internal class ActivityTransitionConfigurationRunner(
    private val sdkConfiguration: StateProvider,
    private val block: suspend (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        flow<Boolean> { sdkConfiguration.stateFlow().collect(WakeupConfigFlow(this)) }
            .distinctUntilChanged()
            .collectLatest(block)
    }
}
