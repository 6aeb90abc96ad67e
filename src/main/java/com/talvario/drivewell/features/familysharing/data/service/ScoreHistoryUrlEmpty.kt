/*
 * Returns a cold flow that makes no request and emits a single error result carrying code 500 and
 * an empty-url message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.flow

internal fun scoreHistoryUrlEmpty() = flow {
    val errorAPIResponse = AppServerResponse()
    errorAPIResponse.httpCode = 500
    errorAPIResponse.rawBody = "Error url is empty"
    emit(CommonResult.Error(errorAPIResponse))
}
