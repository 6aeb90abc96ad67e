package app.sensor

import android.hardware.SensorEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData

class SensorEventConverter(
    private val sensorProvider: SensorProvider,
    private val dataConverter: DataConverter,
    private val timeProvider: TimeProvider
) : BaseSensorCollector() {
    /**
     * Returned as the sampling rate below.
     */
    private val SAMPLE_LIMIT = 15

    /**
     * Every SensorEvent is converted to quaternion data, tagged with this class.
     */
    override fun DataConverter.toBaseData(event: SensorEvent): BaseData = toQuaternionData(event, SensorEventConverter::class)
    override fun getSensorType() = dataConverter
    override fun getSamplingRate() = SAMPLE_LIMIT
    override fun getDataSource() = sensorProvider
    override fun getHandler() = timeProvider
}
