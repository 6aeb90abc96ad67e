/*
 * Reduces a map of collector states to the set of sensor types whose collectors are currently
 * started, and emits that set downstream. Keys are compared against collector class references,
 * and keys with no match are dropped. An empty map, or one where nothing is started, therefore
 * emits an empty set.
 */
package app.sensor

import com.talvario.sdk.sensorflowinterface.SensorFlowSensorType
import kotlinx.coroutines.flow.FlowCollector
import com.dratetec.mobilesdk.sensorengine.internal.CollectorState

/**
 * Reports the sensor types currently in use.
 */
class SensorTypeMapper(
    private val downstream: FlowCollector<Set<SensorFlowSensorType>>,
    private val sensorRegistry: SensorTypeCollector,
) : FlowCollector<Map<CollectorType, CollectorState>> {
    override suspend fun emit(value: Map<CollectorType, CollectorState>) {
        val started: Map<CollectorType, CollectorState> = value
            .filterValues { it == CollectorState.STARTED }
        val mapped = mutableListOf<SensorFlowSensorType>()
        for (sensor in started.keys) {
            mapped.add(
                when (sensor) {
                    AccelerometerCollector::class -> SensorFlowSensorType.ACCELEROMETER
                    GyroscopeCollector::class -> SensorFlowSensorType.GYROSCOPE
                    LocationFlow::class -> SensorFlowSensorType.LOCATION
                    MagnetometerSensorMapper::class -> SensorFlowSensorType.MAGNETOMETER
                    PressureCollector::class -> SensorFlowSensorType.PRESSURE
                    // Two collectors both report QUATERNION. The toSet() before emitting merges
                    // them, so both running still gives a single QUATERNION entry.
                    SensorEventConverter::class -> SensorFlowSensorType.QUATERNION
                    RotationVectorCollector::class -> SensorFlowSensorType.QUATERNION
                    UserAccelerationCollector::class -> SensorFlowSensorType.USER_ACCELERATION
                    else -> null
                } ?: continue // Mapping to null means we don't care about this sensor
            )
        }
        downstream.emit(mapped.toSet())
    }
}
