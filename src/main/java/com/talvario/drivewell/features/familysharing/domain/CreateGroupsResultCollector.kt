/*
 * Completes a shared deferred with the group from the first success result it receives, and drops
 * every other result without emitting anything.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class CreateGroupsResultCollector(
    private val sharedP: CompletableDeferred<Groups.Group>
) : FlowCollector<CommonResult<Groups.Group, AppServerResponse>> {

    override suspend fun emit(it: CommonResult<Groups.Group, AppServerResponse>) {
        // complete only takes effect once, so later successes leave the deferred unchanged.
        when (it) {
            is CommonResult.Success -> sharedP.complete(it.data)
            else -> {}
        }
    }
}
