package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UiTuple
import kotlinx.coroutines.flow.FlowCollector

class UiEventTupleMapper(
	private val downstream: FlowCollector<UiTuple>,
	private val session: ScreenStateSource
) : FlowCollector<UiTuple.UiEvent> {
	
	/**
 * Convert a [UiTuple.UiEvent] into a UI tuple bound to the latest screen ID.
 * @param event UI event emitted from the sensor pipeline.
 */

	override suspend fun emit(event: UiTuple.UiEvent) {
		// Throws NullPointerException if no screen ID has been set yet.
		val tuple = UiTuple(session.screenId!!, event)
		downstream.emit(tuple)
	}
}
