/*
 * Feeds sensor readings into a filter engine. processSafely wraps dispatchSensorData so that an
 * exception is logged with the processor and data class names instead of being thrown.
 * dispatchSensorData does nothing when the SDK components are disabled or no sensor event comes
 * with the data. Otherwise it matches the data's type, converts its nanosecond timestamp to
 * microseconds and records a float array under a sensor type code. createHandler hands this
 * processor to a SensorFilterFlowTransform.
 */
package app.sensor

import android.hardware.Sensor
import com.dratetec.mobilesdk.sensorengine.internal.SensorFilterFlowTransform
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GravityData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class SensorFilterProcessor(
    private val filterEngine: FilterEngineApi,
    private val currentConfigProvider: SdkComponentProvider,
    coroutineScope: CoroutineScope
) : AbstractDataProcessor(coroutineScope) {
	
	override fun createHandler(): Function1<*, *> {
		return SensorFilterFlowTransform(this)
	}
	
	override suspend fun processData(
		sensorEvent: SdkResult?,
		data: BaseData
	): BaseData = error("unused")

/**
 * Dispatch [data] to the filter engine, logging a failure instead of propagating it.
 * @param data Emitted sensor data.
 * @param sensorEvent Source sensor event.
 */
	suspend fun processSafely(data: BaseData, sensorEvent: SensorEvent?) {
		// The caller never sees the failure; it ends here after logging.
		runCatching { dispatchSensorData(data, sensorEvent) }
		    .onFailure {
		        SdkLogger.instance.logVerbose(
		        	SensorFilterProcessor::class.java.simpleName,
		        	"Processing failure",
		        	hashMapOf(
		        		"processor" to this::class.java.simpleName,
		        		"data_type" to data::class.java.simpleName
		        	),
		        	throwable = it
		        )
		    }
	}

/**
 * Transform emitted data into filter engine samples.
 * @param data Raw sensor payload.
 * @param sensorEvent Source sensor event.
 */
	suspend fun dispatchSensorData(data: BaseData, sensorEvent: SensorEvent?) {
		// This flag is read on every call, so a config change applies from the next sample.
		if (!currentConfigProvider.sdkComponents.enabled) return
		// A null event means no sample is recorded for this data.
		val event = sensorEvent ?: return
		when (data) {
			is AccelerometerData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				// The conversion truncates: 1_500_999 ns becomes 1_500 µs.
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				// Each axis is negated, so an x reading of 9.8 is recorded as -9.8.
				filterEngine.recordSample(
					Sensor.TYPE_ACCELEROMETER,
					ts,
					floatArrayOf(
						-data.xAccel,
						-data.yAccel,
						-data.zAccel
					)
				)
			}
			
			is GyroscopeData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				filterEngine.recordSample(
					Sensor.TYPE_GYROSCOPE,
					ts,
					floatArrayOf(
						data.xGyroscope,
						data.yGyroscope,
						data.zGyroscope
					)
				)
			}
			
			is PressureData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				// Pressure goes in the first slot, scaled by 0.1 (1013.0 becomes 101.3), with two
				// zero pads to keep a three-value array.
				filterEngine.recordSample(
					Sensor.TYPE_PRESSURE,
					ts,
					floatArrayOf(data.pressure * 0.1f, 0f, 0f)
				)
			}
			
			is MagnetometerData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				// The uncalibrated components are recorded.
				filterEngine.recordSample(
					Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED,
					ts,
					floatArrayOf(
						data.xUncalibrated,
						data.yUncalibrated,
						data.zUncalibrated
					)
				)
			}
			
			is GravityData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				// Gravity gets the same sign inversion as the accelerometer.
				filterEngine.recordSample(
					Sensor.TYPE_GRAVITY,
					ts,
					floatArrayOf(
						-data.xAccel,
						-data.yAccel,
						-data.zAccel
					)
				)
			}
			
			is QuaternionData -> if (event.sensorType == Sensor.TYPE_ACCELEROMETER) {
				val ts = TimeUnit.NANOSECONDS.toMicros(data.timestamp)
				// Quaternion samples carry four values in x, y, z, w order, under a numeric code
				// instead of a Sensor constant.
				filterEngine.recordSample(
					105,
					ts,
					floatArrayOf(data.x, data.y, data.z, data.w)
				)
			}
			
			else -> Unit
		}
	}
    
}
