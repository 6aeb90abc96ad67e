/*
 * Declares the crash assist object graph: accessors for the public managers, the background tasks
 * and runners, and a Factory that builds a component. The Factory takes the host's config,
 * session, push source, logging, network error mapping, impact event flow, Android Context and
 * shared OkHttpClient. Callers get one component from the Factory and then pull each collaborator
 * from it; the interface itself holds no state.
 */
package com.talvario.mobilesdk.crash.internal;

import android.content.Context;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;
import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager;
import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.TelematicsAnnotation;

import okhttp3.OkHttpClient;

import app.network.EventFlowSource;

/**
 * Component for crash assist: provides the crash managers and the crash tasks.
 */
public interface CrashComponent {

    @TelematicsAnnotation
    CrashManager getCrashManager();

    CrashSyncTask getCrashSyncTask();

    @TelematicsAnnotation
    RoadsideServiceManager getRoadsideServiceManager();

    @TelematicsAnnotation
    CrashSettingsManager getCrashSettingsManager();

    ImpactReporter getImpactReporter();

    @TelematicsAnnotation
    CrashTriageManager getCrashTriageManager();

    PushObserver getPushObserver();

    CrashPollingRunner getCrashPollingRunner();

    CrashSettingsRefresher getCrashSettingsRefresher();

    CrashStateCleaner getCrashStateCleaner();

    CrashSettingsRefreshTask getCrashSettingsRefreshTask();

    CrashDataLoader getCrashDataLoader();

    // ========================================================================================
    // Factory
    // ========================================================================================

    interface Factory {
        /**
         * Every outside dependency of the crash graph comes in through these parameters. A
         * collaborator that needs something new from the host needs a new parameter here.
         */
        CrashComponent create(
                CrashAssistConfig cmtConfig,
                SessionRepository sessionRepository,
                PushMessageSource pushMessageSource,
                LoggerFactory loggerFactory,
                NetworkErrorMapper errorExtractor,
                EventFlowSource eventImpactSource,
                Context context,
                OkHttpClient httpClient);
    }
}
