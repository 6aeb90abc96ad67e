/*
 * Collects the users' location flow into a deferred, handing the result to whoever awaits that
 * same instance, such as a GetUsersLocationAwait built on it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

class GetUsersLocationCollector(private val usersLocation: CompletableDeferred<LastLocation>)
    : FlowCollector<CommonResult<LastLocation, out AppServerResponse>> {
    override suspend fun emit(response: CommonResult<LastLocation, out AppServerResponse>) {
        // complete takes effect only once, so the first successful LastLocation wins and later
        // ones are ignored, while non-Success results leave it unfinished.
        if (response is CommonResult.Success) usersLocation.complete(response.data)
    }

}
