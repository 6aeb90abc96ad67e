/*
 * Requests a tow through the roadside request manager, then refreshes the crash manager.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.roadside.TowService
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType

internal class TowServiceImpl(
    private val crashManager: CrashManager,
    private val repository: RoadsideRequestManager,
) : TowService {
    /**
     * The refresh runs only after requestService returns normally, so a request that throws skips
     * it; nullable arguments pass through unchanged.
     */
    override suspend fun requestTow(crashId: String?, extras: Map<String, Any>?) {
        repository.requestService(RoadsideServiceType.TOW, crashId, extras)
        crashManager.refresh()
    }
}
