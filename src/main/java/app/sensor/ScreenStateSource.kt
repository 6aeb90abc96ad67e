package app.sensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

/**
 * Screen-state collector (criterion [ScreenStateConfiguration]): polls the OS screen state (screen on
 * or off, keyguard locked or not), turns each change into a [com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UiTuple.UiEvent]
 * (TransformedFlow kind 0, UiEventFlowMapper) and that into a UiTuple (kind 1, UiEventTupleMapper) bound to
 * [screenId].
 * @param activityResultManager the OS screen-state source (PowerStateMonitor polls PowerManager and KeyguardManager).
 * @param filterEngineTimeProvider the filter engine clock; the time of the latest screen-state change is the screen id.
 */
class ScreenStateSource(
    private val activityResultManager: ActivityUpdateSource,
    private val filterEngineTimeProvider: TimedState,
) : ModeController() {

    /** Filter engine time (µs) of the latest screen-state change, as text; null until the first one. */
    @Volatile
    var screenId: String? = null
        private set

    override fun observeConfiguration(config: Criterion): Flow<*> {
        val screenStates = (activityResultManager.observeUpdates(POLL_INTERVAL_MILLIS) as Flow<Any?>)
            .distinctUntilChanged()
            .onEach { screenId = filterEngineTimeProvider.timestamp.toString() }
        val uiEvents = TransformedFlow(screenStates, this, 0)
        return TransformedFlow(uiEvents, this, 1)
    }

    companion object {
        /** The screen state is sampled once a second. */
        const val POLL_INTERVAL_MILLIS = 1000L
    }
}
