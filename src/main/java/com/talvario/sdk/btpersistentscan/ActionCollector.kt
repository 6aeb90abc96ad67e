/*
 * Receives debounced broadcast actions and, only when TagUtils.canBtScan allows it, starts a scan
 * for every registered scan type; otherwise the action is ignored.
 */
package com.talvario.sdk.btpersistentscan

import com.talvario.sdk.CLog
import com.talvario.sdk.util.TagUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ActionCollector(private val impl: BtReactivePlanterImpl) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        CLog.v("BtReactivePlanter", "Received $value")
        if (TagUtils.canBtScan(impl.context)) {
            impl.scanTypes.forEach {
                impl.scanUtility.startScan(it)
            }
        }
    }
}
