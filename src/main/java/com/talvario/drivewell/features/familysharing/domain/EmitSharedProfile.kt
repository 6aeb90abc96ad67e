package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until sharedP is completed. If only failures were collected upstream, this never emits
 * and the caller stays suspended.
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
