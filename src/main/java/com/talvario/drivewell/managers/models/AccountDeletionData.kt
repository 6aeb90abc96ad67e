/*
 * Pairs an email and message with the deletion request they accompany.
 */
package com.talvario.drivewell.managers.models

data class AccountDeletionData(val email: String, val message: String, val user_deletion_request: AccountDeletionRequest)
