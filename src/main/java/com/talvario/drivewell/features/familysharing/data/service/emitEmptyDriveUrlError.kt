/*
 * Emits a single CommonResult.Error carrying status 500 and the empty-url message; no request is
 * sent.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitEmptyDriveUrlError()  {
    val response = AppServerResponse()
    response.httpCode = 500
    response.rawBody = "Error url is empty"
    emit(CommonResult.Error(response))
}
