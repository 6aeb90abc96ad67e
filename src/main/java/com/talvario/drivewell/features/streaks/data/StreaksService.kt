/*
 * Fetches streak data from a caller-supplied URL through the pass-through requester and returns it
 * as a cold Flow that emits one CommonResult. Nothing runs until the flow is collected, so the
 * synchronous request happens in the collector's coroutine context. Only an HTTP 200 response is
 * parsed with Gson into Streaks and emitted as Success. A null URL, a null response and any other
 * status each become an Error carrying an AppServerResponse.
 */
package com.talvario.drivewell.features.streaks.data

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StreaksService : IStreaksService {
    override fun getStreaks(links: String?): Flow<CommonResult<Streaks, AppServerResponse>> {
        // A null URL returns early without making any request, and its error has the same shape as
        // a server failure: code 500 and a fixed message.
        if (links == null) {
            return flow {
                val appServerResponse = AppServerResponse()
                appServerResponse.httpCode = 500
                appServerResponse.rawBody = "Error url is empty"
                emit(CommonResult.Error(appServerResponse))
            }
        }
        return flow {
            // Issues a GET to links; this only happens when a collector starts the flow.
            val response = PassThroughManager.get().passThruRequester.synchronousRequest(
                PassThruRequester.REQUEST_METHOD.GET,
                links, null, null, null, true
            )
            if (response != null) {
                CLog.i(LOGTAG, "response :" + response.httpCode + " - "+ "Received getStreaks " + response.response)
                // Only 200 counts as success; any other status, including other 2xx codes, is
                // passed on with its code and body unchanged.
                if (response.httpCode == HttpURLConnection.HTTP_OK) {
                    val gson = GsonBuilder().create()
                    val receivedGetStreaks = gson.fromJson(response.response, Streaks::class.java)
                    emit(CommonResult.Success(receivedGetStreaks))
                } else {
                    val appServerResponse = AppServerResponse()
                    appServerResponse.httpCode = response.httpCode
                    appServerResponse.rawBody = response.response
                    emit(CommonResult.Error(appServerResponse))
                }
            } else {
                // A null response is reported as code 500 with a fixed message, matching the
                // null-URL case.
                CLog.e(LOGTAG, "Error unable to fetch getStreaks data from server ")
                val appServerResponse = AppServerResponse()
                appServerResponse.httpCode = 500
                appServerResponse.rawBody = "Error unable to fetch getStreaks data from server"
                emit(CommonResult.Error(appServerResponse))
            }
        }
    }

    companion object {
        /**
         * Tag for CLog entries, taken from the class's simple name.
         */
        private val LOGTAG = StreaksService::class.java.simpleName
    }
}
