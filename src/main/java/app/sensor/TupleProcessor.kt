package app.sensor

import app.network.StateProvider
import com.dratetec.mobilesdk.sensorengine.internal.BufferedFlowTransform
import com.dratetec.mobilesdk.sensorengine.internal.ConfigFlowBlock
import com.dratetec.mobilesdk.sensorengine.internal.ProcessingContext
import com.dratetec.mobilesdk.sensorengine.internal.ResetSensorRate
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import coroutines.CoroutineDelayHelper
import kotlinx.coroutines.CoroutineScope

internal class TupleProcessor(
    private val filterEngine: FilterEngineApi,
    private val tupleSink: TupleSink,
    private val delayUntilStartConfig: DelayUntilStartConfig,
    sdkConfiguration: StateProvider,
    coroutineScope: CoroutineScope,
) : AbstractDataProcessor<SensorSettings>(coroutineScope) {

    /**
     * Combines a config-driven rate stream with a sensor-rate reset stream; members named by one
     * or two letters are used as they stand.
     */
    val data = kotlinx.coroutines.flow.m_2(
        CoroutineDelayHelper.transformLatest(ConfigFlowBlock(sdkConfiguration, this, null), configState),
        ResetSensorRate(this, null),
    )

    override val handler
        get() = BufferedFlowTransform(this)

    override fun processData(result: SensorSettings, data: BaseData, context: ProcessingContext): Any? {
        error("unused")
    }

    /**
     * A null settings value drops every tuple, location or not.
     */
    suspend fun processTuple(tuple: Tuple, settings: SensorSettings?) {
        try {
            // Location tuples are only forwarded while enabled
            if (settings != null &&
                !(tuple is LocationTuple && !settings.enabled)
            ) {
                tupleSink.process(tuple)
            }
        } catch (e: Throwable) {
            // Context records both this class's and the tuple's simple names to tell which data
            // type failed.
            val context = hashMapOf(
                "processor" to this::class.java.simpleName,
                "data_type" to tuple::class.java.simpleName
            )
            logger.logVerbose(
                tag = TupleProcessor::class.java.simpleName,
                message = "Processing failure",
                context = context,
                throwable = e
            )
        }
    }
}
