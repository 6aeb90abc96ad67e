/*
 * Emits a single CommonResult.Error holding status 500 and the empty-url message, with no network
 * call made first.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitEmptyLocationUrlError()  {
    val response = AppServerResponse()
    response.httpCode = 500
    response.rawBody = "Error url is empty"
    emit(CommonResult.Error(response))
}
