/*
 * Sends a synchronous PUT with dataParams as the body through the shared pass-through requester
 * and emits one CommonResult into the calling flow. A success status is parsed with Gson into
 * Groups. Any other status becomes an Error holding the server's code and raw body. A null
 * response becomes an Error with a synthetic 500.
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

suspend fun FlowCollector<Any?>.emitInviteCode(links: String, dataParams: String) {
    val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
    // The success check below uses PUT's successHttpResponseCode rather than a fixed number, so
    // the expected status follows the verb.
    val METHOD = PassThruRequester.REQUEST_METHOD.PUT
    val resp: PassThruRequester.SynchronousResponse? = passThruRequester
        .synchronousRequest(METHOD, links, null, null, dataParams, true)
    if (resp != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + resp.httpCode + " - get InviteCode "
        )
        // No try block wraps this parsing, so a Gson exception on a malformed body propagates to
        // the collector rather than being emitted as an Error.
        if (resp.httpCode == METHOD.successHttpResponseCode) {
            val GroupsObject: Groups =
                GsonBuilder().create()
                    .fromJson(resp.response, Groups::class.java) as Groups
            emit(CommonResult.Success(GroupsObject))
        } else {
            val response = AppServerResponse()
            response.httpCode = resp.httpCode
            response.rawBody = resp.response
            emit(CommonResult.Error(response))
        }
    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch Updated UserGroup data from server " + ""
        )
        val response = AppServerResponse()
        response.httpCode = 500
        response.rawBody = "Error unable to Updated UserGroup data from server" + ""
        emit(CommonResult.Error(response))
    }
}
