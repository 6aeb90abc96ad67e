/*
 * Each received Intent is ignored except as a trigger to read telephonyManager's current callState
 * and emit that downstream.
 */
package app.sensor

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

class CallStateFlowMapper(
    private val downstream: FlowCollector<Int>,
    private val telephonyHolder: TelephonySignalSource,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        downstream.emit(telephonyHolder.telephonyManager.callState)
    }
}
