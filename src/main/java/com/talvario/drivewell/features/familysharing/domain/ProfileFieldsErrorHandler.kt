package com.talvario.drivewell.features.familysharing.domain

/**
 * Accepts any Throwable and does nothing with it, so the failure is swallowed.
 */
internal fun onProfileFieldError(e: Throwable) {
    // The error is ignored.
}
