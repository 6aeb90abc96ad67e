/*
 * Maps the service-layer UserProfile into AuthUserProfile by copying eleven fields one to one in
 * constructor order, with no conversion or defaulting.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.auth.service.model.UserProfile;

public final class UserProfileMappers {
    /**
     * A null receiver throws NullPointerException before any field is read.
     */
    public static final AuthUserProfile toUserProfileData(UserProfile userProfile) {
        Intrinsics.checkNotNullParameter(userProfile, "<this>");
        return new AuthUserProfile(userProfile.getShortUserId(), userProfile.getMobile(), userProfile.getEmail(), userProfile.getAccountId(), userProfile.getRegistrationDatetime(), userProfile.getRegistrationDate(), userProfile.getFirstName(), userProfile.getLastName(), userProfile.getTagUser(), userProfile.getHandleSuffix(), userProfile.getCustomerMode());
    }
}
