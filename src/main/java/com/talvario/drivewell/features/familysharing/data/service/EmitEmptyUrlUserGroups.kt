/*
 * Emits one CommonResult.Error with code 500 and the body "Error url is empty" without any
 * request, so a collector handles it like a failed server call.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

suspend fun FlowCollector<CommonResult<*, *>>.emitEmptyUrlUserGroups() {
    val response = AppServerResponse()
    response.httpCode = HttpURLConnection.HTTP_INTERNAL_ERROR
    response.rawBody = "Error url is empty"
    emit(CommonResult.Error(response))
}
