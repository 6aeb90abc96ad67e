/*
 * Fetches streak data with a GET to the given link and emits exactly one CommonResult into the
 * collecting flow. A matching success code yields Success with the body parsed by Gson into
 * FSStreaks, and any other code yields Error carrying that code and the raw body. A null result is
 * logged and reported as Error with code 500 and a fixed message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.net.HttpURLConnection

suspend fun FlowCollector<CommonResult<*, *>>.emitStreaks(links: String) {
    val result = PassThroughManager.get().passThruRequester.synchronousRequest(
        PassThruRequester.REQUEST_METHOD.GET,
        links, null, null, null, true
    )

    if (result != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + result.httpCode + " - Received getStreaks "
        )

        // Only the exact success code for GET counts, so a 204 when the expected code is 200 still
        // goes to the Error branch.
        if (result.httpCode == PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode) {
            val responses = Gson().fromJson(result.response, FSStreaks::class.java)
            emit(CommonResult.Success(responses))

        } else {
            val response = AppServerResponse()
            response.httpCode = result.httpCode
            response.rawBody = result.response
            emit(CommonResult.Error(response))
        }

    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch getStreaks data from server "
        )
        val response = AppServerResponse()
        response.httpCode = HttpURLConnection.HTTP_INTERNAL_ERROR
        response.rawBody = "Error unable to fetch getStreaks data from server"
        emit(CommonResult.Error(response))
    }
}
