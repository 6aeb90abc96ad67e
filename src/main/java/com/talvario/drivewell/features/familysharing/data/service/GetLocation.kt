/*
 * Fetches a last-known location from the given link and exposes the outcome as a cold flow that
 * emits at most one CommonResult. The GET runs through the shared pass-through requester each time
 * the flow is collected, not when getLocation is called. A reply with the success code is parsed
 * into LastLocation. Other codes are wrapped with their code and body, and a null result becomes a
 * synthetic 500 error.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.flow

internal fun getLocation(links: String) = flow {
    val result =
        PassThroughManager.get().passThruRequester.synchronousRequest(
            PassThruRequester.REQUEST_METHOD.GET,
            links,
            null, null, null, true
        )
    result?.let {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + it.httpCode + " - Received Location "
        )
        // Only an exact match with the GET success code counts as success; any other status, even
        // another 2xx, is passed on as an error.
        if (result.httpCode ==
            PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode
        ) {
            try {
                val lastLocation =
                    GsonBuilder().create().fromJson(
                        result.response,
                        LastLocation::class.java
                    )
                emit(CommonResult.Success(lastLocation as LastLocation))
            } catch (ex: Exception) {
                CLog.e(
                    "FamilySharingSDKServiceHandler",
                    "response Error in parsing getLocation:" + ex.message
                )
            }

        } else {
            val errorAPIResponse = AppServerResponse()
            errorAPIResponse.httpCode = result.httpCode
            errorAPIResponse.rawBody = result.response
            emit(CommonResult.Error(errorAPIResponse))
        }
    }
        ?: let {
            CLog.e(
                "FamilySharingSDKServiceHandler",
                "Error unable to fetch CurrentScore data from server "
            )
            val errorAPIResponse = AppServerResponse()
            errorAPIResponse.httpCode = 500
            errorAPIResponse.rawBody = "Error unable to fetch CurrentScore data from server"
            emit(CommonResult.Error(errorAPIResponse))
        }
}
