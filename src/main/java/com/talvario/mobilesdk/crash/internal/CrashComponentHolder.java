/*
 * Keeps one process-wide CrashComponent in a static field. initialize builds the component through
 * CrashInitializer and stores it, and getCrashComponent returns it. initialize must run before any
 * getCrashComponent call, or the getter throws. Calling initialize again replaces the stored
 * component.
 */
package com.talvario.mobilesdk.crash.internal;

import android.content.Context;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;
import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessageSource;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import okhttp3.OkHttpClient;

import app.network.EventFlowSource;

public final class CrashComponentHolder {
    private static CrashComponent component;
    public static final CrashComponentHolder INSTANCE = new CrashComponentHolder();

    public final CrashComponent getCrashComponent() {
        // Reads the static field into a local, so the null check and the return see the same
        // value.
        CrashComponent component = CrashComponentHolder.component;
        if (component == null) {
            throw new IllegalStateException("1CmtCrash is not initialized.");
        }
        return component;
    }

    public static final void initialize(
            CrashAssistConfig configuration,
            SessionRepository cmtIdProvider,
            PushMessageSource cmtPushDispatcher,
            LoggerFactory cmtApiLoggerFactory,
            NetworkErrorMapper cmtNetworkErrorExtractor,
            Logger cmtLogger,
            EventFlowSource sensorEngineImpactManager,
            Context context,
            OkHttpClient httpClient) {
        // The separate Logger is passed here along with the other inputs, so initCrashWithLogger
        // receives it alongside the LoggerFactory.
        component = CrashInitializer.initCrashWithLogger(
                configuration,
                cmtIdProvider,
                cmtPushDispatcher,
                cmtApiLoggerFactory,
                cmtNetworkErrorExtractor,
                cmtLogger,
                sensorEngineImpactManager,
                context,
                httpClient);
    }

    /**
     * INSTANCE is the only instance, and it holds nothing; the component lives in the static
     * field.
     */
    private CrashComponentHolder() {}
}
