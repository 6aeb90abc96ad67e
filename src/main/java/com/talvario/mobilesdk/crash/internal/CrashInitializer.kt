/*
 * Builds the crash feature's component graph from the host's dependencies, registers it with
 * CrashSettingsProvider and starts its background jobs in the given scope. initCrashWithLogger is
 * the guarded entry point: it lets only its first call through, adds the host logger, then runs
 * doInitCrash inside logged. doInitCrash creates the components, registers them, launches seven
 * independent coroutines and returns the components without waiting for any of them.
 */
package com.talvario.mobilesdk.crash.internal

import android.content.Context
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory
import com.talvario.mobilesdk.internalcoreapi.internal.Logger
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import app.network.EventFlowSource

object CrashInitializer {
    /**
     * Set on the first initCrashWithLogger call and never reset; doInitCrash does not read it.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    fun doInitCrash(
        cmtCrashConfiguration: CrashAssistConfig,
        cmtIdProvider: SessionRepository,
        cmtPushDispatcher: PushMessageSource,
        cmtApiLoggerFactory: LoggerFactory,
        cmtNetworkErrorExtractor: NetworkErrorMapper,
        sensorEngineImpactManager: EventFlowSource,
        context: Context,
        httpClient: OkHttpClient,
        globalScope: CoroutineScope = GlobalScope,
    ): CrashComponent {
        // The eight arguments are handed to the factory in the same order as the parameters;
        // globalScope is used only to launch the jobs below.
        val components = CrashComponents.factory().create(
            cmtCrashConfiguration,
            cmtIdProvider,
            cmtPushDispatcher,
            cmtApiLoggerFactory,
            cmtNetworkErrorExtractor,
            sensorEngineImpactManager,
            context,
            httpClient
        )

        // The components are registered before any job is launched and before they are returned.
        CrashSettingsProvider.INSTANCE.setComponent(components)

        // launch does not wait, so these jobs have no order among themselves or against the
        // return; the cleaner, for example, is not guaranteed to finish before the loader starts.
        globalScope.launch {
            components.crashStateCleaner.clear()
        }

        globalScope.launch {
            components.crashSettingsRefresher.refresh()
        }

        globalScope.launch {
            components.crashDataLoader.load()
        }

        globalScope.launch {
            components.pushObserver.observe()
        }

        globalScope.launch {
            components.impactReporter.run()
        }

        // The last two jobs go through launchWithDefaultErrorHandling instead of plain launch.
        globalScope.launchWithDefaultErrorHandling {
            components.crashSyncTask.sync()
        }

        globalScope.launchWithDefaultErrorHandling {
            components.crashPollingRunner.run()
        }

        return components
    }

    /**
     * Initializer for creation of services in [CrashComponents]
     */
    @JvmStatic
    fun initCrashWithLogger(
        configuration: CrashAssistConfig,
        cmtIdProvider: SessionRepository,
        cmtPushDispatcher: PushMessageSource,
        cmtApiLoggerFactory: LoggerFactory,
        cmtNetworkErrorExtractor: NetworkErrorMapper,
        cmtLogger: Logger,
        sensorEngineImpactManager: EventFlowSource,
        context: Context,
        httpClient: OkHttpClient
    ): CrashComponent {
        // getAndSet returns the old value and stores true in one atomic step: the first caller
        // sees false and passes, and any later call throws IllegalStateException. The flag stays
        // true even if doInitCrash then throws, so a retry also fails.
        check(!initialized.getAndSet(true)) {
            "1CmtCrash is already initialized"
        }

        // The host logger is added before any component is created.
        CrashLogger.INSTANCE.addLogger(cmtLogger)
        val apiLogger = cmtApiLoggerFactory.createLogger("API.1CmtCrash")

        // The CrashComponent from doInitCrash is returned through logged under the name
        // "initCrash".
        return logged(apiLogger, "initCrash") {
            doInitCrash(
                configuration,
                cmtIdProvider,
                cmtPushDispatcher,
                cmtApiLoggerFactory,
                cmtNetworkErrorExtractor,
                sensorEngineImpactManager,
                context,
                httpClient
            )
        }
    }
}
