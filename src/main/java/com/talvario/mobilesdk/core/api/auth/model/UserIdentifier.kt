package com.talvario.mobilesdk.core.api.auth.model

/**
 * User identifier
 */
sealed class UserIdentifier {
    /**
     * Email type of the identifier
     * @param email An email
     */
    data class Email(val email: String) : UserIdentifier()
    /**
     * PhoneNumber type of the identifier
     * @param phoneNumber A phone number
     */
    data class PhoneNumber(val phoneNumber: String) : UserIdentifier()
    /**
     * AccountId type of the identifier
     * @param accountId AccountId used to identify user
     */
    data class AccountId(val accountId: String) : UserIdentifier()
    /**
     * ShortUserId type of the identifier
     * @param shortUserId short user id
     */
    data class ShortUserId(val shortUserId: Long) : UserIdentifier()
}
