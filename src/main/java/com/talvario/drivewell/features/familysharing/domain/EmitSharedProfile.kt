package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until sharedP is completed. If it failed, as SharedProfileCollector makes it on an Error
 * result, the failure is thrown to the caller instead of emitted.
 */
internal suspend fun FlowCollector<CommonResult<UserGroups.UserGroup, AppServerResponse>>.emitSharedProfile(
    sharedP: CompletableDeferred<UserGroups.UserGroup>,
) {
    emit(
        CommonResult.Success(
            data = (sharedP).await()
        )
    )
}
