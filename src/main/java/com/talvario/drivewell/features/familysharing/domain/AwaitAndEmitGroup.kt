/*
 * Suspends until a shared deferred group is completed, then emits that group downstream as a
 * success result.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * If the deferred is never completed, this call stays suspended.
 */
internal suspend inline fun FlowCollector<CommonResult<Groups.Group, AppServerResponse>>.awaitAndEmitGroup(
    sharedP: CompletableDeferred<Groups.Group>
) = emit(CommonResult.Success(sharedP.await()))
