package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until memberProfile is completed. If it never completes, this emit never happens and
 * the collector waits indefinitely.
 */
internal suspend fun FlowCollector<CommonResult<List<MemberProfile?>, AppServerResponse>>.emitMemberProfile(
    memberProfile: CompletableDeferred<List<MemberProfile?>>,
) {
    emit(
        CommonResult.Success(
            data = (memberProfile).await()
        )
    )
}
