/*
 * Sends a DELETE to the given link through the shared pass-through requester and emits exactly one
 * CommonResult into the calling flow. A reply whose code equals the DELETE method's success code
 * sets the family-card flag and emits Success("DELETED"). Any other reply becomes an Error
 * carrying that status and, when parseable, the server's error_code_str. A null reply emits an
 * Error with code 500 and a fixed message.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal suspend fun FlowCollector<CommonResult<*, *>>.deleteAppGroups(links: String) {
    val passThroughRequester = PassThroughManager.get().passThruRequester

    val deleteUrlResponse = passThroughRequester.synchronousRequest(
        PassThruRequester.REQUEST_METHOD.DELETE,
        links,
        null,
        null,
        null,
        true
    )

    if (deleteUrlResponse != null) {
        CLog.i(
            "FamilySharingSDKServiceHandler",
            "response :" + deleteUrlResponse.httpCode + " - delete GroupObject "
        )
        // Only an exact match with DELETE's own success code counts; any other status, even
        // another 2xx, takes the error branch.
        if (deleteUrlResponse.httpCode == PassThruRequester.REQUEST_METHOD.DELETE.successHttpResponseCode) {
            // The flag is set before emitting, so a collector reacting to Success already sees it
            // updated.
            FamilyUtils.INSTANCE.setShouldShowFamilyCard(true)
            emit(CommonResult.Success("DELETED"))
        } else {
            val errorAppServerResponse = AppServerResponse()
            errorAppServerResponse.httpCode = deleteUrlResponse.httpCode
            errorAppServerResponse.rawBody = deleteUrlResponse.response
            // Overwrites the raw body set above with the parsed error_code_str; a body that is not
            // JSON or lacks that key keeps the raw body.
            errorAppServerResponse.rawBody =
                runCatching { JSONObject(deleteUrlResponse.response).getString("error_code_str") }
                    .getOrElse { deleteUrlResponse.response }
            emit(CommonResult.Error(errorAppServerResponse))
        }
    } else {
        CLog.e(
            "FamilySharingSDKServiceHandler",
            "Error unable to fetch GroupObject data from server "
        )
        // A null reply carries no status, so the error is built with httpCode 500 and fixed text;
        // only the rawBody text tells it apart from a real server 500.
        val errorAppServerResponse = AppServerResponse()
        errorAppServerResponse.httpCode = 500
        errorAppServerResponse.rawBody = "Error unable to fetch GroupObject data from server"
        emit(CommonResult.Error(errorAppServerResponse))
    }
}
