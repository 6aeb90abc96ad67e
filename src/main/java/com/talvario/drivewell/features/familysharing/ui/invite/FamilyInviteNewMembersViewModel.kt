/*
 * Backs the family invite screen by turning the first group in FamilySharingRepo.mGroupObj into
 * cold flows for the UI, and by accepting or rejecting a membership through
 * FetchFamilySharingUserUseCase. getInviteCode emits the stored invitation code. When an admin's
 * code has expired or has no uses left, it asks the service for a new one instead, guarded by the
 * FamilyUtils.INSTANCE.isInviteCodeAPICalled flag. The returned group replaces mGroupObj, so later
 * reads of the group see the new code. acceptInvitations and rejectInvitations emit "Success" or
 * error text, and on success they set the family card flag and sync.
 */
package com.talvario.drivewell.features.familysharing.ui.invite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class FamilyInviteNewMembersViewModel(
    private val fetchFSharingUseCase: FetchFamilySharingUserUseCase
) : ViewModel() {

    /**
     * Posts the group name, type FAMILY and make_invitation_code to the first group's self link,
     * and does nothing when that link is missing. It runs in its own viewModelScope coroutine, so
     * the getInviteCode flow that called it emits nothing on that path.
     */
    private fun getInviteCodeFromService() {
        viewModelScope.launch {
            val mGroups = FamilySharingRepo.mGroupObj.value
            val url = mGroups?.results?.firstOrNull()?.links?.self
            url?.let {
                // Only one request for a new invitation code is made
                if (!FamilyUtils.INSTANCE.isInviteCodeAPICalled) {
                    // The flag is set before the request is sent, so a second call made while the
                    // first is in flight sends nothing. Nothing here clears the flag, even when
                    // the request fails silently in the empty catch.
                    FamilyUtils.INSTANCE.isInviteCodeAPICalled = true
                    val params = HashMap<String, Any>()
                    // The self link was found on this same first group, but a missing group name
                    // still throws here.
                    params["group_name"] = mGroups?.results?.firstOrNull()?.groupName!!
                    params["group_type"] = "FAMILY"
                    params["make_invitation_code"] = true
                    val json = Gson().toJson(params).toString()
                    val deferredResponse = async {
                        fetchFSharingUseCase.getInviteCode(url, json).catch { }.collect { groups ->
                            groups?.let {
                                // Replacing the shared group value is how the new code reaches
                                // later readers of mGroupObj.
                                FamilySharingRepo.mGroupObj.value = it
                                getInviteCode()
                            }
                        }
                    }
                    deferredResponse.await()
                }
            }
        }
    }

    fun getFamilyGroup() = flow {
        val mGroups = FamilySharingRepo.mGroupObj.value
        emit(mGroups?.results?.firstOrNull())
    }.flowOn(Dispatchers.IO)

    /**
     * For an admin with a stored code, an expiry in the past or a usage count of 0 requests a
     * refresh and emits nothing. A future expiry with 3 uses left emits the code. A non-admin gets
     * the message text instead. With no code, a refresh is requested only when createUserId is set
     * and uniqueGroupName is null, and otherwise the flow completes empty.
     */
    fun getInviteCode() = flow {
        val mGroups = FamilySharingRepo.mGroupObj.value
        val code = mGroups?.results?.firstOrNull()?.invitationCode
        val createUserId = mGroups?.results?.firstOrNull()?.createUserId
        val uniqueGroupName = mGroups?.results?.firstOrNull()?.uniqueGroupName
        code?.let {
            val codeExpiryDate = mGroups?.results?.firstOrNull()?.invitationCodeExpirationDate
            val usageCount = mGroups?.results?.firstOrNull()?.invitationCodeUsageCountLeft
            if (FamilyUtils.INSTANCE.isFamilyAdmin(FamilySharingRepo.mMemberProfile.value)) {
                if (codeExpiryDate?.time!! < System.currentTimeMillis()) {
                    getInviteCodeFromService()
                } else if (usageCount!! < 1) {
                    getInviteCodeFromService()
                } else {
                    emit(code)
                }
            } else {
                emit("Only the admin of a group can create an invitation code")
            }
        } ?: run {
            if (createUserId != null && uniqueGroupName == null) {
                getInviteCodeFromService()
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends MEMBER status with both sharing permissions set to true. Non-success results emit
     * nothing.
     */
    fun acceptInvitations(profile: MemberProfile) = flow<String> {
        run {
            val objMembershipProfile = HashMap<String, Any>()
            objMembershipProfile["membership_status"] = MembershipStatus.MEMBER
            objMembershipProfile["allow_sharing_location_data"] = true
            objMembershipProfile["allow_sharing_trip_data"] = true
            val uri = profile.userGroups.links.self
            val json = Gson().toJson(objMembershipProfile).toString()
            fetchFSharingUseCase.updateShareProfile(uri, json)
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    CLog.e("FamilyInviteNewMembersViewModel -sharingProfile", e.message.toString())
                    // An exception from the update becomes the emitted text, so the collector gets
                    // a message rather than a failure.
                    emit(e.message.toString())
                }.collect { result ->
                    when (result) {
                        is CommonResult.Success -> {
                            FamilyUtils.INSTANCE.setShouldShowFamilyCard(true)
                            fetchFSharingUseCase.syncFamilySharing()
                            emit("Success")
                        }

                        else -> {
                        }
                    }

                }
        }
    }

    /**
     * Deletes the invitation's group link, and every outcome emits a string.
     */
    fun rejectInvitations(profile: MemberProfile) = flow<String> {
        run {
            val uri = profile.userGroups.links.self
            CLog.e("FamilyInviteNewMembersViewModel -reject Invitations urls", uri)
            fetchFSharingUseCase.deleteGroups(uri)
                .flowOn(Dispatchers.IO)
                .catch {
                    emit("ERROR ")
                }.collect { result ->
                    when (result) {
                        is CommonResult.Success -> {
                            FamilyUtils.INSTANCE.setShouldShowFamilyCard(true)
                            fetchFSharingUseCase.syncFamilySharing()
                            emit("Success")
                        }

                        is CommonResult.Error -> {
                            // Assumes rawRespose is an AppServerResponse, and any other type makes
                            // this cast throw.
                            val errorMsg = (result.rawRespose as AppServerResponse).rawBody

                            emit(errorMsg)
                        }

                        else -> {
                            emit("ERROR ")
                        }
                    }
                }
        }
    }
}
