/*
 * Declares the core module's dependency graph as an interface. ComponentFactory builds one from a
 * CmtCoreConfiguration and a Context, and each getter then hands out a single collaborator.
 * CoreComponentImpl in CoreComponents decides per getter whether that is a shared object or a
 * fresh one.
 */
package com.talvario.mobilesdk.core.internal.di;

import android.content.Context;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.ApiLoggerFactory;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.RegistrationTokenSource;
import com.talvario.mobilesdk.core.internal.SdkVersions;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.mobilesdk.core.internal.SessionFetcher;
import com.talvario.mobilesdk.core.internal.SessionFlowSource;
import com.talvario.mobilesdk.core.internal.TokenClearer;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.TelematicsAnnotation;

import okhttp3.OkHttpClient;

public interface AppComponent {

    /**
     * The construction path for a component; CoreComponents.ComponentFactoryImpl rejects a null
     * configuration or context with NullPointerException.
     */
    interface ComponentFactory {
        AppComponent create(CmtCoreConfiguration cmtCoreConfiguration, Context context);
    }

    /**
     * In CoreComponentImpl every call yields a new ApiLoggerFactory.
     */
    ApiLoggerFactory getHelper();

    LoggerFactory getTokenProvider();

    TokenClearer getMigrationManager();

    Context getContext();

    /**
     * CoreComponentImpl returns the very configuration object that was passed to create.
     */
    CmtCoreConfiguration getConfiguration();

    SessionFlowSource getNetworkService();

    SessionEventSource getProfileStore();

    NetworkErrorMapper getMetricsReporter();

    RegistrationTokenSource getCoreLifecycle();

    SessionRepository getStatusProvider();

    Logger getLogger();

    /**
     * CoreComponentImpl passes its memoized client through HttpClientProvider.provideHttpClient on
     * each call.
     */
    OkHttpClient getHttpClient();

    @TelematicsAnnotation
    AuthenticationManager getAuthenticationManager();

    @TelematicsAnnotation
    SessionFetcher getSyncManager();

    @TelematicsAnnotation
    EventSubmitter getSessionController();

    @TelematicsAnnotation
    AppInfoManager getAppInfoManager();

    SdkVersions getSdkVersions();
}
