package com.talvario.mobilesdk.core.api.auth.error

/**
 * Authentication error: Account not found.
 */
class AccountNotFoundError : Exception("Account not found.")
