/*
 * Joins the current user to a family group by invitation code and reports the outcome as a single
 * FamilyDecisionResult through a cold Flow. joinGroup first checks the shared member profile in
 * FamilySharingRepo. If there is none, it posts a JSON body built from the user id and code
 * through the use case. On success it stores a one-item UserGroups and an empty Groups in the repo
 * and enables the family card. On failure it keeps the server's raw body in errorResponse, for the
 * caller to read after the flow emits ERROR.
 */
package com.talvario.drivewell.features.familysharing.ui.join

import androidx.lifecycle.ViewModel
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FamilyDecisionResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class FamilyJoinViewModel(
    private val fetchFSharingUseCase: FetchFamilySharingUserUseCase,
) : ViewModel() {

    /**
     * Set only in the error branch and never cleared, so after a later success it still holds the
     * previous failure's body.
     */
    var errorResponse: String? = null

    /** To call user group API to join a family */
    fun joinGroup(code: String): Flow<FamilyDecisionResult> = flow {
        val mFamilyMemberProfile = FamilySharingRepo.mMemberProfile.value
        // Any existing member profile means the user already belongs to a family, so no request is
        // sent.
        if (mFamilyMemberProfile.isNotEmpty()) {
            emit(FamilyDecisionResult.ALREADY_JOINED)
        } else {
            val bodyTemp: MutableMap<String, Any> = HashMap()
            val groupList: MutableList<UserGroups.UserGroup> = mutableListOf()
            val userGroups = UserGroups()
            val userId = DataCache.get().currentProfile.value?.shortUserId
            // Without a short user id the request body cannot be built, so the flow emits
            // SHOW_JOIN and return@flow ends it.
            if (userId == null) {
                CLog.e("FamilyJoinViewModel", "Unable to find user id from group")
                emit(FamilyDecisionResult.SHOW_JOIN)
                return@flow
            }

            bodyTemp["user_id"] = userId
            bodyTemp["invitation_code"] = code
            val body = Gson().toJson(bodyTemp)

            fetchFSharingUseCase.createUserGroups("/api/v1/usergroups/", body)
                .flowOn(Dispatchers.IO)
                .onStart {
                }.collect { result ->
                    when (result) {
                        is CommonResult.Success -> {
                            // Wraps the one joined group in a UserGroups whose count of 1 matches
                            // its single result and whose self link is copied from that group.
                            groupList.add(result.data)
                            userGroups.count = 1
                            userGroups.results = groupList
                            userGroups.links.self = groupList.first().links.self
                            FamilySharingRepo.mUserGroupsObj.value = userGroups
                            FamilySharingRepo.mGroupObj.value = Groups()
                            FamilyUtils.INSTANCE.setShouldShowFamilyCard(true)
                            emit(FamilyDecisionResult.JOINED)
                        }

                        is CommonResult.Error -> {
                            CLog.e(
                                "FamilyJoinViewModel",
                                " Unable to Join Group ${(result.rawRespose as AppServerResponse).rawBody}"
                            )
                            errorResponse = (result.rawRespose as AppServerResponse).rawBody
                            // DUPLICATE_INVITATION also calls the use case's invoke before ERROR
                            // is emitted; every other error body only emits ERROR.
                            if (errorResponse == "DUPLICATE_INVITATION") fetchFSharingUseCase.invoke()
                            emit(FamilyDecisionResult.ERROR)
                        }
                        else -> {}
                    }
                }
        }
    }.flowOn(Dispatchers.IO)
}
