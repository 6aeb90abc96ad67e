/*
 * Holds one shared wrapper around the filter engine together with a time logger built on that same
 * engine. get and getTimeLogger create the wrapper from SdkComponentImpl's engine on first use,
 * while getMaybeNull returns null instead of creating one. setWrapper replaces the shared wrapper.
 * All static access goes through the Fe class lock.
 */
package com.talvario.sdk;

import android.annotation.SuppressLint;
import android.content.Context;

import com.talvario.sdk.internal.engine.FeTimeLogger;
import com.talvario.sdk.internal.engine.FeTimeLoggerImpl;
import com.talvario.sdk.internal.engine.FilterEngineInterface;

/**
 * Provides an instance of the singleton FilterEngine.
 */
@SuppressLint("StaticFieldLeak")
class Fe {
    private static Fe instance;
    private final FilterEngineInterface engine;
    private final FeTimeLogger timeLogger;

    public Fe(FilterEngineInterface engine) {
        this.engine = engine;
        // The time logger is bound to the same engine this wrapper returns.
        this.timeLogger = new FeTimeLoggerImpl(engine);
    }

    /**
     * Returns the filter engine, or null if it has not been initialized yet.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public static FilterEngineInterface getMaybeNull() {
        // Locks on Fe.class, the same monitor as the static synchronized methods, so this read
        // cannot interleave with creation or replacement.
        synchronized (Fe.class) {
            if (instance == null) {
                CLog.d("FilterEngine", "FilterEngine has not been initialized yet");
                return null;
            }
            return instance.getEngine();
        }
    }

    // creates the shared instance from the SDK component on first use
    public static synchronized FilterEngineInterface get(Context ctx) {
        ensureInitialized(ctx);
        return instance.getEngine();
    }

    public static synchronized FeTimeLogger getTimeLogger(Context ctx) {
        ensureInitialized(ctx);
        return instance.timeLogger;
    }

    /**
     * Callers must hold the class lock, and both callers are static synchronized; without the
     * lock, two threads could each build a wrapper.
     */
    private static void ensureInitialized(Context ctx) {
        if (instance == null) {
            FilterEngineInterface filterEngine = SdkComponentImpl.getInstance().getFilterEngine();
            instance = new Fe(filterEngine);
        }
    }

    /**
     * Replaces the shared instance.
     */
    public static synchronized void setWrapper(Fe wrapper) {
        // Later get calls return the new wrapper's engine; passing null makes the next get build a
        // fresh one from SdkComponentImpl.
        instance = wrapper;
    }


    public FilterEngineInterface getEngine() {
        return engine;
    }
}
