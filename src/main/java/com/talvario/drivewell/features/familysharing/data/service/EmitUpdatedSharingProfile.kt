/*
 * Sends a PUT with dataParams to the given link and emits one CommonResult for the updated group.
 * The body is parsed as a single UserGroups.UserGroup, unlike EmitUserGroups, which parses the
 * whole UserGroups. A non-matching status becomes Error with the server's code and body, and a
 * null result becomes Error with code 500.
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

suspend fun FlowCollector<CommonResult<*, *>>.emitUpdatedSharingProfile(
    links: String,
    dataParams: String
) {
    val result =
        PassThroughManager.get().getPassThruRequester().synchronousRequest(
            PassThruRequester.REQUEST_METHOD.PUT,
            links,
            null,
            null,
            dataParams,
            true
        )

    if (result != null) {
        CLog.i("FamilySharingSDKServiceHandler", "response :" + result.httpCode + " - Updated UserGroup ")

        // The check uses PUT's own success code, so a status that counts as success for GET is
        // still an Error here if the two codes differ.
        if (result.httpCode == PassThruRequester.REQUEST_METHOD.PUT.successHttpResponseCode) {
            val responses = Gson().fromJson(result.response, UserGroups.UserGroup::class.java)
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
            "Error unable to fetch Updated UserGroup data from server "
        )
        // Callers see the same code 500 as for a real server failure and can tell the two cases
        // apart only by rawBody.
        val response = AppServerResponse()
        response.httpCode = HttpURLConnection.HTTP_INTERNAL_ERROR
        response.rawBody = "Error unable to Updated UserGroup data from server"
        emit(CommonResult.Error(response))

    }
}
