package com.talvario.drivewell.util

import com.talvario.sdk.types.CoreProfile
import com.talvario.sdk.types.Profile

class AppUtils {

    companion object {
        /**
         * Returns the same object when it already is a Profile; otherwise builds a new Profile
         * carrying only the listed core fields.
         */
        fun castingProfile(profile: CoreProfile): Profile {
            var profile0 = Profile()
            if (profile is Profile) {
                profile0 = profile
            } else {
                // copy the core profile fields into the new Profile
                profile0.email = profile.email
                profile0.accountId = profile.accountId
                profile0.shortUserId = profile.shortUserId
                profile0.username = profile.username
                profile0.firstName = profile.firstName
                profile0.tagUser = profile.tagUser
                profile0.registrationDate = profile.registrationDate
                profile0.effectiveDate = profile.effectiveDate
                profile0.freezeScoreDate = profile.freezeScoreDate
                profile0.startRecordingDate = profile.startRecordingDate
                profile0.expirationDate = profile.expirationDate
                profile0.getDriveRecordingSchedule = profile.getDriveRecordingSchedule
            }
            return profile0
        }

        @JvmStatic
        fun convertTo50percentAlphaString(rgb: Long): String {
            // Keeps the last six hex digits of rgb and prefixes alpha 7F, e.g. 0xFF336699 gives
            // "#7F336699"; fewer than six hex digits are padded with leading zeros.
            return ("#7F" + java.lang.Long.toHexString(rgb).padStart(6, '0').takeLast(6)).uppercase()
        }
    }
}
