/*
 * Declares the crash-detection status contract plus a static get that returns the instance held by
 * SdkComponentImpl.getInstance().
 */
package com.talvario.sdk.internal.crash.settings;

import com.talvario.sdk.SdkComponentImpl;

import kotlinx.coroutines.CoroutineScope;

public interface CrashDetectionStatus {

    public final class Companion {
        static final Companion $$INSTANCE = new Companion();

        public final CrashDetectionStatus get() {
            return SdkComponentImpl.getInstance().getCrashDetectionStatus();
        }

        private Companion() {
        }
    }

    /**
     * Interface fields are implicitly public static final, so this single Companion is shared by
     * every caller of the static get.
     */
    Companion instance = Companion.$$INSTANCE;
    static CrashDetectionStatus get() {
        return instance.get();
    }

    void runIn(CoroutineScope scope);

    void setListener(CrashEligibilityListener listener);

}
