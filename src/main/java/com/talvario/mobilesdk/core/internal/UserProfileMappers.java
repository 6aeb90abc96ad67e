package com.talvario.mobilesdk.core.internal;

import app.sensor.Intrinsics;

import com.talvario.mobilesdk.core.internal.auth.service.model.UserProfile;

public final class UserProfileMappers {
    /**
     * Copies the profile fields in a fixed positional order that must match the AuthUserProfile
     * constructor.
     */
    public static final AuthUserProfile toUserProfileData(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "<this>");
        return new AuthUserProfile(userProfile.getShortUserIdValue(), userProfile.getMobileNumber(), userProfile.getEmailAlt(), userProfile.getAccountIdAlt(), userProfile.getRegistrationDatetime(), userProfile.getRegistrationDateAlt(), userProfile.getFirstNameAlt(), userProfile.getLastNameAlt(), userProfile.getTagUser(), userProfile.getHandleSuffixAlt(), userProfile.getCustomerModeAlt());
    }
}
