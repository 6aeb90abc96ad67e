/*
 * Holds the process-wide SdkComponent and starts its background parts once it is set. initialize
 * must run before instance is read. It stores the component, touches a few members so they are
 * built up front, then starts each long-running part in GlobalScope.
 */
package com.talvario.sdk

import com.talvario.sdk.internal.di.SdkComponent
import com.talvario.sdk.internal.util.assignOnce
import kotlinx.coroutines.GlobalScope

internal object SdkComponentImpl {
    private var sdkComponent: SdkComponent by assignOnce("SdkComponent")

    @JvmStatic
    val instance: SdkComponent
        get() = sdkComponent

    /**
     * These properties are read only for their side effect, so they are built now rather than on
     * first use elsewhere.
     */
    private fun warmUp() {
        sdkComponent.secretsProvider  // force eager initialization of secrets early
        sdkComponent.userManager
        sdkComponent.deviceIdProvider.getDeviceId() // initialize device id
    }

    @JvmStatic
    fun initialize(sdkComponent: SdkComponent) {
        SdkComponentImpl.sdkComponent = sdkComponent
        warmUp()
        // The lambda parameter named dispatcher is GlobalScope itself, so the started parts are
        // not tied to any component's lifecycle.
        GlobalScope.let { dispatcher ->
            instance.authStateChangeNotifier.runIn(dispatcher)
            instance.configurationChangeListener.runIn(dispatcher)
            instance.sensorEngineEnabler.runIn(dispatcher)
            instance.switchingTupleSink.runIn(dispatcher)
            instance.serverTimeUpdater.runIn(dispatcher)
            instance.logoutDataReset.runIn(dispatcher)
            instance.btScanBootstrapper.run()
            instance.tagWhitelistLogOnAuthUtility.runIn(dispatcher)
            instance.serviceLauncher.runRetriesIn(dispatcher)
            instance.crashDetectionStatus.runIn(dispatcher)
            instance.phoneOnlyWiFiSuppressor.runIn(dispatcher)
            // Both feature flags are read once, here. If a setting turns on later, the parts it
            // guards are not started by this method.
            if (instance.phoneOnlyWiFiSuppressor.isEnabled) {
                instance.phoneOnlyVehicleWiFiDb.runIn(dispatcher)
                instance.wiFiConnectionMonitor.runIn(dispatcher)
                instance.wiFiLossBroadcaster.runIn(dispatcher)
            }
            if (instance.serviceConfiguration.isCrashAssistEnabled) {
                instance.crashModuleInitialization.runIn(dispatcher)
                instance.crashSettingsManager.runIn(dispatcher)
                instance.crashModuleNotifier.runIn(dispatcher)
            }
        }
    }
}
