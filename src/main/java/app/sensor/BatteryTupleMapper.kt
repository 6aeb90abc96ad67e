/*
 * Turns each battery-status Intent into a BatteryTuple and forwards it to the upstream tuple
 * collector. Every extra is read with a fallback of 0, false or null, so a missing field never
 * stops the mapping. The low-battery flag comes from the platform extra when it is available and
 * from a fixed level threshold otherwise. Power-save state and the timestamp are read from
 * batteryEnvironment at the moment of mapping.
 */
package app.sensor

import android.content.Intent
import android.os.BatteryManager
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.BatteryTuple
import kotlinx.coroutines.flow.FlowCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple

internal class BatteryTupleMapper(
    private val upstream: FlowCollector<Tuple>,
    private val batteryEnvironment: StickyBroadcastFlow,
    private val lowBatteryPolicy: BatteryConfig
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        val intent = value

        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        val present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        val temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        // The platform flag is used only on API 28 or later and only when the Intent actually
        // carries it; in every other case the fallback below applies.
        val isLow = if(batteryEnvironment.buildMaster.isApi28OrLater() && intent.hasExtra(BatteryManager.EXTRA_BATTERY_LOW)){
            intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false)
        } else {
            // Compares the raw level, not level divided by scale; for example, level 14 gives
            // isLow true and level 15 gives false.
            val lowLevel = 15
            level < lowLevel
        }

        // If the power manager throws, power-save mode is taken as false instead of the emission
        // being aborted.
        val isPowerSaveMode = runCatching { batteryEnvironment.powerManager.isPowerSaveMode() }.getOrDefault(false)

        val eventTime = batteryEnvironment.filterEngineTimeProvider.timestamp

        val tuple = BatteryTuple(
            level, // level
            health, // health
            plugged, // plugged
            scale, // scale
            present, // isPresent
            status, // status
            technology, // technology
            temperature, // temperature
            voltage, // voltage
            isLow, // isLow
            isPowerSaveMode, // isPowerSave
            eventTime, // timestamp
        )

        upstream.emit(tuple)
    }

}
