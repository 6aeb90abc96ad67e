/*
 * Passes a flow of server results into a deferred. Collecting into this collector hands the groups
 * from a Success to any code awaiting groupData. Every other kind of result is dropped.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class GroupsCollector<T>(
    private val groupData: CompletableDeferred<Groups>,
) : FlowCollector<CommonResult<Groups, AppServerResponse>> {

    override suspend fun emit(value: CommonResult<Groups, AppServerResponse>) {
        when (value) {
            is CommonResult.Success -> {
                // complete has no effect once the deferred is set, so only the first Success
                // counts.
                groupData.complete(value.data)
            }

            else -> {}
        }
    }
}
