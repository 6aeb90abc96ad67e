/*
 * Wraps one Segment Analytics instance behind SegmentAnalyticsProvider. initialize copies the
 * setup info, factories and default options onto a Builder through three private extensions, then
 * keeps the built instance, optionally as the library singleton. Later calls convert events and
 * user info through SegmentUtils each time, so the per-call setups can change between calls while
 * build-time settings cannot.
 */
package com.talvario.drivewell.features.segment.internal

import android.content.Context
import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider
import com.talvario.drivewell.features.segment.model.AnalyticsEvent
import com.talvario.drivewell.features.segment.model.Integration
import com.talvario.drivewell.features.segment.model.IntegrationOptionsSetup
import com.talvario.drivewell.features.segment.model.SegmentAnalyticsSetupInfo
import com.talvario.drivewell.features.segment.model.UserInfo
import com.talvario.drivewell.features.segment.util.SegmentUtils
import com.talvario.sdk.CLog
import com.segment.analytics.Analytics
import com.segment.analytics.Analytics.Builder
import com.segment.analytics.integrations.Integration.Factory as IntegrationFactory
import java.util.concurrent.TimeUnit

internal class SegmentAnalyticsProviderImpl(
    private val context: Context,
) : SegmentAnalyticsProvider {
    /**
     * Set only by initialize; calling any other method first throws
     * UninitializedPropertyAccessException, except sendQueuedAnalyticsToServer, which has nothing
     * queued to send before it.
     */
    private lateinit var analytics: Analytics

    /**
     * Read only inside initialize as the builder's default options, so changing it afterwards has
     * no effect.
     */
    override var initializeIntegrationsSetup: IntegrationOptionsSetup? = null

    /**
     * Copied into the builder by initialize in list order, so assign it before initializing.
     */
    override var integrationFactories: List<IntegrationFactory> = mutableListOf()

    /**
     * Converted on each setUserAttributes call, so a new value applies to the next alias and
     * identify.
     */
    override var userInfoIntegrationsSetup: IntegrationOptionsSetup =
        IntegrationOptionsSetup()

    override var analyticsEventIntegrationsSetup: IntegrationOptionsSetup =
        IntegrationOptionsSetup()

    override fun initialize(
        setupInfo: SegmentAnalyticsSetupInfo,
        singleton: Boolean,
    ) {
        CLog.i(TAG, "Initializing ${if (singleton) "singleton instance of" else ""} Segment")

        val builder =
            Analytics.Builder(context, setupInfo.key)
                .setAnalyticsSetupInfo(setupInfo)
                .setIntegrationFactories(integrationFactories)
                .setDefaultOptions(initializeIntegrationsSetup)
        analytics = builder.build()

        if (singleton) {
            Analytics.setSingletonInstance(analytics)
        }
    }

    override fun logAnalyticsEvent(event: AnalyticsEvent) {
        CLog.i(TAG, "Recording analytics event $event")
        try {
            // Only an IllegalArgumentException from track is caught and logged, which drops that
            // event. Other exceptions, including an uninitialized analytics, reach the caller.
            analytics.track(
                event.event,
                SegmentUtils.INSTANCE.toSegmentProperties(event.properties),
                SegmentUtils.INSTANCE.toSegmentOptions(analyticsEventIntegrationsSetup),
            )
        } catch (e: IllegalArgumentException) {
            CLog.e(TAG, "Error tracking action event", e)
        }
    }

    override fun setUserAttributes(
        userInfo: UserInfo,
        aliasPrevious: Boolean,
    ) {
        CLog.i(
            TAG,
            "Identifying user with user id ${userInfo.userId}${if (aliasPrevious) " with aliasing previously set id" else ""}",
        )
        // Alias runs before identify so Segment still holds the earlier id when it links that id
        // to userInfo.userId.
        if (aliasPrevious) {
            analytics.alias(
                userInfo.userId,
                SegmentUtils.INSTANCE.toSegmentOptions(userInfoIntegrationsSetup),
            )
        }
        analytics.identify(
            userInfo.userId,
            null,
            SegmentUtils.INSTANCE.toSegmentOptions(userInfoIntegrationsSetup),
        )
    }

    override fun clearUserAttributes() {
        reset()
    }

    override fun sendQueuedAnalyticsToServer() {
        CLog.i(TAG, "Sending pending analytics to server")
        // Forces upload of queued events now instead of waiting for the flush queue size or
        // interval.
        if (::analytics.isInitialized) analytics.flush()
    }

    override fun <T : Any> setOnIntegrationReadyListener(integration: Integration<T>) {
        // The callback receives the integration's instance once Segment has built it under the
        // matching key.
        analytics.onIntegrationReady(integration.integrationKey.key) { instance: T ->
            CLog.i(TAG, "${integration.integrationKey.key} Integration ready!")
            integration.listener.onReady(instance)
        }
    }

    override fun reset() {
        CLog.i(TAG, "Resetting Segment data")
        // Clears the identity stored by Segment, so later events are no longer tied to the last
        // identified user.
        analytics.reset()
    }

    private fun Builder.setIntegrationFactories(integrationFactories: List<IntegrationFactory>): Builder {
        for (factory in integrationFactories) {
            this.use(factory)
        }
        return this
    }

    private fun Builder.setAnalyticsSetupInfo(setupInfo: SegmentAnalyticsSetupInfo): Builder {
        // Each null field is skipped, leaving the Builder's own default.
        setupInfo.tag?.let { tag(it) }
        setupInfo.collectDeviceId?.let { collectDeviceId(it) }
        setupInfo.useNewLifecycleMethods?.let { experimentalUseNewLifecycleMethods(it) }
        setupInfo.flushQueueSize?.let { flushQueueSize(it.toInt()) }
        // flushInterval is taken as seconds, so 30 means a flush every 30 seconds.
        setupInfo.flushInterval?.let { flushInterval(it.toLong(), TimeUnit.SECONDS) }
        setupInfo.apiHost?.let { defaultApiHost(it) }
        // The three flags enable a feature only when true. False and null both leave it at the
        // builder default.
        setupInfo.trackApplicationLifecycleEvents
            ?.takeIf { it }
            ?.let { trackApplicationLifecycleEvents() }
        setupInfo.trackDeepLinks?.takeIf { it }?.let { trackDeepLinks() }
        setupInfo.recordScreenViews?.takeIf { it }?.let { recordScreenViews() }
        return this
    }

    private fun Builder.setDefaultOptions(options: IntegrationOptionsSetup?): Builder {
        options?.let { defaultOptions(SegmentUtils.INSTANCE.toSegmentOptions(it)) }
        return this
    }

    companion object {
        const val TAG = "SegmentAnalyticsProviderImpl"
    }
}
