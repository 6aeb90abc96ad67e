package com.talvario.drivewell.features.familysharing.domain

/**
 * Accepts any Throwable and does nothing with it, so the failure is swallowed.
 */
internal fun onScoreError(e: Throwable) {
    // The error is ignored.
}
