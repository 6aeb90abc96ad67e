/*
 * Marks the listener that receives hard-brake events and supplies a shared implementation of it.
 * The first call to get builds a HardBrakeNotifierImpl from a new AppAnalyticsManager, the shared
 * HardBrakeDataStoreManager and the application context, and later calls return that cached
 * object.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.drivewell.features.hardbrakingalert.data.local.HardBrakeDataStoreManager;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.hardbrake.HardBrakeEventListener;

public interface HardBrakeNotifier extends HardBrakeEventListener {

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        public final HardBrakeNotifier get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Context applicationContext = context.getApplicationContext();
            // The impl is created on the first call only, so later callers get the same object
            // whatever Context they pass.
            if (INSTANCE == null) {
                AppAnalyticsManager analyticsManager = new AppAnalyticsManager(applicationContext);
                // The data store receives the caller's context rather than applicationContext;
                // because that store is cached too, this matters only if the store has not been
                // created yet.
                HardBrakeDataStoreManager dataStoreManager = HardBrakeDataStoreManager.companionInstance.get(context);
                Intrinsics.checkNotNull(applicationContext);
                INSTANCE = new HardBrakeNotifierImpl(analyticsManager, dataStoreManager, applicationContext);
            }
            HardBrakeNotifier instance = INSTANCE;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                throw null;
            }
            return instance;
        }

        private static HardBrakeNotifier INSTANCE;
    }
    static final Companion companionInstance = Companion.$$INSTANCE;

    public static HardBrakeNotifier get(Context context) {
        return companionInstance.get(context);
    }
}
