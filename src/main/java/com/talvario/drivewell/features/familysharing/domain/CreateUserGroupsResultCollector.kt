package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that transforms input CommonResult to output value and emits respond to downstream immediately
 * @param downstream the downstream collector
 */
internal class CreateUserGroupsResultCollector(
    private val downstream: FlowCollector<CommonResult<UserGroups.UserGroup, AppServerResponse>>
) : FlowCollector<CommonResult<UserGroups.UserGroup, AppServerResponse>> {

    /**
     * Each input is forwarded to downstream at once, one output per input, with no buffering or
     * filtering.
     */
    override suspend fun emit(
        it: CommonResult<UserGroups.UserGroup, AppServerResponse>
    ) {
        // Success and Error are rebuilt as new results carrying the same data or raw response, so
        // downstream sees the same outcome.
        when (it) {
            is CommonResult.Success -> downstream.emit(CommonResult.Success(it.data))
            is CommonResult.Error -> downstream.emit(CommonResult.Error(it.rawRespose))
            else -> {}
        }
    }
}
