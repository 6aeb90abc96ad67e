/*
 * Parses each JSON string into ImpactData with the controller's Gson and forwards the result
 * downstream; parse errors propagate uncaught.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData
import kotlinx.coroutines.flow.FlowCollector

class ImpactDataMapper(
    private val downstream: FlowCollector<Any?>,
    private val impactDataSource: CrashDetectionController
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val data = impactDataSource.gson.fromJson(value, ImpactData::class.java)
        downstream.emit(data)
    }
}
