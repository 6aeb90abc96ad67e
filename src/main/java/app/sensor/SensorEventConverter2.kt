package app.sensor

import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

/**
 * Sensor collector for sensor type 11, converting its events to quaternion data.
 *
 * @param sensorProvider provides the sensor events
 * @param dataConverter converts raw sensor events
 * @param timeProvider time source for the collector
 */
class SensorEventConverter2(
    private val sensorProvider: SensorFlowProvider2,
    private val dataConverter: SensorEventMapper,
    private val timeProvider: TimeProvider2
) : BaseSensorCollector() {
    /**
     * This value is returned as the sampling rate, not used as a sensor type lookup.
     */
    private val sensorType = 11

    override fun getDataSource(): SensorFlowProvider2 = sensorProvider

    /**
     * Despite the name, returns the event mapper rather than a sensor type.
     */
    override fun getSensorType(): SensorEventMapper = dataConverter

    override fun getHandler(): TimeProvider2 = timeProvider

    override fun getSamplingRate(): Int = sensorType

    /**
     * Each event becomes quaternion data, tagged with this class.
     */
    override fun toBaseData(sensorType: SensorEventMapper, event: SensorEvent): BaseData =
        sensorType.toQuaternionData(event, SensorEventConverter2::class)

}
