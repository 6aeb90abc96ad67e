package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<CommonResult<MemberProfile>>.emitMemberProfile(
    memberProfile: CompletableDeferred<MemberProfile>,
) {
    // Suspends until a fetch completes the deferred.
    val profile = memberProfile.await()
    val emitted = emit(CommonResult.Success(profile))
    return emitted
}
