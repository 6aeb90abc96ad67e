package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.groups.GroupException
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class SharedProfileCollector<T>(
    private val sharedP: CompletableDeferred<UserGroups.UserGroup>
) : FlowCollector<CommonResult<UserGroups.UserGroup, out AppServerResponse>> {
    override suspend fun emit(value: CommonResult<UserGroups.UserGroup, out AppServerResponse>) {
        // A Success completes sharedP; an Error fails it with the server's response, so awaiting
        // code gets the failure instead of suspending. Later results are ignored once it is done.
        if (value is CommonResult.Success) {
            sharedP.complete(value.data)
        } else if (value is CommonResult.Error) {
            sharedP.completeExceptionally(GroupException(value.rawRespose.httpCode, value.rawRespose.rawBody))
        }
    }
}
