/*
 * Decides whether the user may create or join a family group, returning cold flows of
 * FamilyDecisionResult that run only when collected. Both paths first check the shared member
 * profile list in FamilySharingRepo, and a non-empty list yields ALREADY_JOINED. Creating posts a
 * JSON body to the groups endpoint, drives the loading state exposed through mState, and on
 * success replaces the repo's group and user-group objects before emitting CREATED.
 */
package com.talvario.drivewell.features.familysharing.ui.create

import androidx.lifecycle.ViewModel
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FamilyDecisionResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class FamilyDecisionViewModel(private val fetchFSharingUseCase: FetchFamilySharingUserUseCase) :
    ViewModel() {
    /**
     * Starts at Init and afterwards only switches between IsLoading(true) and IsLoading(false).
     */
    private val state = MutableStateFlow<FamilySharingUiState>(FamilySharingUiState.Init)
    val mState: StateFlow<FamilySharingUiState>
        get() = state
    private fun hideLoading() {
        state.value = FamilySharingUiState.IsLoading(false)
    }

    private fun setLoading() {
        state.value = FamilySharingUiState.IsLoading(true)
    }

    /**
     * The activity is used only to read the localized group name. If the request throws or returns
     * a non-success result, the flow completes without emitting anything.
     */
    fun createGroup(mActivity: DwApp): Flow<FamilyDecisionResult> {
        return flow {
            // A user who already has member profiles cannot create another group
            if (FamilySharingRepo.mMemberProfile.value.isNotEmpty()) {
                emit(FamilyDecisionResult.ALREADY_JOINED)
            } else {
                val groupNameMap = HashMap<String, String>()
                groupNameMap["group_name"] = mActivity.getString(R.string.family_addfamily_caps)
                groupNameMap["group_type"] = "FAMILY"
                // Gson turns the map into a flat JSON object with two string fields, group_name
                // and group_type.
                val jsonString = Gson().toJson(groupNameMap).toString()

                val listOfGroups = ArrayList<Groups.Group>()
                val mGroups1 = Groups()

                fetchFSharingUseCase.createGroups(
                    "/api/v1/groups/", jsonString
                ).flowOn(Dispatchers.IO).onStart {
                    setLoading()
                }.catch {
                    hideLoading()
                }.collect { result ->
                    hideLoading()
                    when (result) {
                        is CommonResult.Success -> {
                            listOfGroups.add(result.data)
                            // The new Groups holds only the created group, so count is fixed at 1
                            // to match the one-item results list.
                            mGroups1.count = 1
                            mGroups1.results = listOfGroups
                            // Reuse the links of the currently stored group object
                            FamilySharingRepo.mGroupObj.value?.links?.let { mGroups1.links = it }
                            FamilySharingRepo.mGroupObj.value = mGroups1
                            // Replaces any stored user groups with a freshly constructed
                            // UserGroups.
                            FamilySharingRepo.mUserGroupsObj.value = UserGroups()
                            FamilyUtils.INSTANCE.setShouldShowFamilyCard(true)
                            emit(FamilyDecisionResult.CREATED)
                        }

                        else -> Unit
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Makes no network call; SHOW_JOIN tells the caller to present the join screen.
     */
    fun joinGroup(): Flow<FamilyDecisionResult> {
        return flow {
            if (FamilySharingRepo.mMemberProfile.value.isNotEmpty()) {
                emit(FamilyDecisionResult.ALREADY_JOINED)
            } else {
                emit(FamilyDecisionResult.SHOW_JOIN)
            }
        }.flowOn(Dispatchers.IO)
    }
}
