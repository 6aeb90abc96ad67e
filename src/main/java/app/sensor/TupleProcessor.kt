/*
 * Forwards sensor tuples to a TupleSink when the current configuration allows it, and exposes a
 * configuration-driven rate stream. In the data flow, transformLatest restarts ConfigFlowBlock on
 * each new state value, and ResetSensorRate runs when the flow completes. createHandler supplies a
 * BufferedFlowTransform bound to this processor. Tuples arrive through processTuple, either
 * directly or from Java through the static companion entry, and any write failure is logged at
 * verbose level rather than thrown.
 */
package app.sensor

import app.network.StateProvider
import com.dratetec.mobilesdk.sensorengine.internal.BufferedFlowTransform
import com.dratetec.mobilesdk.sensorengine.internal.ConfigFlowBlock
import kotlinx.coroutines.flow.onCompletion
import com.dratetec.mobilesdk.sensorengine.internal.ResetSensorRate
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.CoroutineScope

internal class TupleProcessor(
    internal val filterEngine: FilterEngineApi,
    private val tupleSink: TupleSink,
    private val delayUntilStartConfig: DelayUntilStartConfig,
    sdkConfiguration: StateProvider,
    coroutineScope: CoroutineScope,
) : AbstractDataProcessor(coroutineScope) {

    /**
     * Combines a config-driven rate stream with a sensor-rate reset stream: the engine rate follows
     * the latest configuration and drops to 0 when collection ends.
     */
    val data = (state as kotlinx.coroutines.flow.Flow<Any?>).transformLatest(ConfigFlowBlock(sdkConfiguration, this, null))
        .onCompletion(ResetSensorRate(this, null))

    /** The processor's current configuration (a SensorEventModeConfig, or null), read on every access. */
    val configLazy: Lazy<Any?> = object : Lazy<Any?> {
        // This reads state.value on every access instead of caching it, and isInitialized is
        // always true, so callers never see an uninitialized lazy.
        override val value: Any? get() = state.value
        override fun isInitialized() = true
    }

    override fun createHandler(): Function1<*, *>
        = BufferedFlowTransform(this)

    override suspend fun processData(result: SdkResult?, data: BaseData): Any? {
        error("unused")
    }

    suspend fun processTuple(tuple: Tuple, settings: SensorEventModeConfig?) {
        // Nothing is written when settings is null. For example, a LocationTuple with enabled
        // false is dropped, while any other tuple type passes whatever enabled says.
        try {
            // Location tuples are only forwarded while enabled
            if (settings != null &&
                !(tuple is LocationTuple && !settings.enabled)
            ) {
                tupleSink.writeTuple(tuple)
            }
        } catch (e: Throwable) {
            // Any Throwable from the sink stops here, tagged with the processor and tuple class
            // names, so it never reaches the caller.
            val context = hashMapOf(
                "processor" to this::class.java.simpleName,
                "data_type" to tuple::class.java.simpleName
            )
            SdkLogger.logVerbose(
                context = TupleProcessor::class.java.simpleName,
                message = "Processing failure",
                fields = context,
                throwable = e
            )
        }
    }

    companion object {
        /** Static entry for the Java collectors: [processTuple] of [processor]. */
        @JvmStatic
        suspend fun processTuple(processor: TupleProcessor, tuple: Tuple, settings: SensorEventModeConfig?) =
            processor.processTuple(tuple, settings)
    }
}
