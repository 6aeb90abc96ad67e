/*
 * Requests profile fields from the given link and emits one CommonResult when the returned cold
 * flow is collected. The GET goes through the shared pass-through requester. A reply with the GET
 * success code is parsed into ProfileFields, any other code becomes an error carrying the server's
 * code and body, and a null result becomes a synthetic 500 error.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.flow

internal fun getProfileFields(links: String) = flow {
    val result =
        PassThroughManager.get().passThruRequester.synchronousRequest(
            PassThruRequester.REQUEST_METHOD.GET,
            links,
            null, null, null, true
        )
    result?.let {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + it.httpCode + " - Received ProfileFields "
        )
        if (it.httpCode ==
            PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode
        ) {
            // Unlike getLocation, parsing has no try here, so malformed JSON, or an empty body for
            // which Gson returns null and the cast below then rejects, fails the flow with an
            // exception for the collector to handle.
            val profileDataResponse = GsonBuilder().create().fromJson(
                it.response,
                ProfileFields::class.java
            )

            emit(CommonResult.Success(profileDataResponse as ProfileFields))

        } else {
            val errorAPIResponse = AppServerResponse()
            errorAPIResponse.httpCode = it.httpCode
            errorAPIResponse.rawBody = it.response
            emit(CommonResult.Error(errorAPIResponse))
        }
    }
        ?: let {
            CLog.e(
                "FamilySharingSDKServiceHandler",
                "Error unable to fetch ProfileFields data from server "
            )
            val errorAPIResponse = AppServerResponse()
            errorAPIResponse.httpCode = 500
            errorAPIResponse.rawBody = "Error unable to fetch ProfileFields data from server"
            emit(CommonResult.Error(errorAPIResponse))
        }
}
