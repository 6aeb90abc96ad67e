package com.talvario.drivewell.features.familysharing.ui.profile

/**
 * Receives the result of one map snapshot request: the image, or why it failed.
 */
interface MapObserver<T> {
    fun onResponse(t: T)

    fun onError(e: Throwable)
}
