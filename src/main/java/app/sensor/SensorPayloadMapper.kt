package app.sensor

import kotlinx.coroutines.flow.FlowCollector

class SensorPayloadMapper(
    private val downstream: FlowCollector<Any?>,
    private val sensorPayloadSource: CrashStateCleaner
) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        val factory = sensorPayloadSource.filterEngineConfigurator
        // Collecting state is read on each emission, so it matches when this config arrives.
        val engineState = EngineStateFactory.buildEngineState(
            sensorPayloadSource.appConfigProvider,
            value,
            sensorPayloadSource.sensorFlowWrapper.get().isCollecting()
        )
        // The same map feeds both engine-state building and the factory.
        val payload = factory.create(engineState, value)
        downstream.emit(payload)
    }
}
