/*
 * Configures a BaseSensorCollector that turns each SensorEvent into quaternion data through the
 * mapper. It uses a fixed sampling value of 15 and takes its event source and time provider from
 * the constructor.
 */
package app.sensor

import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

class SensorEventConverter(
    private val sensorProvider: SensorEventFlowSource,
    private val dataConverter: SensorEventMapper,
    private val timeProvider: SystemClockTimeProvider
) : BaseSensorCollector() {
    private val SAMPLE_LIMIT = 15

    override fun toBaseData(sensorType: SensorEventMapper, event: SensorEvent): BaseData = sensorType.toQuaternionData(event, SensorEventConverter::class)
    override fun getSensorType() = dataConverter
    override fun getSamplingRate() = SAMPLE_LIMIT
    override fun getDataSource() = sensorProvider
    override fun getHandler() = timeProvider
}
