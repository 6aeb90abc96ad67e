/*
 * Fetches family-sharing data (groups, user groups, member profiles, drives, drive links,
 * locations, streaks and scores) through FamliySharingSDKService and hands it to callers as flows.
 * Most public methods start their work as soon as they are called, in a new CoroutineScope on
 * Dispatchers.IO. That work completes a CompletableDeferred, and the returned flow emits once the
 * deferred is awaited; deleteGroups and createUserGroups instead run only when their flow is
 * collected. The internal single-request getters such as getDrive or getScore collect one service
 * flow, keep its first Success and wait at most timeoutMillSecs for it, returning null otherwise.
 * invoke() fills FamilySharingRepo's group, user-group and member-profile values in that order.
 * syncFamilySharing reads those group values to pick a group id, so it emits an error until one of
 * them holds a non-zero id.
 */
package com.talvario.drivewell.features.familysharing.domain

import android.util.Log
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import com.talvario.drivewell.features.familysharing.data.model.Score
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.util.DataCache
import com.talvario.drivewell.util.Utils
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlin.jvm.internal.Ref

class FetchFamilySharingUserUseCase(val familySharingService: FamliySharingSDKService) {

    /**
     * Dispatcher for every CoroutineScope created in this class and for the per-drive async tasks.
     */
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    fun getFamilySharingScoreHistory(
        profile: MemberProfile,
        queryParams: String
    ): Flow<CommonResult<MemberProfile, AppServerResponse>> {
        // The fetch begins when this method is called, not when the flow is collected; the
        // returned flow only reads the result from scoreHistory.
        val scoreHistory = CompletableDeferred<MemberProfile>()
        CoroutineScope(ioDispatcher).launch {
            fetchScoreHistory(this, profile, queryParams, scoreHistory)
        }
        return flow {
            this.emitMemberProfile(scoreHistory)
        }
    }

    fun getFamilySharingStreaks(profile: MemberProfile): Flow<CommonResult<MemberProfile, AppServerResponse>> {
        // Same pattern as the score-history method: the timed fetch starts immediately and the
        // flow emits from streaks.
        val streaks = CompletableDeferred<MemberProfile>()
        CoroutineScope(ioDispatcher).launch {
            fetchStreaksTimed(this@FetchFamilySharingUserUseCase, profile, streaks)
        }
        return flow {
            this.emitStreaks(streaks)
        }
    }

    fun getInviteCode(urls: String, dataParams: String): Flow<Groups?> {
        val groupData = CompletableDeferred<Groups?>()
        CoroutineScope(ioDispatcher).launch {
            // complete only accepts the first value, so with several emissions the first decides;
            // any Error result, including the one emitted from catch, completes groupData with
            // null.
            familySharingService.getInviteCode(urls, dataParams)
                .catch { exception ->
                    emit(
                        CommonResult.Error(AppServerResponse().apply {
                            // An exception from the service flow becomes an ordinary Error value,
                            // so collect still runs and completes groupData.
                            httpCode = 500
                            rawBody = exception.toString()
                        }))
                }.collect {
                    groupData.complete(if (it is CommonResult.Success) it.data else null)
                }
        }
        return flow {
            emit(groupData.await())
        }
    }

    /**
     * Cold flow: nothing is requested until it is collected, every service result is passed
     * through unchanged, and the timing is printed after the upstream finishes.
     */
    fun deleteGroups(urls: String): Flow<CommonResult<Groups.Group, AppServerResponse>> = flow {
        val startTime = System.currentTimeMillis()
        familySharingService.deleteAppGroups(urls)
            .catch {
                emit(
                    CommonResult.Error(AppServerResponse().apply {
                        httpCode = 500
                        rawBody = it.toString()
                    }))
            }.collect {
                emit(it)
            }
        val timeTaken = System.currentTimeMillis() - startTime
        println("executionTime deleteGroups: ${timeTaken}")
    }

    fun syncFamilySharing(): Flow<CommonResult<List<MemberProfile?>, AppServerResponse>> {
        val syncResult = CompletableDeferred<CommonResult<List<MemberProfile?>, AppServerResponse>>()
        val mGroupObj = FamilySharingRepo.mGroupObj.value?.results
        val mUserGroups = FamilySharingRepo.mUserGroupsObj.value?.results
        // groupId comes from the first group in mGroupObj; when that is missing or 0, the first
        // entry of mUserGroupsObj is used. For example, no groups and a first user group with
        // groupId 7 gives 7.
        var groupId: Int? = null
        if (!mGroupObj.isNullOrEmpty()) {
            groupId = mGroupObj.firstOrNull()?.id
        }
        if (groupId == null || groupId == 0) {
            if (!mUserGroups.isNullOrEmpty()) {
                mUserGroups.firstOrNull()?.let { groupId = it.groupId }
            }
        }
        // Null and 0 both count as no group; in that case no request is made and the flow emits an
        // Error with code 500.
        if (groupId != null && groupId != 0) {
            CoroutineScope(ioDispatcher).launch {
                val members = CompletableDeferred<List<MemberProfile?>>()
                // groupId is passed boxed in a Ref.ObjectRef, the type syncFamilySharingMembers
                // takes, and whatever list it completes is wrapped as Success.
                syncFamilySharingMembers(Ref.ObjectRef<Int?>().apply { element = groupId }, members)
                syncResult.complete(CommonResult.Success(members.await()))
            }
            return flow {
                emit(syncResult.await())
            }
        }
        val response = AppServerResponse().apply {
            httpCode = 500
            rawBody = "MemberList is empty"
        }
        return flow {
            emit(CommonResult.Error(response))
        }
    }

    fun getFamilySharingUserLoc(): Flow<CommonResult<List<MemberProfile>, AppServerResponse>> {
        // The location fetch starts at call time; the flow emits the profiles once userLocations
        // has been completed.
        val userLocations = CompletableDeferred<List<MemberProfile>>()
        CoroutineScope(ioDispatcher).launch {
            // Each member's last location is stored on its profile; the profiles are emitted.
            fetchUserLocationsTimed(this@FetchFamilySharingUserUseCase, userLocations)
        }
        return flow {
            emitFamilySharingUserLoc(userLocations)
        }
    }

    operator fun invoke(): Flow<CommonResult<List<MemberProfile?>, AppServerResponse>> {
        val memberProfile = CompletableDeferred<List<MemberProfile?>>()
        // The handler forwards any uncaught failure into memberProfile, so awaiting it throws that
        // cause rather than suspending with no result.
        CoroutineScope(ioDispatcher + CoroutineExceptionHandler { _, cause -> memberProfile.completeExceptionally(cause) }).launch {
            val startTime = System.currentTimeMillis()
            // async followed directly by await runs the group fetch to completion first. Only a
            // Success overwrites mGroupObj, so after a failed request the list below is whatever
            // value the repo held before.
            val getGroup = async {
                familySharingService.getAppGroups("/api/v1/groups/").collect {
                    if (it is CommonResult.Success) FamilySharingRepo.mGroupObj.value = it.data
                }
            }
            getGroup.await()

            val groups = FamilySharingRepo.mGroupObj.value?.results
            // With no groups the deferred gets an empty list and mMemberProfile is left untouched.
            if (groups.isNullOrEmpty()) {
                memberProfile.complete(emptyList<MemberProfile>())
            } else {
                // Groups are handled one after another. memberProfile.complete only takes effect
                // for the first group, while mUserGroupsObj and mMemberProfile end up holding the
                // last group's data.
                for (group in groups) {
                    val userGroupsUrl = "/api/v1/usergroups/?group_id=${group.id}"
                    val getUserGroups = async {
                        familySharingService.getUserGroups(userGroupsUrl).collect {
                            if (it is CommonResult.Success) FamilySharingRepo.mUserGroupsObj.value = it.data
                        }
                    }
                    getUserGroups.await()

                    // Reads the user groups just stored in the repo; if that fetch did not
                    // succeed, this is the repo's earlier value.
                    val profiles = fetchFSProfiles(FamilySharingRepo.mUserGroupsObj.value?.results)
                    val loginUserId = DataCache.get().currentProfile.value?.shortUserId
                    // Sorted by app user id, highest first, before the logged-in user is moved.
                    profiles.sortByDescending { it.appUsersObj.id }

                    // the logged-in user's profile is moved to the front of the list
                    var loginProfile: MemberProfile? = null
                    var loginIndex: Int? = null
                    // If several profiles match, the last match wins; with no match the sorted
                    // order stays. For example, ids [9, 5, 3] with login id 5: index 1 is removed
                    // and re-added at 0, giving [5, 9, 3].
                    profiles.forEachIndexed { index, profile ->
                        if (profile?.appUsersObj?.id == loginUserId) {
                            loginIndex = index
                            loginProfile = profile
                        }
                    }
                    // The removal must come before the insert at 0, since inserting first would
                    // shift the stored index by one.
                    loginIndex?.let { profiles.removeAt(it) }
                    loginProfile?.let { profiles.add(0, it) }

                    FamilySharingRepo.mMemberProfile.value = profiles
                    memberProfile.complete(profiles)
                }
            }

            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime invoke(): ${timeTaken}")
        }
        return flow {
            this.emitMemberProfile(memberProfile)
        }
    }

    /**
     * Cold, like deleteGroups: the request runs on collection, and each result, or an Error 500
     * built from a thrown exception, is re-emitted.
     */
    suspend fun createUserGroups(urls: String, data: String): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>> = flow {
        familySharingService.createUserGroups(urls, data)
            .catch {
                emit(
                    CommonResult.Error(AppServerResponse().apply {
                        httpCode = 500
                        rawBody = it.toString()
                    }))
            }.collect {
                emit(it)
            }
    }

    fun getFamilySharingMemberGroupDrive(profile: MemberProfile): Flow<CommonResult<MemberProfile, AppServerResponse>> {
        val memberProfile = CompletableDeferred<MemberProfile>()
        // Synchronized because the per-drive async tasks below run in parallel on the IO
        // dispatcher and add to it concurrently.
        val driveList = Collections.synchronizedList(ArrayList<DriveObj>())
        CoroutineScope(ioDispatcher).launch {

            getEarliestAllowedStartTime()
            val startTime = System.currentTimeMillis()

            val results = profile.driveLinks.results
            // One async task per drive link, each fetching that link's detail URL; awaitAll waits
            // for every task, and since they finish in varying order the list is sorted
            // afterwards.
            val allPageDriveFetchTasks = results
                .indices.map { index ->
                    val url: String = results[index].links.detail
                    async(ioDispatcher) {
                        // A drive whose fetch fails or times out is skipped, so the profile is
                        // still completed with the other drives.
                        runCatching { getDrive(url) }.getOrNull()?.let { driveList.add(it) }
                    }
                }

            allPageDriveFetchTasks.awaitAll()

            // Newest drive first by start time. The passed-in profile is updated in place and is
            // also the value emitted; with no drive links, driveObj becomes an empty list.
            driveList.sortByDescending {
                it.getStartTime()
            }
            profile.driveObj = driveList
            memberProfile.complete(profile)

            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime getFamilySharingMemberGroupDrive: ${timeTaken}")
        }

        return flow {
            this.emitMemberProfile(memberProfile)
        }
    }

    fun getFamilySharingMemberGroupDriveLinks(profile: MemberProfile): Flow<CommonResult<MemberProfile, AppServerResponse>> {
        val memberProfile = CompletableDeferred<MemberProfile>()
        // Only the single launched coroutine touches this list and links, so they are plain,
        // unsynchronized values.
        val driveLinkList = ArrayList<DriveLinks.DriveLink>()
        var links: DriveLinks.Links? = null
        CoroutineScope(ioDispatcher).launch {
            // follows the "next" links until every page of drive links is collected
            val firstPage = runCatching { getDriveLink(getDriveLinkUrls(profile)) }.getOrNull()
            var page = firstPage
            while (page != null) {
                driveLinkList.addAll(page.results)
                links = page.links
                val next = page.next
                // A null or empty next marks the last page.
                page = if (next.isNullOrEmpty()) null else runCatching { getDriveLink(next) }.getOrNull()
            }
            // The first page object is reused as the merged result: its results become every
            // page's entries and its links those of the last page read. For example, 20 entries
            // with a next URL followed by 10 with none gives 30. If the first page fails, the
            // profile keeps its old driveLinks but is still emitted.
            firstPage?.let {
                it.results = driveLinkList
                it.links = links ?: it.links
                profile.driveLinks = it
            }
            memberProfile.complete(profile)
        }
        return flow {
            this.emitMemberProfile(memberProfile)
        }
    }

    /**
     * Runs fetchProfiles in a separate scope whose handler passes any failure to the deferred, so
     * await rethrows it here. Null groups are treated as an empty list, and the caller gets a
     * fresh ArrayList it may reorder.
     */
    internal suspend fun fetchFSProfiles(groups: List<UserGroups.UserGroup>?): ArrayList<MemberProfile> {
        val returnValue = ArrayList<MemberProfile>()

        val completableDeferred: CompletableDeferred<ArrayList<MemberProfile>> =
            CompletableDeferred<ArrayList<MemberProfile>>() // Not completed

        CoroutineScope(ioDispatcher + CoroutineExceptionHandler { _, cause -> completableDeferred.completeExceptionally(cause) }).launch {
            returnValue.addAll(fetchProfiles(groups.orEmpty()))
            completableDeferred.complete(returnValue)
        }
        return completableDeferred.await()
    }

    private suspend fun fetchProfiles(groups: List<UserGroups.UserGroup>): ArrayList<MemberProfile> {
        val returnValue = ArrayList<MemberProfile>()
        // coroutineScope returns only after every coroutine started inside it has finished, so
        // returnValue is filled when it is returned.
        coroutineScope {
            // map then awaitAll preserves group order, so each profile lines up with its group.
            // Each member's app user, profile fields and current score are fetched.
            fetchProfiles(this, groups, returnValue)
        }
        return returnValue
    }

    internal suspend fun getAppUsers(userId: String): AppUsersObj? {
        val completableDeferred: CompletableDeferred<AppUsersObj> =
            CompletableDeferred<AppUsersObj>() // Not completed
        // catch logs and swallows errors, so a failed call yields null instead of throwing; only
        // the first Success completes the deferred.
        familySharingService.getAppUsers(userId).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mUser ->
            if (mUser is CommonResult.Success) completableDeferred.complete(mUser.data)
        }

        // The flow is collected to completion before this wait starts, so the timeout only bounds
        // the await. If the flow errored or emitted nothing, the deferred never completes and this
        // returns null after 4000 ms.
        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    suspend fun updateShareProfile(urls: String, data: String): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>> {
        val completableDeferred: CompletableDeferred<CommonResult<UserGroups.UserGroup, AppServerResponse>> =
            CompletableDeferred<CommonResult<UserGroups.UserGroup, AppServerResponse>>() // Not completed
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()

            // Starts at call time. An exception becomes an Error with code 500, and complete keeps
            // the first result, Success or Error, which the flow then emits.
            familySharingService.updateSharingProfile(urls, data)
                .catch {
                    emit(
                        CommonResult.Error(AppServerResponse().apply {
                            httpCode = 500
                            rawBody = it.toString()
                        }))
                }.collect {
                    completableDeferred.complete(it)
                }
            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime updateShareProfile: ${timeTaken}")
        }

        return flow {
            emit(completableDeferred.await())
        }
    }

    /**
     * Same contract as getAppUsers; a null here makes getFamilySharingMemberGroupDrive skip that
     * drive.
     */
    internal suspend fun getDrive(mDrive: String): DriveObj? {

        val completableDeferred: CompletableDeferred<DriveObj> =
            CompletableDeferred<DriveObj>() // Not completed


        familySharingService.getDrive(mDrive).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mGroup ->
            if (mGroup is CommonResult.Success) completableDeferred.complete(mGroup.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * Returns the profile fields from the first Success, or null after the timeout when none
     * arrives.
     */
    internal suspend fun getProfileField(mUserId: String): ProfileFields? {

        val completableDeferred: CompletableDeferred<ProfileFields> = CompletableDeferred<ProfileFields>() // Not completed

        familySharingService.getProfileFields(mUserId).catch {
            Log.e("TAG ProfileFields", "ProfileFields: ${it.message}")
        }.collect { mFields ->
            if (mFields is CommonResult.Success) completableDeferred.complete(mFields.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * Same as updateShareProfile but for group creation; the request starts when the method is
     * called, not on collection.
     */
    suspend fun createGroups(urls: String, data: String): Flow<CommonResult<Groups.Group, AppServerResponse>> {

        val completableDeferred: CompletableDeferred<CommonResult<Groups.Group, AppServerResponse>> =
            CompletableDeferred<CommonResult<Groups.Group, AppServerResponse>>() // Not completed
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()

            familySharingService.createGroups(urls, data)
                .catch {
                    emit(
                        CommonResult.Error(AppServerResponse().apply {
                            httpCode = 500
                            rawBody = it.toString()
                        }))
                }.collect {
                    completableDeferred.complete(it)
                }
            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime createGroups: ${timeTaken}")
        }

        return flow {
            emit(completableDeferred.await())
        }
    }

    /**
     * Fetches one last location from a path of the kind getLocationUrls builds; returns null after
     * a failed call or the timeout.
     */
    internal suspend fun getUsersLocation(userUrl: String): LastLocation? {

        val completableDeferred: CompletableDeferred<LastLocation> = CompletableDeferred<LastLocation>() // Not completed


        familySharingService.getLocation(userUrl).catch {
            Log.e("TAG getLocation", "getLocation: ${it}")
        }.collect { mLoc ->
            if (mLoc is CommonResult.Success) completableDeferred.complete(mLoc.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * Returns the first successful streaks result for streaksUrl, or null when the call fails or
     * gives no Success.
     */
    internal suspend fun getStreaks(streaksUrl: String): FSStreaks? {

        val completableDeferred: CompletableDeferred<FSStreaks> =
            CompletableDeferred<FSStreaks>() // Not completed


        familySharingService.getStreaks(streaksUrl).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mStreak ->
            if (mStreak is CommonResult.Success) completableDeferred.complete(mStreak.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * Returns the first successful current score, or null once the timeout passes without one.
     */
    internal suspend fun getScore(scoreUrl: String): Score? {

        val completableDeferred: CompletableDeferred<Score> = CompletableDeferred<Score>() // Not completed


        familySharingService.getCurrentScore(scoreUrl).catch {
            Log.e("TAG Score", "getAppUsers: ${it.message}")
        }.collect { mSco ->
            if (mSco is CommonResult.Success) completableDeferred.complete(mSco.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * Returns the first successful score-history response, or null on failure or timeout.
     */
    internal suspend fun getScoreHistory(scoreHistoryUrl: String): ScoreHistoryResponse? {

        val completableDeferred: CompletableDeferred<ScoreHistoryResponse> = CompletableDeferred<ScoreHistoryResponse>() // Not completed


        familySharingService.getScoreHistory(scoreHistoryUrl).catch {
            Log.e("TAG ScoreHistory", "getAppUsers: ${it.message}")
        }.collect { mSco ->
            if (mSco is CommonResult.Success) completableDeferred.complete(mSco.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    /**
     * A null here ends the paging loop in getFamilySharingMemberGroupDriveLinks.
     */
    internal suspend fun getDriveLink(drivelinkUrl: String): DriveLinks? {

        val completableDeferred: CompletableDeferred<DriveLinks> = CompletableDeferred<DriveLinks>() // Not completed


        familySharingService.getDriveLinks(drivelinkUrl).catch {
            Log.e("TAG DriveLinks", "DriveLinks: ${it.message}")
        }.collect { mDrive ->
            if (mDrive is CommonResult.Success) completableDeferred.complete(mDrive.data)
        }

        return withTimeoutOrNull(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    companion object {
        /**
         * Limit, in milliseconds, on each getter's wait for its deferred; it starts only after the
         * service flow has been fully collected.
         */
        private const val timeoutMillSecs: Long = 4000 // 4 seconds
    }

    /**
     * Builds the drive-list query for one member: that user's id, ordering=-drive_start (newest
     * first), hide=false, and trips starting from the date Utils.getStartDate gives for the
     * configured number of days. For example, id 42 gives
     * /api/v1/drives/?user_id=42&ordering=-drive_start&hide=false&trip_start_lb= followed by that
     * date.
     */
    internal fun getDriveLinkUrls(it: MemberProfile?): String {
        val numDaysToKeepDrives = SharedPreferencesConfigProvider.getNumDaysToKeepDrives()
        val startDate = Utils.getStartDate(numDaysToKeepDrives)
        val startWithEndDate = "${it?.appUsersObj?.id}&ordering=-drive_start&hide=false&trip_start_lb=${startDate}"
        return "/api/v1/drives/?user_id=$startWithEndDate"
    }

    /**
     * Prefers the location link the server gave the app user. When that link is missing or empty,
     * a path is built from the id instead; for example, id 42 gives /api/v1/appusers/42/location.
     */
    internal fun getLocationUrls(it: MemberProfile?): String {
        val getLocationUrl = it?.appUsersObj?.links?.location ?: ""
        if (getLocationUrl.isEmpty()) {
            return "/api/v1/appusers/${it?.appUsersObj?.id}/location"
        }
        return getLocationUrl
    }


    /**
     * Goes back 24 hours per configured day from now and returns that moment; for example, 30 days
     * subtracts 720 hours.
     */
    private fun getEarliestAllowedStartTime(): Date{
        val earliestAllowedCal: Calendar = Calendar.getInstance()
        earliestAllowedCal.add(Calendar.HOUR_OF_DAY, -24 * SharedPreferencesConfigProvider.getNumDaysToKeepDrives())
        return earliestAllowedCal.time
    }
}
