/*
 * Declares how each crash implementation is exposed: every abstract method takes one
 * implementation class and returns the interface callers depend on. The companion instead resolves
 * the triage manager through a javax.inject Provider.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager

internal abstract class CrashComponent {
    abstract fun getCrashConfig(crashConfigurationUpdater: CrashConfigurationUpdaterImpl): CrashConfigurationUpdaterTask
    abstract fun getCrashFeature(crashFeatureImpl: CrashFeatureImpl): FlagEnableFeature
    abstract fun getCrashManager(crashManagerImpl: CrashManagerImpl): CrashManager
    abstract fun getCrashNotifier(crashNotifier: CrashNotifierImpl): CrashNotifier
    abstract fun getCrashReporter(crashReporter: CrashReporterImpl): CrashReporter
    abstract fun getCrashSensor(crashSensor: CrashSensorImpl): CrashSensor
    abstract fun getCrashSettingsManager(crashSettingsManagerImpl: CrashSettingsManagerImpl): CrashSettingsManager
    abstract fun getCrashUploader(crashUploader: CrashUploaderImpl): CrashUploader

    companion object {
        /**
         * Calls get() only when this function runs, so the triage manager is obtained at that
         * moment and not when the Provider is passed in.
         */
        internal fun provideCrashTriageManager(crashFirstCrashTriageManager: javax.inject.Provider<CrashTriageManager>): CrashTriageManager {
            return crashFirstCrashTriageManager.get()
        }
    }
}
