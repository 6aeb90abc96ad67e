/*
 * Declares the Retrofit endpoints for crash settings, as two suspending GET calls. One returns
 * driver settings and the other returns mobile polling configurations.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.network.crashsettings.model.CrashPollingConfigurationsApiModel;
import com.talvario.mobilesdk.crash.internal.network.crashsettings.model.CrashSettingsApiModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface CrashSettingsApi {
    /**
     * Exposes the nested path holder as the interface's Companion.
     */
    CrashSettingsApiPaths Companion = CrashSettingsApiPaths.INSTANCE;

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root.
     */
    @GET("api/crash-assist/v1/driver-settings")
    Object getDriverSettings(Continuation<? super CrashSettingsApiModel> continuation);

    @GET("api/crash-assist/v1/mobile-settings")
    Object getMobileSettings(Continuation<? super CrashPollingConfigurationsApiModel> continuation);

    final class CrashSettingsApiPaths {
        private static final String driverSettingsPath = "api/crash-assist/v1/driver-settings";
        private static final String mobileSettingsPath = "api/crash-assist/v1/mobile-settings";
        static final CrashSettingsApiPaths INSTANCE = new CrashSettingsApiPaths();

        private CrashSettingsApiPaths() {}
    }
}
