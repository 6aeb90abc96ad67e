/*
 * Builds wrapped versions of the crash and roadside API managers. Each factory takes the real
 * implementation and hands it to a wrapper class together with a logger that the supplied
 * LoggerFactory creates under an "API."-prefixed name. The crash and settings wrappers also
 * receive a CoroutineScope; the triage and roadside wrappers do not. Roadside wrapping is nested:
 * the manager wrapper is given a function that wraps a RoadsideServices value, and that wrapper is
 * in turn given functions that wrap individual EMS and tow services.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager
import com.talvario.mobilesdk.crash.api.roadside.EmsService
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices
import com.talvario.mobilesdk.crash.api.roadside.TowService
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory
import com.talvario.mobilesdk.util.internal.TelematicsAnnotation
import com.talvario.mobilesdk.util.internal.TelematicsMarker
import kotlinx.coroutines.CoroutineScope

object CrashApiWrappers {
    @TelematicsAnnotation
    fun wrapCrashManager(
        delegate: CrashManager,
        apiLoggerFactory: LoggerFactory,
        @TelematicsMarker scope: CoroutineScope,
    ): CrashManager = ApiLoggingCrashManager(delegate, apiLoggerFactory.createLogger("API.CrashManager"), scope)

    @TelematicsAnnotation
    fun wrapCrashSettingsManager(
        delegate: CrashSettingsManager,
        apiLoggerFactory: LoggerFactory,
        @TelematicsMarker scope: CoroutineScope,
    ): CrashSettingsManager = ApiLoggingCrashSettingsManager(
        delegate,
        apiLoggerFactory.createLogger("API.CrashSettingsManager"),
        scope,
    )

    @TelematicsAnnotation
    fun wrapCrashTriageManager(
        delegate: CrashTriageManager,
        apiLoggerFactory: LoggerFactory,
    ): CrashTriageManager = CrashTriageManagerLogger(
        delegate,
        apiLoggerFactory.createLogger("API.CrashTriageManager"),
    )

    @TelematicsAnnotation
    fun wrapRoadsideServiceManager(
        delegate: RoadsideServiceManager,
        apiLoggerFactory: LoggerFactory,
    ): RoadsideServiceManager {
        // Each invocation calls createLogger again rather than creating one logger up front; the
        // tow lambda below does the same.
        val logEmsService = { service: EmsService ->
            EmsServiceLogger(service, apiLoggerFactory.createLogger("API.EmsService"))
        }
        val logTowService = { service: TowService ->
            TowServiceLogger(service, apiLoggerFactory.createLogger("API.TowService"))
        }
        // LoggingRoadsideServices receives the two service wrappers as functions rather than as
        // built objects, so it can apply them to whatever service values it wraps.
        val logRoadsideServices = { services: RoadsideServices ->
            LoggingRoadsideServices(
                services,
                logEmsService,
                logTowService,
            )
        }

        return RoadsideServiceManagerLogger(
            delegate,
            logRoadsideServices,
            apiLoggerFactory.createLogger("API.RoadsideServiceManager"),
        )
    }
}
