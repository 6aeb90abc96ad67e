package com.talvario.mobilesdk.core.api.auth.error

/**
 * Authentication error: The PIN has expired.
 */
class ExpiredPinError : Exception("The PIN has expired.")
