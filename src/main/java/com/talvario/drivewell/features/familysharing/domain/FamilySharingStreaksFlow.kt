/*
 * Waits for the member profile deferred to be completed elsewhere, then emits it as a success;
 * nothing is emitted while it stays incomplete.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommonResult<MemberProfile, AppServerResponse>>.emitStreaks(
    memberProfile: CompletableDeferred<MemberProfile>
) {
    emit(CommonResult.Success(memberProfile.await()))
}
