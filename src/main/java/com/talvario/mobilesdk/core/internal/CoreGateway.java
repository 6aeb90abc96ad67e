/*
 * Holds the application's AppComponent in one static slot and serves its objects to the rest of
 * the SDK through a singleton. initialize() must run before any getter: each getter goes through
 * requireComponent(), which throws IllegalStateException while the slot is still null. Calling
 * initialize() again replaces the component for all later calls. The getters add no logic of their
 * own, and several return a component member under a different name, such as getSettingsStore()
 * returning the session controller.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.internal.di.AppComponent;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger;
import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;

public final class CoreGateway {
    public static final CoreGateway INSTANCE = new CoreGateway();
    /**
     * Static rather than an instance field, so the component set through INSTANCE is seen by every
     * caller; it stays null until initialize() runs.
     */
    private static AppComponent coreComponent = null;

    private CoreGateway() {
    }

    public final EventSubmitter getSettingsStore() {
        return requireComponent().getSessionController();
    }

    public final SdkVersions getSdkRegistry() {
        return requireComponent().getSdkVersions();
    }

    public final SessionFlowSource getAuthStore() {
        return requireComponent().getNetworkService();
    }

    public final SessionFlowSource getSessionFlowSource() {
        return requireComponent().getNetworkService();
    }

    /**
     * Asks the component's token provider, the same object getLoggerFactory() returns, for a
     * logger bound to the tag; a null tag throws before the component is checked.
     */
    public final EventLogger getLogger(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return requireComponent().getTokenProvider().createLogger(tag);
    }

    public final CmtCoreConfiguration getConfiguration() {
        return requireComponent().getConfiguration();
    }

    public final Context getContext() {
        return requireComponent().getContext();
    }

    public final void initialize(AppComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
        CoreGateway.coreComponent = coreComponent;
    }

    private final AppComponent requireComponent() {
        AppComponent component = coreComponent;
        if (component == null) {
            throw new IllegalStateException("CmtCore is not initialized.".toString());
        }
        return component;
    }

    public final SessionEventSource getSessionManager() {
        return requireComponent().getProfileStore();
    }

    public final LoggerFactory getLoggerFactory() {
        return requireComponent().getTokenProvider();
    }

    public final SessionRepository getSessionRepository() {
        return requireComponent().getStatusProvider();
    }

    public final Logger getCmtLogger() {
        return requireComponent().getLogger();
    }

    public final NetworkErrorMapper getNetworkErrorMapper() {
        return requireComponent().getMetricsReporter();
    }
}
