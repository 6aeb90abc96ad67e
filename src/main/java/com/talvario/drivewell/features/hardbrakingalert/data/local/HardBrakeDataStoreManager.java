/*
 * Declares the hard-brake preference store: a flow of HardBrakePreference, plus getters and
 * setters that each take a Continuation, for the alert toggle, the opt-out flag and the last-run
 * timestamp, and a method that takes a server config JSONObject. The nested Companion creates a
 * HardBrakeDataStoreManagerImpl on first request and caches it, and the static get forwards to it,
 * so every caller shares that one instance.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.local;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import com.talvario.drivewell.features.hardbrakingalert.data.model.HardBrakePreference;

import org.json.JSONObject;

public interface HardBrakeDataStoreManager {
    Flow<HardBrakePreference> getPreferences();

    /**
     * The Object-returning methods follow Kotlin's suspend calling convention: they return either
     * the value or a suspended marker, and in the latter case the value arrives later through the
     * continuation.
     */
    Object getHBAUserPreference(Continuation<? super Boolean> continuation);
    Object updateHardBrakeUserPreference(boolean value, Continuation<? super Unit> continuation);

    Object getOptOutPreference(Continuation<? super Boolean> continuation);
    Object updateOptOutPreference(boolean value, Continuation<? super Unit> continuation);
    Object getHBALastExecutedTime(Continuation<? super Long> continuation);
    Object updateHardBrakeLastExecutedTime(long timestamp, Continuation<? super Unit> continuation);

    void updateServerConfig(JSONObject serverConfig);

    public static final class Companion {
        private static HardBrakeDataStoreManager INSTANCE;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final HardBrakeDataStoreManager get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // Locking on the Companion makes the null check and the creation one step, so
            // concurrent first callers cannot build two stores. Only the Context from the first
            // call reaches the constructor; later contexts are ignored.
            synchronized (this) {
                HardBrakeDataStoreManager instance;

                if (INSTANCE == null)
                    INSTANCE = new HardBrakeDataStoreManagerImpl(context);

                instance = INSTANCE;
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                    throw null;
                }

                return instance;
            }
        }
    }
    static final Companion companionInstance = Companion.$$INSTANCE;

    public static HardBrakeDataStoreManager get(Context context) {
        return companionInstance.get(context);

    }
}
