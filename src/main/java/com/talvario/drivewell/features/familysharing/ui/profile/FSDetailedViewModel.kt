/*
 * Drives the detail screen for one family-sharing member, picked by index into the shared
 * FamilySharingRepo.mMemberProfile list. Each loader collects a use-case flow on the IO
 * dispatcher. It writes the returned piece back into that list entry and publishes the returned
 * profile through mMemberProfileDetails, while loading and error status go through state. Drive
 * details are requested only after drive links succeed. It also reshapes streak data into
 * Streaks.Streak objects and builds display names from the cached vehicles.
 */
package com.talvario.drivewell.features.familysharing.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.features.streaks.data.model.Streaks
import com.talvario.sdk.CLog
import com.talvario.sdk.VehicleDb
import com.talvario.sdk.types.Vehicle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FSDetailedViewModel(
    private val fetchFSharingUseCase: FetchFamilySharingUserUseCase
) : ViewModel() {

    /**
     * Holds a single status value: setLoading, hideLoading and showError each overwrite it, so
     * observers see only the latest of loading, not loading or error.
     */
    private val state = MutableStateFlow<FamilySharingUiState>(FamilySharingUiState.Init)

    private val _mMemberProfileDetails = MutableStateFlow(MemberProfile())
    /**
     * Each successful streak, trend or drive-detail load replaces the whole value with that
     * result's profile, so the last load to finish decides what is shown.
     */
    val mMemberProfileDetails: MutableStateFlow<MemberProfile> get() = _mMemberProfileDetails

    val mState: StateFlow<FamilySharingUiState> get() = state

    /**
     * Only emptiness is checked here, so pos must already be a valid index into the shared list; a
     * null entry at pos makes the launched block do nothing.
     */
    fun getFSMemberDriveDetailed(pos: Int) {
        val value = FamilySharingRepo.mMemberProfile.value
        if(!value.isNullOrEmpty()) {
            val profile = FamilySharingRepo.mMemberProfile.value[pos]
            viewModelScope.launch {
                profile?.let {
                    // onStart sets loading before the first emission, and the spinner stays on
                    // through this call and the chained getDriveDetails call until that call hides
                    // it or an error arrives.
                    fetchFSharingUseCase.getFamilySharingMemberGroupDriveLinks(it)
                        .flowOn(Dispatchers.IO)
                        .onStart { setLoading() }
                        .catch { e ->
                            showError(e.message.toString())
                            CLog.e("FSDetailedViewModel", e.message.toString())
                        }
                        .collect { result ->
                            when (result) {
                                is CommonResult.Loading -> {}
                                is CommonResult.Success -> {
                                    // Stores the links on the shared list entry itself, so
                                    // anything else reading FamilySharingRepo sees them too.
                                    FamilySharingRepo.mMemberProfile.value[pos]?.driveLinks =
                                        result.data.driveLinks
                                    // Drive details are fetched only here, after the links have
                                    // been stored, and with the same profile and index.
                                    getDriveDetails(it, pos)
                                }
                                is CommonResult.Error -> {
                                    // Loading is hidden first, but because state holds one value,
                                    // the Error set next replaces IsLoading(false).
                                    hideLoading()
                                    showError(result.toString())
                                    CLog.e("FSDetailedViewModel", result.toString())
                                }
                                else -> {}
                            }
                        }
                }
            }
        }
    }

    private fun setLoading() {
        state.value = FamilySharingUiState.IsLoading(true)
    }

    private fun hideLoading() {
        state.value = FamilySharingUiState.IsLoading(false)
    }

    private fun showError(msg: String) {
        state.value = FamilySharingUiState.Error(msg)
    }

    /**
     * This method has no onStart, so it relies on the loading state set by
     * getFSMemberDriveDetailed. Each collected result clears loading, whatever its type.
     */
    private fun getDriveDetails(profile: MemberProfile?, pos: Int) {
        viewModelScope.launch {
            profile?.let {
                fetchFSharingUseCase.getFamilySharingMemberGroupDrive(it)
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        hideLoading()
                        showError(e.message.toString())
                        CLog.e("FSDetailedViewModel", e.message.toString())
                    }
                    .collect { result ->
                        hideLoading()
                        when (result) {
                            is CommonResult.Success -> {
                                FamilySharingRepo.mMemberProfile.value[pos]?.driveObj =
                                    result.data.driveObj
                                // Replaces the published details with the use case's profile
                                // rather than merging it into the previous value.
                                _mMemberProfileDetails.update { result.data }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    // Driving Streaks

    fun getFamilySharingStreaks(pos: Int) {
        val value = FamilySharingRepo.mMemberProfile.value
        // This is a bounds check on the upper end: with a list of size 3, pos 3 returns here
        // without launching anything.
        if(value.size <= pos) {
            return
        }
        val profile = value[pos]
        viewModelScope.launch {
            profile?.let {
                // Loading is never set on by this method, but every collected result still clears
                // it.
                fetchFSharingUseCase.getFamilySharingStreaks(it)
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        hideLoading()
                        showError(e.message.toString())
                        CLog.e("FSDetailedViewModel - getFamilySharingStreaks", e.message.toString())
                    }
                    .collect { result ->
                        hideLoading()
                        when (result) {
                            is CommonResult.Loading -> {}
                            is CommonResult.Success -> {
                                FamilySharingRepo.mMemberProfile.value[pos]?.streaks =
                                    result.data.streaks
                                _mMemberProfileDetails.update { result.data }
                            }
                            is CommonResult.Error -> {}
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * queryParams is passed to getFamilySharingScoreHistory unchanged, and the same upper-bound
     * check as the streak loader applies.
     */
    fun getFamilySharingTrends(pos: Int, queryParams: String) {
        val value = FamilySharingRepo.mMemberProfile.value
        if(value.size <= pos) {
            return
        }
        val profile = value[pos]
        viewModelScope.launch {
            profile?.let {
                fetchFSharingUseCase.getFamilySharingScoreHistory(it, queryParams)
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        hideLoading()
                        showError(e.message.toString())
                        CLog.e("FSDetailedViewModel - getFamilySharingTrends", e.message.toString())
                    }
                    .collect { result ->
                        hideLoading()
                        when (result) {
                            is CommonResult.Success -> {
                                // The score history is written to the shared entry before the
                                // details flow is updated, so both hold the same data.
                                FamilySharingRepo.mMemberProfile.value[pos]?.scoreHistory =
                                    result.data.scoreHistory
                                _mMemberProfileDetails.update { result.data }
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /*
    * Legacy format Sync
    * */

    private fun getBestOldFormat(value: FSStreaks.Streak.StreakValue?): Streaks.Best {
        // distance, duration and tripCount are unwrapped with !!, so a null value or null best, or
        // any of those three fields being null, throws NullPointerException. The two timestamps
        // may stay null.
        return Streaks.Best().apply {
            distance = value?.best?.distance!!
            duration = value?.best?.duration!!
            endTs = value?.best?.endTs
            startTs = value?.best?.startTs
            tripCount = value?.best?.tripCount!!
        }
    }

    /**
     * Same rule as getBestOldFormat, but on current. There is no endTs because a current streak
     * carries only a start timestamp.
     */
    private fun getCurrentOldFormat(value: FSStreaks.Streak.StreakValue?): Streaks.Current {
        return Streaks.Current().apply {
            distance = value?.current?.distance!!
            duration = value?.current?.duration!!
            startTs = value?.current?.startTs
            tripCount = value?.current?.tripCount!!
        }
    }

    /**
     * Gives one Streaks.Streak for each non-null category among accel, brake, turn, distraction
     * and speeding. For example, if only accel and brake are set, you get two entries:
     * ACCELERATION and BRAKING. With all five null, the result is an empty list.
     */
    fun convertLegacyStreakFormat(streaks: FSStreaks): List<Streaks.Streak> {
        val handleMap: HashMap<
                Streaks.Handle,
                FSStreaks.Streak.StreakValue> =
            java.util.HashMap<Streaks.Handle, FSStreaks.Streak.StreakValue>()

        val driving: FSStreaks.Streak.StreakValue? = streaks.streak.accel
        if (driving != null) {
            handleMap[Streaks.Handle.ACCELERATION] = driving
        }
        val braking: FSStreaks.Streak.StreakValue? = streaks.streak.brake
        if (braking != null) {
            handleMap[Streaks.Handle.BRAKING] = braking
        }
        val cornering: FSStreaks.Streak.StreakValue? = streaks.streak.turn
        if (cornering != null) {
            handleMap[Streaks.Handle.CORNERING] = cornering
        }
        val distraction: FSStreaks.Streak.StreakValue? = streaks.streak.distraction
        if (distraction != null) {
            handleMap[Streaks.Handle.DISTRACTION] = distraction
        }
        val speeding: FSStreaks.Streak.StreakValue? = streaks.streak.speeding
        if (speeding != null) {
            handleMap[Streaks.Handle.SPEEDING] = speeding
        }
        val oldStreaks: MutableList<Streaks.Streak> = java.util.ArrayList<Streaks.Streak>()
        // Iteration follows HashMap key order, not the order of insertion above, so callers should
        // not rely on the order of the list.
        for (handle in handleMap.keys) {
            // This value is never null, because every key was put into the map together with a
            // non-null value.
            val value = handleMap[handle]
            val oldStreak = Streaks.Streak()
            oldStreak.handle = handle
            oldStreak.best =
                getBestOldFormat(value)
            oldStreak.current =
                getCurrentOldFormat(value)
            oldStreaks.add(oldStreak)
        }

        return oldStreaks
    }

    /*
    * Vehicle Cache list
    * GetName
    * */
    fun getVehicleInfo(mActivity: DwApp): HashMap<Long, String> {
        // Names come only from the vehicles cached on this device through VehicleDb.
        val mCachedVehicles = VehicleDb.get(mActivity).cachedVehicles
        val vehicleNameFormatted = HashMap<Long, String>()
        if (mCachedVehicles.isNotEmpty()) {
            for (vehicle in mCachedVehicles) {
                val tagName = getVehicleName(vehicle, mActivity)
                if (tagName != null) {
                    // Keys are shortVehicleId values, so two cached vehicles with the same short
                    // id leave only the later name.
                    vehicleNameFormatted[vehicle.shortVehicleId] = tagName
                }
            }
        } else {
            // When the cache is empty, only a log line is written and an empty map is returned.
            CLog.i("TAG", "Unable to get vehicles for family trips")
        }
        return vehicleNameFormatted
    }

    private fun getVehicleName(item: Vehicle, app: DwApp): String? {

        //fallback
        var vehicleName: String =
            item.tagMacAddress ?: ""

        // The first rule that matches wins: nickname, then make with model, then model alone, then
        // registration, and only then the tag MAC address or the app name. For example, make
        // "Ford" with model "Focus" gives "Ford Focus", and make alone gives "Ford".
        vehicleName = when {
            !item.nickname.isNullOrEmpty() -> {
                item.nickname
            }
            !item.make.isNullOrEmpty() -> {
                item.make + if (!item.model.isNullOrEmpty()) {
                    " " + item.model
                } else {
                    ""
                }
            }
            !item.model.isNullOrEmpty() -> {
                item.model
            }
            else -> {
                // Any non-null registration is used with "|" characters removed, even when it is
                // empty, so the MAC address fallback applies only when registration is null.
                item.registration?.let {
                    it.replace("|", "")
                } ?: let {
                    // When both registration and tagMacAddress are null, the app's name string
                    // becomes the vehicle name.
                    if (vehicleName.isEmpty()) {
                        app.getString(R.string.app_name)
                    } else {
                        vehicleName
                    }
                }
            }

        }
        return vehicleName
    }
}
