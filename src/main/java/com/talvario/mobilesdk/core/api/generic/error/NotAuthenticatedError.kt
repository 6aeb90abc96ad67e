package com.talvario.mobilesdk.core.api.generic.error

import java.io.IOException

/**
 * No user is logged in, so the call needing a session can't be made.
 */
class NotAuthenticatedError : IOException("User is not authenticated.")
