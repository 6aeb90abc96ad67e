/*
 * Pairs an IntegrationApp key with a listener typed to a non-null T.
 */
package com.talvario.drivewell.features.segment.model

data class Integration<T : Any>(
    val integrationKey: IntegrationApp,
    val listener: OnIntegrationReadyListener<T>
)
