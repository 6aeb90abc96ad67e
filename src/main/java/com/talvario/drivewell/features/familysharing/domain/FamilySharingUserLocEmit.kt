/*
 * Suspends until the member profile is ready, then emits it downstream as a Success result; if the
 * deferred failed, await rethrows its exception.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T : Any> FlowCollector<CommonResult<T, AppServerResponse>>.emitFamilySharingUserLoc(
    memberProfile: Deferred<T>,
) {
    emit(CommonResult.Success(memberProfile.await()))
}
