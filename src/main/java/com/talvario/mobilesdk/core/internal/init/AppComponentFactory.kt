package com.talvario.mobilesdk.core.internal.init

import android.content.Context
import com.talvario.mobilesdk.core.api.CmtCoreConfiguration
import com.talvario.mobilesdk.core.api.logging.CmtLogger
import com.talvario.mobilesdk.core.internal.CmtLoggerAdapter
import com.talvario.mobilesdk.core.internal.CoreGateway
import com.talvario.mobilesdk.core.internal.LogFacade
import com.talvario.mobilesdk.core.internal.LoggerDelegate
import com.talvario.mobilesdk.core.internal.di.AppComponent
import com.talvario.mobilesdk.core.internal.di.CoreComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds the core component graph; a host logger, when given, receives the SDK's log records.
 * The one-time migrations from the legacy SDK and the device id check then run in the background.
 */
internal object AppComponentFactory {
    private const val TAG = "CmtCore"

    fun create(context: Context, configuration: CmtCoreConfiguration, logger: CmtLogger?): AppComponent {
        logger?.let { LoggerDelegate.INSTANCE.addLogger(CmtLoggerAdapter(it)) }
        val component = CoreComponents.createFactory().create(configuration, context.applicationContext ?: context)
        // The gateway hands the component to the SDK modules built on the core.
        CoreGateway.INSTANCE.initialize(component)
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                component.migrationManager.clear()
                component.coreLifecycle.fetchRegistrationToken()
            } catch (e: Exception) {
                LogFacade.INSTANCE.logError(TAG, "Core start-up work failed", emptyMap(), e)
            }
        }
        return component
    }
}
