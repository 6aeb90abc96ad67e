package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

/**
 * Sensor collector for sensor type 11 (rotation vector), converting its events to quaternion data.
 *
 * @param sensorProvider provides the sensor events
 * @param dataConverter converts raw sensor events
 * @param timeProvider time source for the collector
 */
class RotationVectorCollector(
    private val sensorProvider: SensorEventFlowSource,
    private val dataConverter: SensorEventMapper,
    private val timeProvider: SystemClockTimeProvider
) : BaseSensorCollector() {
    /**
     * Returned by getSamplingRate, which BaseSensorCollector passes to observeSensor as the sensor
     * type.
     */
    private val sensorType = Sensor.TYPE_ROTATION_VECTOR

    override fun getDataSource(): SensorEventFlowSource = sensorProvider

    /**
     * Despite the name, returns the event mapper rather than a sensor type.
     */
    override fun getSensorType(): SensorEventMapper = dataConverter

    override fun getHandler(): SystemClockTimeProvider = timeProvider

    override fun getSamplingRate(): Int = sensorType

    /**
     * Each event becomes quaternion data, tagged with this class.
     */
    override fun toBaseData(sensorType: SensorEventMapper, event: SensorEvent): BaseData =
        sensorType.toQuaternionData(event, RotationVectorCollector::class)

}
