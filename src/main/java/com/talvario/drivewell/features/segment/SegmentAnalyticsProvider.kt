/*
 * Declares the contract for sending analytics through Segment: set the option setups and
 * integration factories, call initialize, then track events, identify or alias users, flush and
 * reset. initializeIntegrationsSetup and integrationFactories matter only if set before
 * initialize, while the other two setups apply on each later call.
 */
package com.talvario.drivewell.features.segment

import com.talvario.drivewell.features.segment.model.AnalyticsEvent
import com.talvario.drivewell.features.segment.model.Integration
import com.talvario.drivewell.features.segment.model.IntegrationOptionsSetup
import com.talvario.drivewell.features.segment.model.SegmentAnalyticsSetupInfo
import com.talvario.drivewell.features.segment.model.UserInfo
import com.segment.analytics.integrations.Integration.Factory as IntegrationFactory

interface SegmentAnalyticsProvider {
    var initializeIntegrationsSetup: IntegrationOptionsSetup?

    var userInfoIntegrationsSetup: IntegrationOptionsSetup

    var analyticsEventIntegrationsSetup: IntegrationOptionsSetup

    var integrationFactories: List<IntegrationFactory>

    fun initialize(
        setupInfo: SegmentAnalyticsSetupInfo,
        singleton: Boolean = true,
    )

    fun logAnalyticsEvent(event: AnalyticsEvent)

    fun setUserAttributes(
        userInfo: UserInfo,
        aliasPrevious: Boolean = false,
    )

    fun clearUserAttributes()

    fun sendQueuedAnalyticsToServer()

    /**
     * Registers a listener that runs once the integration with the given key has been built.
     */
    fun <T : Any> setOnIntegrationReadyListener(integration: Integration<T>)

    fun reset()
}
