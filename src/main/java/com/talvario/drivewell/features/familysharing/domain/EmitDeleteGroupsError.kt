/*
 * Turns a thrown exception into an error result with a synthetic server response and emits it
 * downstream.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<CommonResult<String, AppServerResponse>>.emitDeleteGroupsError(
    e: Throwable
) = emit(
    CommonResult.Error<AppServerResponse>(
        AppServerResponse().apply {
            httpCode = 500
            // A null message becomes the text "null" through toString.
            rawBody = e.message.toString()
        }
    )
)
