/*
 * Builds an engine state from the init configuration, the incoming map and whether the listener is
 * collecting at that moment. It then forwards the payload that the configurator creates from that
 * state and the same map.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class SensorPayloadMapper(
    private val downstream: FlowCollector<Any?>,
    private val sensorPayloadSource: EngineInitializer
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        val factory = sensorPayloadSource.filterEngineConfigurator
        val engineState = EngineStateFactory.buildEngineState(
            sensorPayloadSource.initConfiguration,
            value,
            (sensorPayloadSource.sensorFlowWrapper.get() as SensorDataListener).isCollecting()
        )
        val payload = factory.create(engineState, value)
        downstream.emit(payload)
    }
}
