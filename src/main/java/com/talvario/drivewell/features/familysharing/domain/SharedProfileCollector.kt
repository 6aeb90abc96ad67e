package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class SharedProfileCollector<T>(
    private val sharedP: CompletableDeferred<UserGroups.UserGroup>
) : FlowCollector<CommonResult<UserGroups.UserGroup, out AppServerResponse>> {
    override suspend fun emit(value: CommonResult<UserGroups.UserGroup, out AppServerResponse>) {
        // Only a Success completes sharedP. Any other result leaves it incomplete, so awaiting
        // code keeps suspending. Later successes are ignored once it has a value.
        if (value is CommonResult.Success) {
            sharedP.complete(value.data)
        }
    }
}
