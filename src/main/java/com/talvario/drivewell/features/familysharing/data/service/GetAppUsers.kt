/*
 * Requests the app users from the given endpoint with a GET through the shared pass-through
 * requester and emits exactly one CommonResult into the calling flow. A status equal to the GET
 * success code has its body parsed by Gson into AppUsersObj and emitted as Success. Any other
 * status becomes an Error with that code and the untouched body. A null reply becomes an Error
 * with code 500 and a fixed AppUsers message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonResult<*, *>>.getAppUsers(appUsersEndPoint: String) {
    val passThroughRequester = PassThroughManager.get().passThruRequester
    val getAppUsersDataResponse = passThroughRequester.synchronousRequest(
        PassThruRequester.REQUEST_METHOD.GET,
        appUsersEndPoint,
        null,
        null,
        null,
        true
    )

    if (getAppUsersDataResponse != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + getAppUsersDataResponse.httpCode + " - Received AppUsers "
        )
        // The comparison is exact, so only GET's own success code reaches parsing; every other
        // status, 2xx included, is reported as an Error.
        if (getAppUsersDataResponse.httpCode == PassThruRequester.REQUEST_METHOD.GET.successHttpResponseCode) {
            val gson = GsonBuilder().create()
            // Malformed JSON throws out of fromJson and escapes this function uncaught, ending the
            // flow with an exception rather than an Error.
            val appUsersResponse = gson.fromJson(
                getAppUsersDataResponse.response,
                AppUsersObj::class.java
            )
            emit(CommonResult.Success(appUsersResponse))
        } else {
            val errorAppServerResponse = AppServerResponse()
            errorAppServerResponse.httpCode = getAppUsersDataResponse.httpCode
            errorAppServerResponse.rawBody = getAppUsersDataResponse.response
            emit(CommonResult.Error(errorAppServerResponse))
        }
    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch AppUsers data from server "
        )
        // The 500 here is set locally because no reply exists; the message text is the only marker
        // of this case.
        val errorAppServerResponse = AppServerResponse()
        errorAppServerResponse.httpCode = 500
        errorAppServerResponse.rawBody = "Error unable to fetch AppUsers data from server"
        emit(CommonResult.Error(errorAppServerResponse))
    }
}
