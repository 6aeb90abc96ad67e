package app.sensor

import app.sensor.EventFactory
import app.network.EventHandler

internal class SensorDataRelay(
    private val eventDataSink: EventDataExternalDiagnosticsSink,
    private val tickSink: ExternalDiagnosticsSink,
) : EventHandler {

    override suspend fun handle(event: app.network.SensorEngineEvent) {

        // Each event only pokes both sinks with null; the event itself is not passed on.
        eventDataSink.handle(null)

        tickSink.handle(null)
    }
}
