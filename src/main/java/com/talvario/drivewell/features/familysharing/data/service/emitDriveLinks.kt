/*
 * Fetches the drive links resource with a synchronous GET through the shared pass-through
 * requester and emits one CommonResult into the calling flow. A success status is parsed with Gson
 * into DriveLinks. A non-success status is emitted as an Error carrying the server's code and raw
 * body. A null response becomes an Error with a synthetic 500.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitDriveLinks(links: String) {
    val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
    val METHOD = PassThruRequester.REQUEST_METHOD.GET
    val resp: PassThruRequester.SynchronousResponse? =
        passThruRequester.synchronousRequest(METHOD, links, null, null, null, true)
    if (resp != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + resp.httpCode + " - Received DriveLinks "
        )
        // Parsing has no try block here, so a Gson exception on a malformed body propagates to
        // whoever collects the flow instead of becoming an Error result.
        if (resp.httpCode == METHOD.successHttpResponseCode) {
            val DriveLinksObject: DriveLinks =
                GsonBuilder().create()
                    .fromJson(resp.response, DriveLinks::class.java) as DriveLinks
            emit(CommonResult.Success(DriveLinksObject))
        } else {
            val response = AppServerResponse()
            response.httpCode = resp.httpCode
            response.rawBody = resp.response
            emit(CommonResult.Error(response))
        }
    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch CurrentScore data from server "
        )
        val response = AppServerResponse()
        response.httpCode = 500
        response.rawBody = "Error unable to fetch CurrentScore data from server"
        emit(CommonResult.Error(response))
    }
}
