/*
 * Holds an immutable signed-in user profile: a primitive short user id plus ten reference fields,
 * nine Strings and a Boolean tag flag, any of which may be null. It follows Kotlin data-class
 * conventions: equals and hashCode cover every field, toString prints each one, and copy and
 * copy$default rebuild a profile with chosen fields replaced. Each field has two read accessors,
 * getX and getXValue, and both return the stored value unchanged.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

public final class AuthUserProfile {
    private final String accountId;
    private final String customerMode;
    private final String email;
    private final String firstName;
    private final String handleSuffix;
    private final String lastName;
    private final String mobile;
    private final String registrationDate;
    private final String registrationDatetime;
    /**
     * Primitive, so it can never be null; equals compares it with == and hashCode folds it in
     * through Long.hashCode.
     */
    private final long shortUserId;
    /**
     * Boxed Boolean, so a missing value can be held as null, which equals and hashCode treat as a
     * separate state from false.
     */
    private final Boolean tagUser;

    public final long getShortUserId() {
        return this.shortUserId;
    }

    public final String getHandleSuffix() {
        return this.handleSuffix;
    }

    public final String getCustomerMode() {
        return this.customerMode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final String getRegistrationDatetime() {
        return this.registrationDatetime;
    }

    public final String getRegistrationDate() {
        return this.registrationDate;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final Boolean getTagUser() {
        return this.tagUser;
    }

    public final String getMobile() {
        return this.mobile;
    }

    /**
     * Takes its arguments in constructor order (shortUserId, mobile, email, accountId and so on),
     * which differs from the field declaration order; swapping two String arguments still compiles
     * but puts values in the wrong fields.
     */
    public final AuthUserProfile copy(long shortUserId, String mobile, String email, String accountId, String registrationDatetime, String registrationDate, String firstName, String lastName, Boolean tagUser, String handleSuffix, String customerMode) {
        return new AuthUserProfile(shortUserId, mobile, email, accountId, registrationDatetime, registrationDate, firstName, lastName, tagUser, handleSuffix, customerMode);
    }

    // Each set bit of mask keeps the given profile's value for that field.
    public static AuthUserProfile copy$default(AuthUserProfile authUserProfile, long shortUserId, String mobile, String email, String accountId, String registrationDatetime, String registrationDate, String firstName, String lastName, Boolean tagUser, String handleSuffix, String customerMode, int mask, Object marker) {
        // The bit layout follows constructor order: 1 is shortUserId, 2 mobile, 4 email, 8
        // accountId, and so on up to 1024 for customerMode. Example: mask 6 keeps this profile's
        // mobile and email and takes every other value from the arguments.
        long newShortUserId = (mask & 1) != 0 ? authUserProfile.shortUserId : shortUserId;
        String newMobile = (mask & 2) != 0 ? authUserProfile.mobile : mobile;
        String newEmail = (mask & 4) != 0 ? authUserProfile.email : email;
        String newAccountId = (mask & 8) != 0 ? authUserProfile.accountId : accountId;
        String newRegistrationDatetime = (mask & 16) != 0 ? authUserProfile.registrationDatetime : registrationDatetime;
        String newRegistrationDate = (mask & 32) != 0 ? authUserProfile.registrationDate : registrationDate;
        String newFirstName = (mask & 64) != 0 ? authUserProfile.firstName : firstName;
        String newLastName = (mask & 128) != 0 ? authUserProfile.lastName : lastName;
        Boolean newTagUser = (mask & 256) != 0 ? authUserProfile.tagUser : tagUser;
        String newHandleSuffix = (mask & 512) != 0 ? authUserProfile.handleSuffix : handleSuffix;
        String newCustomerMode = (mask & 1024) != 0 ? authUserProfile.customerMode : customerMode;
        // Dereferences the source profile, so a null profile fails with NullPointerException even
        // when mask is 0 and no field was read from it.
        authUserProfile.getClass();
        return new AuthUserProfile(newShortUserId, newMobile, newEmail, newAccountId, newRegistrationDatetime, newRegistrationDate, newFirstName, newLastName, newTagUser, newHandleSuffix, newCustomerMode);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthUserProfile)) {
            return false;
        }
        AuthUserProfile authUserProfile = (AuthUserProfile) other;
        // Compares the long with == and each reference field with Intrinsics.areEqual, which is
        // null-safe and treats two nulls as equal.
        return this.shortUserId == authUserProfile.shortUserId && Intrinsics.areEqual(this.mobile, authUserProfile.mobile) && Intrinsics.areEqual(this.email, authUserProfile.email) && Intrinsics.areEqual(this.accountId, authUserProfile.accountId) && Intrinsics.areEqual(this.registrationDatetime, authUserProfile.registrationDatetime) && Intrinsics.areEqual(this.registrationDate, authUserProfile.registrationDate) && Intrinsics.areEqual(this.firstName, authUserProfile.firstName) && Intrinsics.areEqual(this.lastName, authUserProfile.lastName) && Intrinsics.areEqual(this.tagUser, authUserProfile.tagUser) && Intrinsics.areEqual(this.handleSuffix, authUserProfile.handleSuffix) && Intrinsics.areEqual(this.customerMode, authUserProfile.customerMode);
    }

    /**
     * Starts a second accessor group: each getXValue returns exactly what the matching getX
     * returns.
     */
    public final String getAccountIdValue() {
        return this.accountId;
    }

    public final String getCustomerModeValue() {
        return this.customerMode;
    }

    public final String getEmailValue() {
        return this.email;
    }

    public final String getFirstNameValue() {
        return this.firstName;
    }

    public final String getHandleSuffixValue() {
        return this.handleSuffix;
    }

    public final String getLastNameValue() {
        return this.lastName;
    }

    public final String getMobileValue() {
        return this.mobile;
    }

    public final String getRegistrationDateValue() {
        return this.registrationDate;
    }

    public final String getRegistrationDatetimeValue() {
        return this.registrationDatetime;
    }

    public final long getShortUserIdValue() {
        return this.shortUserId;
    }

    public final Boolean getTagUserValue() {
        return this.tagUser;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier fold in constructor order, with each null field contributing 0.
        // Example: with shortUserId 1 and all other fields null, the result starts at 31, is
        // multiplied by 31 nine more times, and customerMode adds 0, giving 31^10 with int
        // overflow wrapping.
        int result = Long.hashCode(this.shortUserId) * 31;
        String mobile = this.mobile;
        result = (result + (mobile == null ? 0 : mobile.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String accountId = this.accountId;
        result = (result + (accountId == null ? 0 : accountId.hashCode())) * 31;
        String registrationDatetime = this.registrationDatetime;
        result = (result + (registrationDatetime == null ? 0 : registrationDatetime.hashCode())) * 31;
        String registrationDate = this.registrationDate;
        result = (result + (registrationDate == null ? 0 : registrationDate.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        Boolean tagUser = this.tagUser;
        result = (result + (tagUser == null ? 0 : tagUser.hashCode())) * 31;
        String handleSuffix = this.handleSuffix;
        result = (result + (handleSuffix == null ? 0 : handleSuffix.hashCode())) * 31;
        String customerMode = this.customerMode;
        // The last field is added without a trailing multiply, so eleven fields take exactly ten
        // multiplications.
        return result + (customerMode != null ? customerMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces the data-class form, for example AuthUserProfile(shortUserId=7, mobile=null,
        // ...); null fields print as the word null because StringBuilder.append renders null that
        // way.
        StringBuilder builder = new StringBuilder("AuthUserProfile(shortUserId=");
        builder.append(this.shortUserId);
        builder.append(", mobile=");
        builder.append(this.mobile);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", accountId=");
        builder.append(this.accountId);
        builder.append(", registrationDatetime=");
        builder.append(this.registrationDatetime);
        builder.append(", registrationDate=");
        builder.append(this.registrationDate);
        builder.append(", firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", tagUser=");
        builder.append(this.tagUser);
        builder.append(", handleSuffix=");
        builder.append(this.handleSuffix);
        builder.append(", customerMode=");
        return builder.append(this.customerMode).append(')').toString();
    }

    /**
     * Stores every argument as given, with no null checks; all fields are final, so a profile
     * never changes after construction.
     */
    public AuthUserProfile(long shortUserId, String mobile, String email, String accountId, String registrationDatetime, String registrationDate, String firstName, String lastName, Boolean tagUser, String handleSuffix, String customerMode) {
        this.shortUserId = shortUserId;
        this.mobile = mobile;
        this.email = email;
        this.accountId = accountId;
        this.registrationDatetime = registrationDatetime;
        this.registrationDate = registrationDate;
        this.firstName = firstName;
        this.lastName = lastName;
        this.tagUser = tagUser;
        this.handleSuffix = handleSuffix;
        this.customerMode = customerMode;
    }
}
