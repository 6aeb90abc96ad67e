package com.talvario.drivewell.features.familysharing.domain

import android.util.Log
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

class FetchFamilySharingUserUseCase(private val familySharingService: FamliySharingSDKService) {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    fun getFamilySharingScoreHistory(
        profile: MemberProfile,
        queryParams: String
    ): Flow<Any?> {
        val scoreHistory = CompletableDeferred<Any?>()
        CoroutineScope(ioDispatcher).launch {
            val testUrl =
                "${profile.getAppUserLinks().score_history.split("/&").first()}&${queryParams}"
            scoreHistory.complete(getScoreHistory(testUrl))
        }
        return flow {
            emit(scoreHistory.await())
        }
    }

    fun getFamilySharingStreaks(profile: MemberProfile): Flow<Any?> {
        val streaks = CompletableDeferred<Any?>()
        CoroutineScope(ioDispatcher).launch {
            streaks.complete(getStreaks(profile.getAppUserLinks().streaks))
        }
        return flow {
            emit(streaks.await())
        }
    }

    fun getInviteCode(urls: String, dataParams: String): Flow<Any?> {
        val groupData = CompletableDeferred<Any?>()
        CoroutineScope(ioDispatcher).launch {
            // A failure from the service flow is turned into a single synthetic 500 response
            // carrying the exception text. The caller therefore always receives a value instead of
            // an error.
            familySharingService.getInviteCode(urls, dataParams)
                .catch { exception ->
                    emit(
                        AppServerResponse().apply {
                            httpCode = 500
                            rawBody = exception.toString()
                        })
                }.collect {
                    // Only the first emitted value is kept. Any later emissions are ignored by the
                    // completed deferred.
                    groupData.complete(it)
                }
        }
        return flow {
            emit(groupData.await())
        }
    }

    /**
     * Unlike the deferred-based methods, this flow is cold: the delete request runs only when the
     * returned flow is collected, and it runs again on every collection.
     */
    fun deleteGroups(urls: String): Flow<Any?> = flow {
        val startTime = System.currentTimeMillis()
        familySharingService.deleteAppGroups(urls)
            .catch {
                emit(
                    AppServerResponse().apply {
                        httpCode = 500
                        rawBody = it.toString()
                    })
            }.collect {
                // Every response from the service is forwarded, along with any synthetic 500
                // response emitted on error.
                emit(it)
            }
        val timeTaken = System.currentTimeMillis() - startTime
        println("executionTime deleteGroups: ${timeTaken}")
    }

    fun syncFamilySharing(): Flow<Any?> {
        val syncResult = CompletableDeferred<Any?>()
        val mGroupObj = FamilySharingRepo.mGroupObj.value?.results
        val mUserGroups = FamilySharingRepo.mUserGroupsObj.value?.results
        var groupId: Int? = null
        if (!mGroupObj.isNullOrEmpty()) {
            groupId = mGroupObj.firstOrNull()?.id
        }
        // A group id of 0 counts as absent, the same as null. The id from the fetched groups is
        // preferred, and the first user group's groupId is the fallback.
        if (groupId == null || groupId == 0) {
            if (!mUserGroups.isNullOrEmpty()) {
                mUserGroups.firstOrNull()?.let { groupId = it.groupId }
            }
        }
        if (groupId != null && groupId != 0) {
            CoroutineScope(ioDispatcher).launch {
                // groupId is a captured var, so it is read again here. The non-null check above
                // has already excluded null.
                familySharingService.issueLinks((groupId ?: 0).toLong())
                    .catch {
                        emit(
                            AppServerResponse().apply {
                                httpCode = 500
                                rawBody = it.toString()
                            }
                        )
                    }.collect {
                        syncResult.complete(it)
                    }
            }
            return flow {
                emit(syncResult.await())
            }
        }
        // With no usable group id, no request is made and a synthetic 500 response is emitted
        // instead.
        val response = AppServerResponse().apply {
            httpCode = 500
            rawBody = "MemberList is empty"
        }
        return flow {
            emit(response)
        }
    }

    fun getFamilySharingUserLoc(): Flow<Any?> {
        val userLocations = CompletableDeferred<Any?>()
        CoroutineScope(ioDispatcher).launch {
            val locations = ArrayList<LastLocation?>()
            // A failure for one member is logged and skipped, so the emitted list can be shorter
            // than the member list. A null location result is still added.
            FamilySharingRepo.mMemberProfile.value?.forEach { profile ->
                try {
                    locations.add(getUsersLocation(getLocationUrls(profile)))
                } catch (exception: Exception) {
                    Log.e("TAG", "_get: ${exception.message}")
                }
            }
            userLocations.complete(locations)
        }
        return flow {
            emit(userLocations.await())
        }
    }

    operator fun invoke(): Flow<Any> {
        val memberProfile = CompletableDeferred<Any>()
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()
            // The group fetch is awaited before anything else runs, because the member lookup
            // reads mGroupObj afterwards.
            val getGroup = async {
                familySharingService.getGroups().collect {
                    FamilySharingRepo.mGroupObj.value = it
                }
            }
            getGroup.await()

            val groups = FamilySharingRepo.mGroupObj.value?.results
            // With no groups, an empty list is emitted rather than leaving the caller waiting.
            if (groups.isNullOrEmpty()) {
                memberProfile.complete(emptyList<MemberProfile>())
            } else {
                for (group in groups) {
                    val userGroupsUrl = "/api/v1/usergroups/?group_id=${group.id}"
                    val getUserGroups = async {
                        familySharingService.getUserGroups(userGroupsUrl).collect {
                            FamilySharingRepo.mUserGroupsObj.value = it
                        }
                    }
                    getUserGroups.await()

                    // These profiles come from the user groups of the current group only. Each
                    // pass of the loop overwrites mMemberProfile and the repo's user-groups value,
                    // so after the loop they reflect the last group.
                    val profiles = fetchFSProfiles(FamilySharingRepo.mUserGroupsObj.value?.results)
                    val loginUserId = DataCache.get().currentProfile.value?.shortUserId
                    // Profiles are ordered by app-user id, highest first, before the logged-in
                    // user's profile is lifted to index 0. With ids 7, 3 and 9 and the logged-in
                    // user being 3, the order becomes 3, 9, 7.
                    profiles.sortByDescending { it.getAppUsersObj()?.getId() }

                    // the logged-in user's profile is moved to the front of the list
                    var loginProfile: MemberProfile? = null
                    var loginIndex: Int? = null
                    profiles.forEachIndexed { index, profile ->
                        if (profile?.getAppUsersObj()?.getId() == loginUserId) {
                            // If several profiles match, the last match wins. Only that one is
                            // removed and reinserted, and removing first keeps the stored index
                            // valid.
                            loginIndex = index
                            loginProfile = profile
                        }
                    }
                    loginIndex?.let { profiles.removeAt(it) }
                    loginProfile?.let { profiles.add(0, it) }

                    FamilySharingRepo.mMemberProfile.value = profiles
                    // The deferred keeps only its first completion, so the caller receives the
                    // profiles of the first group, while later groups still update the repo.
                    memberProfile.complete(profiles)
                }
            }

            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime invoke(): ${timeTaken}")
        }
        return flow {
            emit(memberProfile.await())
        }
    }

    suspend fun createUserGroups(urls: String, data: String): Flow<Any?> = flow {
        familySharingService.createUserGroups(urls, data)
            .catch {
                emit(
                    AppServerResponse().apply {
                        httpCode = 500
                        rawBody = it.toString()
                    })
            }.collect {
                emit(it)
            }
    }

    fun getFamilySharingMemberGroupDrive(profile: MemberProfile): Flow<Any> {
        val memberProfile = CompletableDeferred<MemberProfile>()
        // The list is synchronized because the drive fetches below run concurrently on the IO
        // dispatcher and all add to it.
        val driveList = Collections.synchronizedList(ArrayList<DriveObj>())
        CoroutineScope(ioDispatcher).launch {

            // The returned cutoff date is not used. The drive-link query applies its own start
            // date.
            getEarliestAllowedStartTime()
            val startTime = System.currentTimeMillis()

            val results = profile.getDriveLinks().getResults()
            val allPageDriveFetchTasks = results
                .indices.map { index ->
                    val url: String = results.get(index).getLinks().getDetail()
                    async(ioDispatcher) {
                        // A drive whose fetch times out throws out of awaitAll and cancels the
                        // sibling fetches, so the profile is never completed.
                        getDrive(url)?.let { driveList.add(it) }
                    }
                }

            allPageDriveFetchTasks.awaitAll()

            // Drives are ordered newest start time first, since completion order of the parallel
            // fetches is arbitrary.
            driveList.sortByDescending {
                it.getStartTime()
            }
            profile.setDriveObj(driveList)
            memberProfile.complete(profile)

            val timeTaken = System.currentTimeMillis() - startTime
            println("executionTime getFamilySharingMemberGroupDrive: ${timeTaken}")
        }

        return flow {
            emit(memberProfile.await())
        }
    }

    fun getFamilySharingMemberGroupDriveLinks(profile: MemberProfile): Flow<Any> {
        val memberProfile = CompletableDeferred<MemberProfile>()
        val driveLinkList = ArrayList<DriveLinks.DriveLink>()
        var links: DriveLinks.Links? = null
        CoroutineScope(ioDispatcher).launch {
            // follows the "next" links until every page of drive links is collected
            val firstPage = getDriveLink(getDriveLinkUrls(profile))
            var page = firstPage
            while (page != null) {
                driveLinkList.addAll(page.getResults())
                links = page.getLinks()
                val next = page.getNext()
                // An empty or null next link ends paging. A failed page request ends it as well,
                // because getDriveLink returns nothing or throws.
                page = if (next.isNullOrEmpty()) null else getDriveLink(next)
            }
            firstPage?.let {
                it.setResults(driveLinkList)
                it.setLinks(links)
                profile.setDriveLinks(it)
            }
            memberProfile.complete(profile)
        }
        return flow {
            emit(memberProfile.await())
        }
    }

    private suspend fun fetchFSProfiles(groups: List<UserGroups.UserGroup>?): ArrayList<MemberProfile> {
        val returnValue = ArrayList<MemberProfile>()

        val completableDeferred: CompletableDeferred<ArrayList<MemberProfile>> =
            CompletableDeferred<ArrayList<MemberProfile>>() // Not completed

        CoroutineScope(ioDispatcher).launch {
            returnValue.addAll(fetchProfiles(groups.orEmpty()))
            completableDeferred.complete(returnValue)
        }
        return completableDeferred.await()
    }

    private suspend fun fetchProfiles(groups: List<UserGroups.UserGroup>): ArrayList<MemberProfile> {
        val returnValue = ArrayList<MemberProfile>()
        // coroutineScope waits for every per-group fetch. If any fetch throws, the others are
        // cancelled and the exception propagates.
        coroutineScope {
            // map then awaitAll preserves group order, so each profile lines up with its group.
            returnValue.addAll(groups.map { group ->
                async {
                    val profile = MemberProfile()
                    profile.group = group
                    // A missing appuser link is passed as an empty string. That request is then
                    // expected to fail and time out inside getAppUsers.
                    profile.setAppUsersObj(getAppUsers(group.links?.appuser ?: ""))
                    profile
                }
            }.awaitAll())
        }
        return returnValue
    }

    private suspend fun getAppUsers(userId: String): AppUsersObj? {
        val completableDeferred: CompletableDeferred<AppUsersObj> =
            CompletableDeferred<AppUsersObj>() // Not completed
        familySharingService.getAppUsers(userId).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mUser ->
            completableDeferred.complete(mUser)
        }

        // The flow is collected to completion before this wait starts, so the timeout only bounds
        // the await. If the flow errored or emitted nothing, the deferred never completes and this
        // throws TimeoutCancellationException after 4000 ms rather than returning null.
        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    suspend fun updateShareProfile(urls: String, data: String): Flow<Any?> {
        val completableDeferred: CompletableDeferred<Any?> =
            CompletableDeferred<Any?>() // Not completed
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()

            familySharingService.updateSharingProfile(urls, data)
                .catch {
                    emit(
                        AppServerResponse().apply {
                            httpCode = 500
                            rawBody = it.toString()
                        })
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

    private suspend fun getDrive(mDrive: String): DriveObj? {

        val completableDeferred: CompletableDeferred<DriveObj> =
            CompletableDeferred<DriveObj>() // Not completed


        familySharingService.getDrive(mDrive).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mGroup ->
            completableDeferred.complete(mGroup)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    private suspend fun getProfileField(mUserId: String): ProfileFields? {

        val completableDeferred: CompletableDeferred<ProfileFields> = CompletableDeferred<ProfileFields>() // Not completed

        familySharingService.getProfileFields(mUserId).catch {
            Log.e("TAG ProfileFields", "ProfileFields: ${it.message}")
        }.collect { mFields ->
            completableDeferred.complete(mFields)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    suspend fun createGroups(urls: String, data: String): Flow<Any?> {

        val completableDeferred: CompletableDeferred<Any?> =
            CompletableDeferred<Any?>() // Not completed
        CoroutineScope(ioDispatcher).launch {
            val startTime = System.currentTimeMillis()

            familySharingService.createGroups(urls, data)
                .catch {
                    emit(
                        AppServerResponse().apply {
                            httpCode = 500
                            rawBody = it.toString()
                        })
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

    private suspend fun getUsersLocation(userUrl: String): LastLocation? {

        val completableDeferred: CompletableDeferred<LastLocation> = CompletableDeferred<LastLocation>() // Not completed


        familySharingService.getLocation(userUrl).catch {
            Log.e("TAG getLocation", "getLocation: ${it}")
        }.collect { mLoc ->
            completableDeferred.complete(mLoc)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    private suspend fun getStreaks(streaksUrl: String): FSStreaks? {

        val completableDeferred: CompletableDeferred<FSStreaks> =
            CompletableDeferred<FSStreaks>() // Not completed


        familySharingService.getStreaks(streaksUrl).catch {
            Log.e("TAG getAppUsers", "getAppUsers: ${it.message}")
        }.collect { mStreak ->
            completableDeferred.complete(mStreak)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    private suspend fun getScore(scoreUrl: String): Score? {

        val completableDeferred: CompletableDeferred<Score> = CompletableDeferred<Score>() // Not completed


        familySharingService.getCurrentScore(scoreUrl).catch {
            Log.e("TAG Score", "getAppUsers: ${it.message}")
        }.collect { mSco ->
            completableDeferred.complete(mSco)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    private suspend fun getScoreHistory(scoreHistoryUrl: String): ScoreHistoryResponse? {

        val completableDeferred: CompletableDeferred<ScoreHistoryResponse> = CompletableDeferred<ScoreHistoryResponse>() // Not completed


        familySharingService.getScoreHistory(scoreHistoryUrl).catch {
            Log.e("TAG ScoreHistory", "getAppUsers: ${it.message}")
        }.collect { mSco ->
            completableDeferred.complete(mSco)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    private suspend fun getDriveLink(drivelinkUrl: String): DriveLinks? {

        val completableDeferred: CompletableDeferred<DriveLinks> = CompletableDeferred<DriveLinks>() // Not completed


        familySharingService.getDriveLinks(drivelinkUrl).catch {
            Log.e("TAG DriveLinks", "DriveLinks: ${it.message}")
        }.collect { mDrive ->
            completableDeferred.complete(mDrive)
        }

        return withTimeout(timeoutMillSecs) {
            completableDeferred.await()
        }
    }

    companion object {
        /**
         * This limit applies to every single-item fetch in this class.
         */
        private const val timeoutMillSecs: Long = 4000 // 4 seconds
    }

    private fun getDriveLinkUrls(it: MemberProfile?): String {
        val numDaysToKeepDrives = SharedPreferencesConfigProvider.getNumDaysToKeepDrives()
        val startDate = Utils.getStartDate(numDaysToKeepDrives)
        // The user id is placed first so the rest of the string can follow directly after
        // "user_id=". Results are requested newest first, hidden drives are excluded, and trips
        // start no earlier than the configured number of days back.
        val startWithEndDate = "${it?.getAppUsersObj()?.getId()}&ordering=-drive_start&hide=false&trip_start_lb=${startDate}"
        return "/api/v1/drives/?user_id=$startWithEndDate"
    }

    private fun getLocationUrls(it: MemberProfile?): String {
        val getLocationUrl = it?.getAppUsersObj()?.getLinks()?.getLocation() ?: ""
        if (getLocationUrl.isEmpty()) {
            // When the profile carries no location link, the URL is built from the app-user id.
            return "/api/v1/appusers/${it?.getAppUsersObj()?.getId()}/location"
        }
        return getLocationUrl
    }


    private fun getEarliestAllowedStartTime(): Date{
        val earliestAllowedCal: Calendar = Calendar.getInstance()
        // The cutoff is set in hours, at 24 per configured day. For example, 14 days subtracts 336
        // hours from now.
        earliestAllowedCal.add(Calendar.HOUR_OF_DAY, -24 * SharedPreferencesConfigProvider.getNumDaysToKeepDrives())
        return earliestAllowedCal.time
    }
}
