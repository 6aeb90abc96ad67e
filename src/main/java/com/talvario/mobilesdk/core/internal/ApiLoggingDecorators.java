package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps the public managers so that their calls are logged, each under its own logger name.
 */
public final class ApiLoggingDecorators {
    public static final ApiLoggingDecorators INSTANCE = new ApiLoggingDecorators();

    private ApiLoggingDecorators() {
    }

    // Wraps the AppInfoManager so its API calls are logged under "API.AppInfoManager"
    @com.talvario.mobilesdk.util.internal.TelematicsAnnotation
    public final AppInfoManager decorateAppInfoManager(AppInfoManager delegate, ApiLoggerFactory apiLogger) {
        // No redacter is passed here, unlike the other decorators.
        return new com.talvario.mobilesdk.core.internal.apilog.AppInfoManagerLogger(delegate, apiLogger.createLogger("API.AppInfoManager"));
    }

    // Wraps the AuthenticationManager so its API calls are logged under "API.AuthenticationManager"
    @com.talvario.mobilesdk.util.internal.TelematicsAnnotation
    public final AuthenticationManager decorateAuthenticationManager(AuthenticationManager delegate, ApiLoggerFactory apiLogger, PiiRedacter piiRedacter, @com.talvario.mobilesdk.util.internal.TelematicsMarker CoroutineScope scope) {
        // The scope is passed to the logger along with the redacter.
        return new com.talvario.mobilesdk.core.internal.apilog.AuthenticationManagerLogger(delegate, apiLogger.createLogger("API.AuthenticationManager"), piiRedacter, scope);
    }

    // Returns the shared HashingPiiRedacter instance
    public final PiiRedacter providePiiRedacter() {
        // Every caller gets the same redacter instance.
        return HashingPiiRedacter.INSTANCE;
    }

    // Wraps the registration manager so its API calls are logged under "API.RegistrationManager"
    @com.talvario.mobilesdk.util.internal.TelematicsAnnotation
    public final SessionFetcher decorateRegistrationManager(SessionFetcher delegate, ApiLoggerFactory apiLogger, PiiRedacter piiRedacter) {
        // Arguments are passed through the redacter before they are logged.
        return new RegistrationManagerLogger(delegate, apiLogger.createLogger("API.RegistrationManager"), piiRedacter);
    }

    // Wraps the session activator so its API calls are logged under "API.SessionActivator"
    @com.talvario.mobilesdk.util.internal.TelematicsAnnotation
    public final EventSubmitter decorateSessionActivator(EventSubmitter delegate, ApiLoggerFactory apiLogger, PiiRedacter piiRedacter) {
        // The logger name is "API.SessionActivator" even though the parameter type is
        // EventSubmitter.
        return new com.talvario.mobilesdk.core.internal.apilog.SessionActivatorLogger(delegate, apiLogger.createLogger("API.SessionActivator"), piiRedacter);
    }
}
