/*
 * Emits exactly one Error result with httpCode 500 and a fixed "url is empty" message, making no
 * request, so collectors get the same shape as a failed server call.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonResult<*, *>>.getAppGroupsWithoutUrl() {
    val errorAppServerResponse = AppServerResponse()
    errorAppServerResponse.httpCode = 500
    errorAppServerResponse.rawBody = "Error url is empty"
    emit(CommonResult.Error(errorAppServerResponse))
}
