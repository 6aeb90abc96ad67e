/*
 * Backs the family-sharing details screen by holding the group's member profiles and the screen's
 * loading or error state, and by driving the network calls that change them. Sync and fetch
 * results fill a local profile flow, and most writes also copy it into
 * FamilySharingRepo.mMemberProfile, so the two lists are kept in the same order. Screen actions
 * open AlertDialogs, and their positive buttons run the delete or sharing calls that update both
 * lists. The loading, error and analytics flows are the screen's outputs. Marker bitmaps for the
 * map are drawn here as well, either from a member's photo or from a text label.
 */
package com.talvario.drivewell.features.familysharing.ui.details

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.DwApplication
import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FamilyItem
import com.talvario.drivewell.features.familysharing.data.model.FamilyItemType
import com.talvario.drivewell.features.familysharing.data.model.FamilySharingButtonMode
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppServerResponse
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FamilySharingDetailsViewModel(private val fetchFSharingUseCase: FetchFamilySharingUserUseCase) : ViewModel() {

    companion object {
        /** OK button of the location dialog: closes it. */
        @JvmStatic
        fun dismissLocationDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
        /** Cancel button of the remove-member dialog: closes it. */
        @JvmStatic
        fun dismissMemberDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
        /** Cancel button of the leave-group dialog: closes it. */
        @JvmStatic
        fun dismissSelfProfileDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
    /**
     * Holds one state at a time, starting at Init. Every later loading, hide or error call
     * overwrites it, so an Error set just after hideLoading replaces IsLoading(false).
     */
    private val _state = MutableStateFlow<FamilySharingUiState>(FamilySharingUiState.Init)
    var errorResponse: String? = null
    private val _mMemberProfileInfo = MutableStateFlow<List<MemberProfile>>(emptyList())
    /**
     * Passed as the minResolution of DateUtils.getRelativeTimeSpanString, so the finest unit in
     * the relative last-location text is minutes.
     */
    val minimumTimeAgo: Long = DateUtils.MINUTE_IN_MILLIS

    // Logs
    val TAG = "FamilySharingDetailsViewModel"

    // Analytics screens to log
    private val _logStatement = MutableStateFlow<AppAnalyticsScreenDw?>(null)
    val logStatement: StateFlow<AppAnalyticsScreenDw?> = _logStatement

    val mState: StateFlow<FamilySharingUiState> get() = _state

    /**
     * Exposes the mutable flow itself, so callers can write the list as well as read it.
     */
    val mMemberProfileInfo: MutableStateFlow<List<MemberProfile>>
        get() = _mMemberProfileInfo

    private fun hideLoading() {
        _state.value = FamilySharingUiState.IsLoading(false)
    }

    private fun setLoading() {
        _state.value = FamilySharingUiState.IsLoading(true)
    }

    private fun showError(error: String) {
        _state.value = FamilySharingUiState.Error(error)
    }

    /**
     * For another member, scans every profile for the id, and the last match sets the index and
     * name. If none matches, the list is left as it is and the toast gets a null name. For self
     * removal, the admin name is read for the toast before the list is cleared, so the toast has
     * to come first.
     */
    private fun removeFromList(userId: Long?, mActivity: DwApp, isAdmin: Boolean, selfRemoval: Boolean) {
        var removeIndex: Int? = null
        var userName: String? = null
        if (!selfRemoval) {
            val profiles = _mMemberProfileInfo.value.toMutableList()
            profiles.forEachIndexed { index, profile ->
                if (profile?.appUsersObj?.id == userId) {
                    removeIndex = index
                    userName = profile?.appUsersObj?.username
                }
            }
            removeIndex?.let { profiles.removeAt(it) }
            _mMemberProfileInfo.value = profiles
            FamilySharingRepo.mMemberProfile.value = profiles
            mActivity.toast(TAG, mActivity.getString(R.string.removed_member, userName), Toast.LENGTH_LONG)
        } else {
            if (isAdmin) mActivity.toast(TAG, mActivity.getString(R.string.member_removed_from_group), Toast.LENGTH_LONG)
            else mActivity.toast(TAG, mActivity.getString(R.string.removed_member_ur_admin, FamilyUtils.INSTANCE.getAdminProfile(_mMemberProfileInfo.value)?.appUsersObj?.username), Toast.LENGTH_LONG)
            _mMemberProfileInfo.value = emptyList()
            FamilySharingRepo.mMemberProfile.value = emptyList()
            mActivity.showFragment("DashboardFragment")
        }
    }

    /**
     * flowOn moves the use case's upstream work to IO, while onStart, catch and collect run in
     * viewModelScope. A Success with an empty list leaves the last loaded profiles in place, and
     * any other result only clears the loading state.
     */
    private fun fetchFamilySharingDriveDetails() {
        viewModelScope.launch {
            fetchFSharingUseCase.getFamilySharingUserLoc()
                .flowOn(Dispatchers.IO)
                .onStart {
                    setLoading()
                }.catch { e ->
                    hideLoading()
                    showError(e.message.toString())
                    CLog.e(TAG, e.message.toString())
                }
                .collect { result ->
                    hideLoading()
                    if (result is CommonResult.Success) {
                        if (result.data.isNotEmpty() && result.data.size > 0) {
                            FamilySharingRepo.mMemberProfile.value = result.data
                            _mMemberProfileInfo.value = result.data
                        }

                    }
                }
        }
    }

    /**
     * Does not set loading itself, but every branch ends in hideLoading or in the fetch that
     * manages loading. A non-empty sync triggers a fresh profile fetch. An empty sync clears only
     * the local list, not the repo copy, and returns to the dashboard.
     */
    fun syncFamily(mActivity: DwApp) {
        viewModelScope.launch {
            fetchFSharingUseCase.syncFamilySharing().collect { iUResult ->
                if (iUResult is CommonResult.Success) {
                    if (iUResult.data.isNotEmpty()) {
                        fetchFamilySharingDriveDetails()
                    } else {
                        hideLoading()
                        _mMemberProfileInfo.value = emptyList()
                        mActivity.showFragment("DashboardFragment")
                    }
                } else if (iUResult is CommonResult.Error) {
                    hideLoading()
                    mActivity.toast(TAG, mActivity.resources.getString(R.string.membership_term), Toast.LENGTH_LONG)
                }
            }
        }
    }

    /**
     * Members are sorted by overall score, highest first; null scores go last, because null ranks
     * lowest and the order is reversed. Among null scores, members are ordered by ascending app
     * user id. Scored ties keep their input order, because the sort is stable. For example, scores
     * 80, null (id 7), 90 and null (id 3) come out as 90, 80, id 3, id 7.
     */
    fun getUpdateFamilyListItems(profileInfo: List<MemberProfile?>, mActivity: DwApp): MutableList<FamilyItem> {
        val families: MutableList<FamilyItem> = mutableListOf()
        val profiles = profileInfo.sortedWith(compareByDescending<MemberProfile?> { it?.score?.overall }
                .thenBy {
                    if (it?.score?.overall == null) it?.appUsersObj?.id else null
                })
        val userId = DataCache.get().currentProfile.value?.shortUserId
        var isSharing = false
        val userFRelocate = mActivity.resources.getBoolean(R.bool.is_current_user_relocate)
        // Picks the current user's profile by matching the group's userId against the cached short
        // user id. It is null if the user isn't in the list.
        val item = profiles.firstOrNull { it?.userGroups?.userId == userId }
        // When the resource flag is set, the current user's item is inserted at the front, and
        // everyone else keeps their sorted order.
        profiles.forEach { profile ->
            if (userFRelocate && (profile == item))
                families.add(0, getFamilyItem(profile))
            else families.add(getFamilyItem(profile))
        }
        item?.userGroups?.let { sU ->
            isSharing = (sU.allowSharingTripData && sU.allowSharingLocationData)
        }

        // A sharing button is added only when the config enables it, the list isn't empty and the
        // current user was found. Its label and mode show "stop" only when both trip and location
        // sharing are on.
        if (FamilySharingRepo.mFSConfig.value?.enableSharingButtonOnFamilyScreen == true && families.isNotEmpty() && item != null) {
            if (!isSharing) {
                families.add(FamilyItem(FamilyItemType.SHARING_BUTTON, null, buttonLabel = mActivity.resources.getString(R.string.start_sharing_data), buttonMode = FamilySharingButtonMode.LAUNCH_START_SHARING_DIALOG))
            } else {
                families.add(FamilyItem(FamilyItemType.SHARING_BUTTON, null, buttonLabel = mActivity.resources.getString(R.string.stop_sharing_data), buttonMode = FamilySharingButtonMode.LAUNCH_STOP_SHARING_DIALOG))
            }
        }
        return families
    }

    /**
     * Returns null for a null profile. Otherwise it is true only when both trip and location
     * sharing are allowed.
     */
    fun isUserTripAndLocationSharingEnabled(profile: MemberProfile?): Boolean? {
        return profile?.let { it.userGroups.allowSharingTripData && it.userGroups.allowSharingLocationData }
    }

    private fun getFamilyItem(profile: MemberProfile?): FamilyItem {
        return FamilyItem(FamilyItemType.USER_DATA, profile)
    }

    /**
     * Parses the ts as a UTC timestamp. A missing or unparsable ts gives a null date, which in
     * relative mode leaves an empty string in the message.
     */
    private fun getLastLocationTimeDisplay(profile: MemberProfile, mActivity: DwApp): String {
        val timeForLocation = profile.lastLocation?.ts
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val parsedDate = timeForLocation?.let { runCatching { format.parse(it) }.getOrNull() }
        val mDate = if (isRelativeTimeLocation(mActivity)) {
            mActivity.resources.getString(R.string.last_location_time, parsedDate?.let { date -> DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), minimumTimeAgo, 0) }?.toString().orEmpty())
        } else {
            // Both new formatters use the device's default time zone, so month-day and 12-hour
            // time are shown in local time.
            mActivity.getString(R.string.last_location_date_time,
                parsedDate?.let {
                    SimpleDateFormat("MMMM d", Locale.getDefault()).format(it)
                }, parsedDate?.let {
                    SimpleDateFormat("h:mm a", Locale.getDefault()).format(it)
                })
        }
        return mDate
    }

    /**
     * Falls back to absolute date and time whenever the client config lacks the key.
     */
    private fun isRelativeTimeLocation(mActivity: DwApp): Boolean {
        val key = mActivity.getString(R.string.optional_config_show_last_location_in_relative_time)
        return if (DwApplication.mClientConfigManager.hasKey(key)) {
            DwApplication.mClientConfigManager.getBoolean(key)
        } else false
    }

    /**
     * Cold flow: nothing is sent until it is collected. Trip and location sharing are always set
     * to the same isSharing value, and the current membership status is sent back with them, as a
     * JSON body to the profile's self link.
     */
    fun sharingProfile(profile: MemberProfile, pos: Int?, isSharing: Boolean): Flow<String> = flow {
        val userGroupMap = HashMap<String, Any?>()
        userGroupMap["membership_status"] = profile.userGroups.membershipStatus
        userGroupMap["allow_sharing_location_data"] = isSharing
        userGroupMap["allow_sharing_trip_data"] = isSharing
        val mGson = Gson()
        val configJson = mGson.toJson(userGroupMap).toString()
        fetchFSharingUseCase.updateShareProfile(profile.userGroups.links.self, configJson)
            .flowOn(Dispatchers.IO)
            .onStart {
                setLoading()
            }
            .catch { e ->
                hideLoading()
                showError(e.message.toString())
                CLog.e("FamilySharingDetailsViewModel -sharingProfile", e.message.toString())
                // Emits the exception message, so the collector sees failure text instead of
                // SUCCESS or ERROR.
                this@flow.emit(e.message.toString())
            }
            .collect { result ->
                hideLoading()
                if (result is CommonResult.Success) {
                    if (result.data != null && pos != null) {
                        // Updates userGroups in place on the element at pos in both lists. This
                        // relies on both lists being in the same order and on pos being a valid
                        // index in each. A Success with null data, or a null pos, emits nothing.
                        FamilySharingRepo.mMemberProfile.value[pos]?.userGroups = result.data
                        FamilySharingRepo.mMemberProfile.update { FamilySharingRepo.mMemberProfile.value }
                        _mMemberProfileInfo.value[pos]?.userGroups = result.data
                        _mMemberProfileInfo.update { _mMemberProfileInfo.value }
                        emit("SUCCESS")
                    }
                } else if (result is CommonResult.Error) {
                    emit("ERROR")
                }
            }
    }

    fun loadFamilyConfig(mActivity: DwApp) {
        FamilyUtils.INSTANCE.loadFamilySharingConfig(mActivity)
    }

    /**
     * Chooses which link to delete. An admin leaving uses the group link. A given position uses
     * that member's self link. Otherwise it uses the current member's self link, or the first
     * profile's self link. If no link is found, nothing is sent and the dialog stays open.
     */
    private fun deleteUserGroup(di: DialogInterface, isAdmin: Boolean, selfRemoval: Boolean, position: Int?, mActivity: DwApp) {
        viewModelScope.launch {
            var link: String? = null
            var userId: Long? = 0
            if (isAdmin && selfRemoval) {
                val adminProfile = FamilyUtils.INSTANCE.getAdminProfile(_mMemberProfileInfo.value)
                link = adminProfile?.userGroups?.links?.group
                userId = adminProfile?.appUsersObj?.id
            } else if (position != null) {
                link = _mMemberProfileInfo.value[position]?.userGroups?.links?.self
                userId = _mMemberProfileInfo.value[position]?.appUsersObj?.id
            } else {
                val currentProfile = FamilyUtils.INSTANCE.getCurrentFamilyMemberProfile(_mMemberProfileInfo.value)
                if (currentProfile != null) {
                    link = currentProfile.userGroups?.links?.self
                    userId = currentProfile.appUsersObj?.id
                } else {
                    link = _mMemberProfileInfo.value.firstOrNull()?.userGroups?.links?.self
                    userId = _mMemberProfileInfo.value.firstOrNull()?.appUsersObj?.id
                }
            }
            if (link != null) {
                fetchFSharingUseCase.deleteGroups(link)
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        setLoading()
                    }
                    .catch { e ->
                        hideLoading()
                        showError(e.message.toString())
                        CLog.e("FamilySharingDetailsViewModel -sharingProfile", e.message.toString())
                    }
                    .collect { result ->
                        hideLoading()
                        // The dialog is dismissed only after a result arrives, so it stays on
                        // screen while the request is in flight.
                        di.dismiss()
                        if (result is CommonResult.Success) {
                            removeFromList(userId, mActivity, isAdmin = isAdmin, selfRemoval)
                        } else if (result is CommonResult.Error) {
                            // Error results are cast to AppServerResponse to read their raw body,
                            // which is also kept in errorResponse.
                            CLog.e(TAG, " Unable to Delete Group ${(result.rawRespose as AppServerResponse).rawBody}")
                            errorResponse = (result.rawRespose as AppServerResponse).rawBody
                            // An admin gets a generic error. A non-admin whose body is "NOT_FOUND"
                            // is told they were removed and sent to the dashboard. Anyone else is
                            // told which member could not be removed. Because removeMember passes
                            // isAdmin as true, its failures always use the generic message.
                            val strError = if (isAdmin) mActivity.resources.getString(R.string.view_error, mActivity.resources.getString(R.string.membership_term))
                            else if (errorResponse == "NOT_FOUND") {
                                fetchFSharingUseCase.syncFamilySharing()
                                val removedMessage = mActivity.getString(R.string.member_removed_from_group)
                                mActivity.showFragment("DashboardFragment")
                                removedMessage
                            } else mActivity.resources.getString(R.string.remove_member, mActivity.resources.getString(R.string.membership_term), position?.let { _mMemberProfileInfo.value[it]?.appUsersObj?.username })
                            mActivity.toast(TAG, strError, Toast.LENGTH_LONG)
                        } else {
                            mActivity.toast(TAG, mActivity.resources.getString(R.string.view_error, mActivity.resources.getString(R.string.membership_term)), Toast.LENGTH_LONG)
                        }
                    }
            }
        }
    }

    /**
     * Shows the member's display name and last-location time. OK only closes the dialog.
     */
    fun showLocationDialog(memberProfile: MemberProfile, mActivity: DwApp) {
        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle(FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(memberProfile))
        builder.setMessage(getLastLocationTimeDisplay(memberProfile, mActivity))
        builder.setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
        builder.create().show()
    }

    /**
     * With no profiles loaded, shows a toast instead of a dialog. Admin status decides both the
     * wording and the analytics event. Because selfRemoval is true, an admin's confirm deletes the
     * whole group link no matter what the position is.
     */
    fun removeSelfProfile(mActivity: DwApp, position: Int?) {
        if (_mMemberProfileInfo.value.isNotEmpty()) {
            val isAdmin = FamilyUtils.INSTANCE.isFamilyAdmin(_mMemberProfileInfo.value)
            val builder = AlertDialog.Builder(mActivity)
            builder.setTitle(mActivity.resources.getString(if (isAdmin) R.string.leave_membership_as_admin else R.string.leave_membership))
            if (isAdmin) {
                builder.setMessage(mActivity.resources.getString(R.string.create_new_membership))
            } else {
                builder.setMessage(mActivity.getString(R.string.adminchange_confirmation,
                    FamilyUtils.INSTANCE.getAdminProfile(_mMemberProfileInfo.value)
                        ?.appUsersObj
                        ?.username
                ))
            }
            builder.setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
            builder.setPositiveButton(if (isAdmin) R.string.delete_membership else R.string.leave) { di, _ ->
                if (isAdmin) _logStatement.value = AppAnalyticsScreenDw.DELETE_GROUP else _logStatement.value = AppAnalyticsScreenDw.LEAVE_GROUP
                deleteUserGroup(di, isAdmin, true, position, mActivity)
            }
            builder.create().show()
        } else mActivity.toast(TAG, mActivity.resources.getString(R.string.no_pending_request_for_membership), Toast.LENGTH_LONG)
    }

    /**
     * Reads the member's userId from the repo list but the admin from the local list, so both must
     * be in sync at pos. Removing the admin's own row goes through the leave-group flow instead.
     */
    fun removeMember(mActivity: DwApp, pos: Int) {
        val removeUserGroupID = FamilySharingRepo.mMemberProfile.value[pos]?.userGroups?.userId
        val adminUserGroupID = FamilyUtils.INSTANCE.getAdminProfile(_mMemberProfileInfo.value)?.userGroups?.userId
        if (removeUserGroupID == adminUserGroupID) {
            removeSelfProfile(mActivity, pos)
        } else {
            val builder = AlertDialog.Builder(mActivity)
            builder.setTitle(mActivity.resources.getString(R.string.remove_member_of_group))
            builder.setMessage(mActivity.resources.getString(R.string.remove_confirmation, FamilySharingRepo.mMemberProfile.value[pos]?.appUsersObj?.username))
            builder.setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
            builder.setPositiveButton(R.string.remove) { di, _ ->
                _logStatement.value = AppAnalyticsScreenDw.DELETE_MEMBER
                // With selfRemoval false and a non-null pos, deleteUserGroup takes the position
                // branch and deletes this member's self link.
                deleteUserGroup(di, isAdmin = true, selfRemoval = false, pos, mActivity)
            }
            builder.create().show()
        }
    }

    /**
     * Draws a square text label of pin-radius size on the given background colour. The TextView is
     * never attached to a window, so layout is called by hand before its drawing cache is read.
     * The label then goes through the photo pin builder.
     */
    fun drawPin(mText: String, col: Int, mActivity: DwApp): Bitmap {
        // create a text view that'll be used to draw on
        val mTv = TextView(mActivity)
        mTv.text = mText
        val textColor = mActivity.resources.getColor(R.color.fr_pin_text, mActivity.theme)
        val pinTextSize = mActivity.resources.getDimensionPixelSize(R.dimen.fr_pin_text_size)
        val pinMainRadius = mActivity.resources.getDimensionPixelSize(R.dimen.fr_pin_radius)
        // layout dimension
        mTv.setHeight(pinMainRadius)
        mTv.setWidth(pinMainRadius)
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, pinTextSize.toFloat())
        mTv.gravity = Gravity.CENTER
        mTv.setBackgroundColor(col)
        mTv.setTextColor(textColor)
        mTv.layout(0, 0, pinMainRadius, pinMainRadius)
        // create bitmap calling drawingCache
        mTv.isDrawingCacheEnabled = true
        val mBitmap = mTv.drawingCache
        mTv.draw(Canvas(mBitmap))
        // return the pin bitmap built from the view
        return drawPin(mBitmap!!, mActivity)
    }

    /**
     * Builds a pin pixel by pixel. The head is a circle of radius a = pinWidth/2 centred at (a,
     * a), and the body is bounded by the two tangent lines from the tip at the bottom centre. The
     * photo fills an inner circle of radius photoIn/2, and the rest of the head is drawn as a ring
     * in the main colour. pinHeight must exceed pinWidth, or tAngle is not finite.
     */
    fun drawPin(photo: Bitmap, mActivity: DwApp): Bitmap {
        val photoIn = photo.width.toDouble()
        val pinWidth = (mActivity.resources.getDimensionPixelSize(R.dimen.pin_width)).toDouble()
        val pinHeight = (mActivity.resources.getDimensionPixelSize(R.dimen.pin_height)).toDouble()
        val mapImage = Bitmap.createBitmap(pinWidth.toInt(), pinHeight.toInt(), Bitmap.Config.ARGB_4444)
        var rR = pinWidth * pinWidth / 4
        val a = (pinWidth / 2)
        // b is the distance from the head centre to the tip, and b2 = a²/b is the distance from
        // the centre down to the chord where the tangent lines touch the circle.
        val b = (pinHeight - a)
        val b2 = (rR / b)
        // The denominator is the half-length of that chord, so the magnitude of tAngle is the
        // tangent of the tip's half-angle. For width 40 and height 60: a = 20, b = 40, b2 = 10,
        // the half-chord is about 17.32, and tAngle is about -0.577.
        var tAngle = -1 * b2 / (sqrt(rR - pinWidth * pinWidth * pinWidth * pinWidth / 16 / b.pow(2)))
        val mPaint = mActivity.resources.getColor(R.color.fr_pin_main, mActivity.theme)
        // Rows from the tangent chord down use the tapered body, and rows above it use the circle.
        // For the example above, the split is at row 30.
        val mSplit = (a + b2).toInt()
        // photo inside the top circle, pin body below it tapering to the tip
        for (px in 0 until pinWidth.toInt()) {
            for (py in 0 until pinHeight.toInt()) {
                val dx = px - a
                // Photo pixels are offset so the photo's centre lands on the head centre. With
                // photoIn 30 and a 20, pin pixel (20, 20) reads photo pixel (15, 15). Only the
                // photo's width is used, so it should be at least as tall as it is wide.
                if ((dx.pow(2) + (a - py).pow(2)) < (photoIn / 2).pow(2)) mapImage.setPixel(px, py, photo.getPixel((dx + (photoIn / 2)).toInt(), (py - (a - (photoIn / 2))).toInt()))
                else {
                    if (py >= mSplit) {
                        // The right side simplifies to tAngle × (py − pinHeight), which is the
                        // body's half-width at that row. In the example, that is about 17.32 at
                        // row 30, shrinking to about 0.58 at row 59.
                        if (abs(dx) < (a - pinHeight) * tAngle + (py - a) * tAngle) mapImage.setPixel(px, py, mPaint)
                        else mapImage.setPixel(px, py, Color.TRANSPARENT)
                    } else {
                        if ((dx.pow(2) + (a - py).pow(2)) <= a.pow(2)) mapImage.setPixel(px, py, mPaint)
                        else mapImage.setPixel(px, py, Color.TRANSPARENT)
                    }
                }
            }
        }
        return mapImage
    }
}
