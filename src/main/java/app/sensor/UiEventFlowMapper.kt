/*
 * Maps each OsScreenState to one of four UiEvent values from its screen-on and locked flags and
 * emits it downstream.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UiTuple
import kotlinx.coroutines.flow.FlowCollector

class UiEventFlowMapper(
    private val downstream: FlowCollector<UiTuple.UiEvent>,
    private val screenStateSource: ScreenStateSource,
) : FlowCollector<OsScreenState> {

    override suspend fun emit(value: OsScreenState) {
        // For example, screen off while locked gives SCREEN_OFF_LOCKED, and screen on and unlocked
        // gives SCREEN_ON_UNLOCKED.
        val event = if (value.isScreenOn) {
            if (value.isLocked) UiTuple.UiEvent.SCREEN_ON_LOCKED
            else UiTuple.UiEvent.SCREEN_ON_UNLOCKED
        } else {
            if (value.isLocked) UiTuple.UiEvent.SCREEN_OFF_LOCKED
            else UiTuple.UiEvent.SCREEN_OFF_UNLOCKED
        }
        downstream.emit(event)
    }
}
