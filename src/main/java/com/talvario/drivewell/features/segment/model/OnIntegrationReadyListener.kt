package com.talvario.drivewell.features.segment.model

/**
 * Called once the Segment integration of the given key is ready, with its instance.
 */
fun interface OnIntegrationReadyListener<T> {
    fun onReady(instance: T)
}
