/*
 * Checks that a UserIdentifier carries a usable value for its kind.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class UserIdentifierExtensions {
    /**
     * The text kinds, phone number, email and account id, fail when blank, so "  " is invalid;
     * ShortUserId fails at zero or below, so 0 is invalid and 1 is valid.
     */
    public static final boolean isValid(UserIdentifier userIdentifier) {
        Intrinsics.checkNotNullParameter(userIdentifier, "<this>");
        if (userIdentifier instanceof UserIdentifier.PhoneNumber) {
            if (StringsKt.isBlank(((UserIdentifier.PhoneNumber) userIdentifier).getPhoneNumber())) {
                return false;
            }
        } else if (userIdentifier instanceof UserIdentifier.Email) {
            if (StringsKt.isBlank(((UserIdentifier.Email) userIdentifier).getEmail())) {
                return false;
            }
        } else if (userIdentifier instanceof UserIdentifier.AccountId) {
            if (StringsKt.isBlank(((UserIdentifier.AccountId) userIdentifier).getAccountId())) {
                return false;
            }
        } else {
            // Any subtype outside the four handled here ends in NoWhenBranchMatchedException
            // instead of a result.
            if (!(userIdentifier instanceof UserIdentifier.ShortUserId)) {
                throw new NoWhenBranchMatchedException();
            }
            if (((UserIdentifier.ShortUserId) userIdentifier).getShortUserId() <= 0L) {
                return false;
            }
        }
        return true;
    }
}
