/*
 * Fetches the user groups with a GET to the given link and emits one CommonResult. It emits
 * Success with the body parsed into UserGroups when the status equals GET's success code, and
 * otherwise Error holding the returned code and raw body. When the request yields null, the
 * failure is logged and emitted as Error with code 500 and a fixed message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

suspend fun FlowCollector<CommonResult<*, *>>.emitUserGroups(links: String) {
    val result = PassThroughManager.get().passThruRequester.synchronousRequest(
        PassThruRequester.REQUEST_METHOD.GET,
        links, null, null, null, true
    )

    if (result != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + result.httpCode + " - Received UserGroups "
        )

        if (result.httpCode == PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode) {
            val responses = Gson().fromJson(result.response, UserGroups::class.java)
            emit(CommonResult.Success(responses))

        } else {
            // The server's body is passed through unchanged as rawBody, so the collector can read
            // any error details it contains.
            val response =
                AppServerResponse()
            response.httpCode = result.httpCode
            response.rawBody = result.response
            emit(CommonResult.Error(response))
        }

    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch UserGroups data from server "
        )
        val response = AppServerResponse()
        response.httpCode = HttpURLConnection.HTTP_INTERNAL_ERROR
        response.rawBody = "Error unable to fetch UserGroups data from server"
        emit(CommonResult.Error(response))
    }
}
