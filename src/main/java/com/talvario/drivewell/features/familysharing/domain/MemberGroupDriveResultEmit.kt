/*
 * Builds a flow block that waits for a deferred member profile and then emits it once as a success
 * result.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal fun <T : Any> emitMemberProfile(
    memberProfile: CompletableDeferred<T>
): suspend FlowCollector<CommonResult.Success<T>>.() -> Unit = {
    emit(CommonResult.Success(memberProfile.await()))
}
