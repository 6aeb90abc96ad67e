package com.talvario.mobilesdk.core.api.auth.error

/**
 * Authentication error: Too many requests.
 */
class TooManyRequestsError : Exception("Too many requests.")
