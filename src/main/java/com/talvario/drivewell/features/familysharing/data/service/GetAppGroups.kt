/*
 * Fetches the groups resource at the given link with a GET through the shared pass-through
 * requester and emits exactly one CommonResult into the calling flow. On the GET success code the
 * body is parsed by Gson into Groups and emitted as Success. Any other code emits an Error holding
 * the status and raw body unchanged. A null reply emits an Error with code 500 and a fixed
 * message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonResult<*, *>>.getAppGroups(links: String) {
    val passThroughRequester = PassThroughManager.get().passThruRequester
    val getGroupObjectDataResponse = passThroughRequester.synchronousRequest(
        PassThruRequester.REQUEST_METHOD.GET,
        links,
        null,
        null,
        null,
        true
    )

    if (getGroupObjectDataResponse != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + getGroupObjectDataResponse.httpCode + " - Received GroupObject "
        )
        if (getGroupObjectDataResponse.httpCode == PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode) {
            // A body that is not valid JSON for Groups makes fromJson throw, and nothing here
            // catches it, so the exception reaches the collector instead of an Error result.
            val gson = GsonBuilder().create()
            val groupObjectResponse = gson.fromJson(
                getGroupObjectDataResponse.response,
                Groups::class.java
            )
            emit(CommonResult.Success(groupObjectResponse))
        } else {
            val errorAppServerResponse = AppServerResponse()
            errorAppServerResponse.httpCode = getGroupObjectDataResponse.httpCode
            // Unlike the delete path, the raw body is passed through whole, with no error_code_str
            // extraction.
            errorAppServerResponse.rawBody = getGroupObjectDataResponse.response
            emit(CommonResult.Error(errorAppServerResponse))
        }
    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch GroupObject data from server "
        )
        val errorAppServerResponse = AppServerResponse()
        errorAppServerResponse.httpCode = 500
        errorAppServerResponse.rawBody = "Error unable to fetch GroupObject data from server"
        emit(CommonResult.Error(errorAppServerResponse))
    }
}
