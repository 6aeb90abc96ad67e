/*
 * A deletion request whose type is ACCOUNT unless another is given.
 */
package com.talvario.drivewell.managers.models

data class AccountDeletionRequest(val type: AccountDeletionRequestType = AccountDeletionRequestType.ACCOUNT)
