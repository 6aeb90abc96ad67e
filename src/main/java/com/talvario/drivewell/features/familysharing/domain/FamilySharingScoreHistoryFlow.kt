/*
 * Suspends until the deferred data is ready, then emits it to the collector wrapped as a success
 * result.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommonResult<Any, AppServerResponse>>.emitScoreHistory(
    memberProfile: CompletableDeferred<Any>
) {
    emit(CommonResult.Success(memberProfile.await()))
}
