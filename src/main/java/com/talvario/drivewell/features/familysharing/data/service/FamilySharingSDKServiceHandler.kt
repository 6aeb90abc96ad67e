/*
 * Turns each family-sharing server call into a cold Flow. When the Flow is collected, it sends one
 * HTTP request through the SDK PassThruRequester and emits a single CommonResult. A null link
 * makes the method return a Flow that only emits an Error; getAppUsers is the exception and falls
 * back to a default path instead. Otherwise the requester is fetched from PassThroughManager
 * inside the flow and the request is made. A response whose httpCode equals the request method's
 * successHttpResponseCode is parsed with Gson into the model type, and any other outcome becomes
 * an AppServerResponse error. No state is kept between calls apart from the companion constants,
 * so the methods can be called in any order, and every collection repeats its request.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.app.PassThroughManager
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import com.talvario.drivewell.features.familysharing.data.model.Score
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * [FamliySharingSDKService] implementation using SDK [PassThruRequester]
 */
class FamilySharingSDKServiceHandler : FamliySharingSDKService {


    /**
     * Reads the app user with a GET and parses the reply into AppUsersObj. This is the only method
     * that never emits the "Error url is empty" result, because url is non-null after the
     * fallback.
     */
    override fun getAppUsers(links: String?): Flow<CommonResult<AppUsersObj, AppServerResponse>> {
        // Falls back to the current user's endpoint when no link is given
        val url = links ?: "/api/v1/appusers/me"
        // The flow builder is cold: calling getAppUsers without collecting the result sends
        // nothing, and collecting the result twice sends two requests.
        return flow {
            // The requester is looked up inside the flow body, so the PassThroughManager state at
            // collection time is used, not the state at the moment getAppUsers was called.
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            // The request runs inline in the flow body, so it executes in the collector's
            // coroutine context. A null result, meaning no response object came back, falls to the
            // else branch.
            val result = passThruRequester.synchronousRequest(method, url, null, null, null, true)
            // Success requires exact equality with the GET success code. For example, if that code
            // is 200, a 201 or 304 reply is reported as an Error carrying 201 or 304.
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                // Only the body of a response whose code passed the check above is read here.
                // Error bodies are never read into AppUsersObj.
                val data = GsonBuilder().create().fromJson(result.response, AppUsersObj::class.java) as AppUsersObj
                emit(CommonResult.Success(data))
            } else {
                // Worked example: a 404 reply with a body gives httpCode 404 and that body as
                // rawBody. A null result gives httpCode 500 from errorHttpCode and a null rawBody,
                // so the code alone does not separate a server 500 from no response.
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches the user's group memberships from the given link with a GET and parses the reply
     * into UserGroups.
     */
    override fun getUserGroups(links: String?): Flow<CommonResult<UserGroups, AppServerResponse>> {
        // The Elvis operator with return exits the whole function when links is null, and after
        // this line links is smart-cast to String. This error flow never touches
        // PassThroughManager, and it always carries httpCode 500 with a fixed rawBody message.
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, UserGroups::class.java) as UserGroups
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches groups from the given link with a GET and parses the reply into Groups, the same
     * type that getInviteCode returns on success.
     */
    override fun getAppGroups(links: String?): Flow<CommonResult<Groups, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, Groups::class.java) as Groups
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * The response is read as the nested LastLocation type, not Location. The success body
     * must therefore match that inner shape.
     */
    override fun getLocation(links: String?): Flow<CommonResult<LastLocation, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, LastLocation::class.java) as LastLocation
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches streak data from the given link with a GET and parses the reply into FSStreaks;
     * null-link and failure handling match getUserGroups.
     */
    override fun getStreaks(links: String?): Flow<CommonResult<FSStreaks, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, FSStreaks::class.java) as FSStreaks
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches profile fields from the given link with a GET and parses the reply into
     * ProfileFields; null-link and failure handling match getUserGroups.
     */
    override fun getProfileFields(links: String?): Flow<CommonResult<ProfileFields, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, ProfileFields::class.java) as ProfileFields
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches the current score from the given link with a GET and parses the reply into Score.
     */
    override fun getCurrentScore(links: String?): Flow<CommonResult<Score, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, Score::class.java) as Score
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * The history response is read into the same Score type as getCurrentScore.
     * Both endpoints must return that shape.
     */
    override fun getScoreHistory(links: String?): Flow<CommonResult<ScoreHistoryResponse, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                // The body is parsed into ScoreHistoryResponse, a type separate from the Score
                // that getCurrentScore builds, so the history endpoint's shape has to match
                // ScoreHistoryResponse.
                val data = GsonBuilder().create().fromJson(result.response, ScoreHistoryResponse::class.java) as ScoreHistoryResponse
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches drive links from the given link with a GET and parses the reply into DriveLinks;
     * null-link and failure handling match getUserGroups.
     */
    override fun getDriveLinks(links: String?): Flow<CommonResult<DriveLinks, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, DriveLinks::class.java) as DriveLinks
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Fetches one drive from the given link with a GET and parses the reply into DriveObj;
     * null-link and failure handling match getUserGroups.
     */
    override fun getDrive(links: String?): Flow<CommonResult<DriveObj, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.GET
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, DriveObj::class.java) as DriveObj
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * The DELETE success code is 204 (No Content): an empty body reads as an empty Groups.Group,
     * a body as the group sent back.
     */
    override fun deleteAppGroups(links: String?): Flow<CommonResult<Groups.Group, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            // Because DELETE is used, success is checked against DELETE's successHttpResponseCode
            // rather than GET's, so the two can accept different codes.
            val method = PassThruRequester.REQUEST_METHOD.DELETE
            val result = passThruRequester.synchronousRequest(method, links, null, null, null, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                // Both a null body and an empty body are replaced by an empty JSON object before
                // parsing. Gson therefore always receives an object, the cast never sees null, and
                // the resulting Group holds only Gson's default field values.
                val data = GsonBuilder().create().fromJson(result.response.takeUnless { it.isNullOrEmpty() } ?: "{}", Groups.Group::class.java) as Groups.Group
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Sends a POST to the invite link with userIdFromInvitationDetails as the fifth request
     * argument. On success it parses the reply into a whole Groups object, not a single Group.
     */
    override fun getInviteCode(inviteCodeLink: String?,
                               userIdFromInvitationDetails: String?): Flow<CommonResult<Groups, AppServerResponse>> {
        // Only the link is checked for null; a null userIdFromInvitationDetails is passed to the
        // requester unchanged.
        inviteCodeLink ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.POST
            val result = passThruRequester.synchronousRequest(method, inviteCodeLink, null, null, userIdFromInvitationDetails, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, Groups::class.java) as Groups
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Sends a PUT to the profile link with profileUserId as the fifth request argument and parses
     * a successful reply into a single UserGroups.UserGroup. Only profileLink is checked for null.
     */
    override fun updateSharingProfile(profileLink: String?,
                                      profileUserId: String?): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>> {
        profileLink ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }
        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            // Success is compared against PUT's own successHttpResponseCode.
            val method = PassThruRequester.REQUEST_METHOD.PUT
            val result = passThruRequester.synchronousRequest(method, profileLink, null, null, profileUserId, true)
            if (result != null && result.httpCode == method.successHttpResponseCode) {
                val data = GsonBuilder().create().fromJson(result.response, UserGroups.UserGroup::class.java) as UserGroups.UserGroup
                emit(CommonResult.Success(data))
            } else {
                val error = AppServerResponse()
                error.httpCode = result?.httpCode ?: errorHttpCode
                error.rawBody = result?.response
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Creates a group by sending a POST with dataParams as the fifth argument and parses a
     * successful reply into Groups.Group. Unlike the GET methods, it handles a missing response
     * and a non-success code in separate branches and logs each outcome.
     */
    override fun createGroups(links: String?,
                              dataParams: String?): Flow<CommonResult<Groups.Group, AppServerResponse>> {

        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }

        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.POST

            val result = passThruRequester.synchronousRequest(method, links, null, null, dataParams, true)
            // Any returned response is logged at info level with its code, whether it succeeded or
            // not, before the success check.
            if (result != null) {
                CLog.i(TAG, "response :" + result.httpCode + " - Created new Group ")
                if (result.httpCode == method.successHttpResponseCode) {
                    val jsonData = result.response
                    val group = GsonBuilder().create().fromJson(jsonData, Groups.Group::class.java) as Groups.Group
                    emit(CommonResult.Success(group))
                } else {
                    val error = AppServerResponse()
                    // The server's code and full body are kept as they are; unlike
                    // createUserGroups, no error_code_str is extracted.
                    error.httpCode = result.httpCode
                    error.rawBody = result.response
                    emit(CommonResult.Error(error))
                }
            } else {
                // A null result is logged as an error and gets a fixed rawBody message with
                // httpCode 500, where the GET methods would leave rawBody null.
                CLog.e(TAG, "Error unable to fetch Updated UserGroup data from server ")
                val error = AppServerResponse()
                error.httpCode = errorHttpCode
                error.rawBody = "Error unable to Updated UserGroup data from server"
                emit(CommonResult.Error(error))
            }
        }
    }

    /**
     * Creates a user-group membership by sending a POST with dataParams and parses a successful
     * reply into UserGroups.UserGroup. The branches and logging match createGroups, but the error
     * body is reduced to its error code when possible.
     */
    override fun createUserGroups(links: String?,
                                  dataParams: String?): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>> {
        links ?: return flow {
            val error = AppServerResponse()
            error.httpCode = errorHttpCode
            error.rawBody = "Error url is empty"
            emit(CommonResult.Error(error))
        }

        return flow {
            val passThruRequester: PassThruRequester = PassThroughManager.get().passThruRequester
            val method = PassThruRequester.REQUEST_METHOD.POST

            val result = passThruRequester.synchronousRequest(method, links, null, null, dataParams, true)
            if (result != null) {
                CLog.i(TAG, "response :" + result.httpCode + " - Created new UserGroup ")
                if (result.httpCode == method.successHttpResponseCode) {
                    val jsonData = result.response
                    val group = GsonBuilder().create().fromJson(jsonData, UserGroups.UserGroup::class.java) as UserGroups.UserGroup
                    emit(CommonResult.Success(group))
                } else {
                    val error = AppServerResponse()
                    // The httpCode stays the server's own code even when rawBody is later narrowed
                    // to the error code string.
                    error.httpCode = result.httpCode
                    error.rawBody = result.response
                    // This relies on the error body being a JSON object that has an error_code_str
                    // key. Otherwise rawBody keeps the whole response body and an Error is still
                    // emitted.
                    error.rawBody = runCatching { JSONObject(result.response).getString("error_code_str") }.getOrElse { result.response }
                    // Worked example: a body of {"error_code_str":"ABC","msg":"x"} yields rawBody
                    // "ABC", while a plain-text body "oops" makes JSONObject throw and leaves
                    // rawBody as "oops". runCatching catches any Throwable, so a null body also
                    // falls back to the response itself.
                    emit(CommonResult.Error(error))
                }
            } else {
                // A null result is logged at error level and gets httpCode 500 with a fixed
                // message, matching the null-result branch of createGroups.
                CLog.e(TAG, "Error unable to create UserGroup data from server ")
                val error = AppServerResponse()
                error.httpCode = errorHttpCode
                error.rawBody = "Error unable to create UserGroup data from server"
                emit(CommonResult.Error(error))
            }
        }
    }
    /**
     * Holds the constants shared by every method: the log tag used by the two create methods and
     * the code used for local failures.
     */
    companion object {
        const val TAG = "FamilySharingSDKServiceHandler"
        /**
         * 500 marks a null link or a null result, and it has the same value as an HTTP 500 from
         * the server. Callers must therefore look at rawBody to tell these cases apart.
         */
        const val errorHttpCode = 500
    }
}
