package com.talvario.mobilesdk.core.api

import android.content.Context
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.logging.CmtLogger
import com.talvario.mobilesdk.core.internal.di.AppComponent
import com.talvario.mobilesdk.core.internal.init.AppComponentFactory
import okhttp3.OkHttpClient

/**
 * The central access point for initializing the Core SDK and accessing its managers.
 *
 * Before using any other core functionality, [CmtCore.initialize] must be called.
 */
object CmtCore {

    private var coreComponent: AppComponent? = null

    /**
     * Every accessor goes through this, so any use before initialize throws IllegalStateException
     * instead of returning null.
     */
    private val initializedCore: AppComponent
        get() = coreComponent
            ?: error("CmtCore is not initialized.")

    /**
     * Initializes the CMT Mobile SDK. This must be called before using any other SDK features.
     *
     * @param context The application context for resolving resources and system services.
     * @param configuration Required external configurations (ids, keys, urls).
     * @param logger optional logger instance
     */
    @JvmStatic
    fun initialize(
        context: Context,
        configuration: CmtCoreConfiguration,
        logger: CmtLogger? = null,
    ) {
        // Calling this again replaces the previous component; accessors then return managers from
        // the new one.
        coreComponent = AppComponentFactory.create(context, configuration, logger)
    }

    /**
     * Provides access to the manager for application-specific information.
     */
    @JvmStatic
    val appInfo: AppInfoManager
        get() = initializedCore.appInfoManager

    /**
     * Provides access to the authentication manager for the CMT SDK.
     */
    @JvmStatic
    val authenticationManager: AuthenticationManager
        get() = initializedCore.authenticationManager

    /**
     * This client comes from the component built in initialize, so it reflects the configuration
     * passed there.
     */
    @JvmStatic
    val okHttpClient: OkHttpClient
        get() = initializedCore.httpClient

}
