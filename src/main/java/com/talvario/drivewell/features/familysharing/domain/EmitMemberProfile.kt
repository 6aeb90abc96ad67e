/*
 * Turns deferred profile loading into flow results: each overload waits for its
 * CompletableDeferred and emits the value as CommonResult.Success. The JvmName keeps the two
 * overloads apart on the JVM, where both erase to the same signature.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonResult<MemberProfile, AppServerResponse>>.emitMemberProfile(
    memberProfile: CompletableDeferred<MemberProfile>,
) {
    // If the deferred was completed exceptionally, await rethrows and nothing is emitted.
    val profile = memberProfile.await()
    val emitted = emit(CommonResult.Success(profile))
    return emitted
}

@JvmName("emitMemberProfileList")
internal suspend fun FlowCollector<CommonResult<List<MemberProfile?>, AppServerResponse>>.emitMemberProfile(
    memberProfile: CompletableDeferred<List<MemberProfile?>>,
) {
    emit(
        CommonResult.Success(
            data = (memberProfile).await()
        )
    )
}
