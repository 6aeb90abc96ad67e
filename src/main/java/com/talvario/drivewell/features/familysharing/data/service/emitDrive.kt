/*
 * Fetches one drive record with a synchronous GET through the shared pass-through requester and
 * emits a CommonResult into the calling flow. A null response becomes an Error with a synthetic
 * 500. A non-success status is wrapped with the server's code and body. A success body is parsed
 * with Gson into DriveObj.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.emitDrive(links: String) {
    val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
    // The success check below compares against this verb's own successHttpResponseCode, so
    // changing the method also changes which status counts as success.
    val METHOD = PassThruRequester.REQUEST_METHOD.GET
    val resp: PassThruRequester.SynchronousResponse? =
        passThruRequester.synchronousRequest(METHOD, links, null, null, null, true)
    if (resp == null) {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch CurrentScore data from server "
        )
        val response = AppServerResponse()
        response.httpCode = 500
        response.rawBody = "Error unable to fetch CurrentScore data from server"
        emit(CommonResult.Error(response))
    } else {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + resp.httpCode + " - Received Drive "
        )
        if (resp.httpCode != METHOD.successHttpResponseCode) {
            val response = AppServerResponse()
            response.httpCode = resp.httpCode
            response.rawBody = resp.response
            emit(CommonResult.Error(response))
        } else {
            try {
                val DriveObject: DriveObj = GsonBuilder().create().fromJson(
                    resp.response,
                    DriveObj::class.java
                ) as DriveObj
                emit(CommonResult.Success(DriveObject))
            } catch (e: Exception) {
                CLog.e(
                    "FamilySharingSDKServiceHandler",
                    "response Error in parsing getDrive:" + e.message
                )
            }
        }
    }
}
