/*
 * Requests emergency medical service by passing the EMS type, the optional crash id and the
 * parameters to the roadside request manager. It then refreshes the crash manager so that the
 * crash state is reloaded.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.roadside.EmsService
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType

internal class EmsServiceImpl(
    private val crashManager: CrashManager,
    private val repository: RoadsideRequestManager
) : EmsService {

    override suspend fun requestEms(
        crashId: String?,
        params: Map<String, Any>?
    ) {
        repository.requestService(RoadsideServiceType.EMS, crashId, params)
        crashManager.refresh()
    }
}
