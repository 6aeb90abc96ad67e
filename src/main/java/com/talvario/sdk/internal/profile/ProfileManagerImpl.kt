/*
 * Gates the profile requests on authentication and delegates the rest. Profile updates go to
 * update_profile and profile reads go to get_profile through passThruRequester. Both responses are
 * handed to profileSetter, and the email is kept in coreProfileDataStore. The status checks
 * combine the two date calculators with the server and client drive-detection flags from config.
 * The calculators may log and update their logged flags on each call.
 */
package com.talvario.sdk.internal.profile

import io.reactivex.Observer
import com.talvario.sdk.CLog
import com.talvario.sdk.CoreProfileDataStore
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.internal.user.UserManagerInterface
import com.talvario.sdk.types.Configuration
import com.talvario.sdk.types.CoreProfile
import com.talvario.sdk.util.hook
import java.lang.reflect.Type

/**
 * Utility for operations related to the user's "profile". Very little business logic here.
 */
class ProfileManagerImpl(
    private val userManager: UserManagerInterface,
    private val coreProfileDataStore: CoreProfileDataStore,
    private val config: Configuration,
    private val passThruRequester: PassThruRequester,
    private val daysRemainingInTrialCalculator: DaysRemainingInTrialCalculator,
    private val startRecordingDateCalculator: StartRecordingDatePassedCalculator,
    private val profileSetter: ProfileSetter,
) : ProfileManager {

    override fun setProfile(profile: CoreProfile, observer: Observer<Any>): Boolean {
        // When not authenticated, no request is made and the observer is never called; only the
        // false return reports this.
        if (!userManager.isAuthenticated()) {
            CLog.w(TAG, "setProfile called when the user is not authenticated")
            return false
        }
        setProfile(CoreProfile::class.java, profile, CoreProfile::class.java, observer)
        return true
    }

    override fun getProfile(observer: Observer<Any>): Boolean {
        if (!userManager.isAuthenticated()) {
            CLog.w(TAG, "getProfile called when the user is not authenticated")
            return false
        }
        getProfile<CoreProfile>(CoreProfile::class.java, observer)
        return true
    }

    override fun getDaysRemainingInTrial(): Int {
        return daysRemainingInTrialCalculator.calculate()
    }

    override fun getUserEmail(): String? {
        return coreProfileDataStore.userEmail
    }

    override fun <T : CoreProfile> setProfile(
        requestType: Type,
        profile: T,
        responseType: Type,
        observer: Observer<Any>,
    ) {
        // observer.hook wraps the caller's observer with a callback that receives the response as
        // a CoreProfile.
        passThruRequester.post(
            "/mobile/v3/update_profile",
            null,
            profile,
            requestType,
            null,
            null,
            responseType,
            observer.hook { newProfile: CoreProfile ->
                profileSetter.set(newProfile)
                // The stored email comes from the profile that was sent, not from the response.
                coreProfileDataStore.userEmail = profile.email
            },
            null,
        )
    }

    override fun <T : CoreProfile> getProfile(requestType: Type, observer: Observer<Any>) {
        CLog.v(TAG, "getProfile")
        passThruRequester.get(
            "/mobile/v3/get_profile",
            null,
            null,
            null,
            requestType,
            observer.hook { newProfile: CoreProfile ->
                profileSetter.set(newProfile)
                // Overwrites the response's email with the stored one after the profile was passed
                // to profileSetter.
                newProfile.email = coreProfileDataStore.userEmail
            },
            null,
            false,
        )
    }

    override fun isUserActive(): Boolean {
        // Requires more than zero days. From expiry until a day after it the count is 0, so the
        // user is already inactive even though the calculator does not yet report the date as
        // passed.
        return getDaysRemainingInTrial() > 0 && isAfterStartRecordingDate()
    }

    override fun isAfterStartRecordingDate(): Boolean {
        return startRecordingDateCalculator.hasStartRecordingDatePassed()
    }

    override fun isDriveDetectionActive(): Boolean {
        // All three must hold. When the user is inactive, the config flags are not queried.
        return isUserActive() && config.isDriveDetectionAllowedByServer()
            && config.isDriveDetectionAllowedByClient()
    }

    companion object {
        private const val TAG = "ProfileManager"
    }
}
