package com.talvario.mobilesdk.core.api.auth.error

/**
 * Authentication error: Invalid PIN.
 */
class InvalidPinError : Exception("Invalid PIN.")
