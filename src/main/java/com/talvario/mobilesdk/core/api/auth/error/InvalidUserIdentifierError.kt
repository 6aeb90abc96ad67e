package com.talvario.mobilesdk.core.api.auth.error

/**
 * Authentication error: Invalid user identifier.
 */
class InvalidUserIdentifierError : Exception("Invalid user identifier.")
