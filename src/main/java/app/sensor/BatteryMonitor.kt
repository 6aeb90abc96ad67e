package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.BatteryTuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Watches the battery for the engine's lifetime: collects the battery and power state flow of
 * [batteryFlow] in the engine's [scope] and logs every change, with a warning when the battery is
 * low. start runs once; later calls do nothing while the watch is active.
 */
class BatteryMonitor(
    private val batteryFlow: StickyBroadcastFlow,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            batteryFlow.observeConfiguration(BatteryConfig()).collect { value ->
                val tuple = value as? BatteryTuple ?: return@collect
                val fields = mapOf(
                    "level" to tuple.level.toString(),
                    "plugged" to tuple.plugged.toString(),
                    "status" to tuple.status.toString(),
                    "is_low" to tuple.isLow.toString(),
                    "is_power_save" to tuple.isPowerSave.toString(),
                )
                val tag = BatteryMonitor::class.java.simpleName
                if (tuple.isLow) {
                    SdkLogger.instance.logWarn(tag, "Battery is low.", fields, null)
                } else {
                    SdkLogger.instance.logDebug(tag, "Battery state changed", fields, null)
                }
            }
        }
    }
}
