/*
 * Defines a runIn entry point for hard-brake notifications and a factory that wires it up. get
 * fetches the SDK's HardBrakeDetector for the application context and the shared
 * HardBrakeNotifier, then wraps both in a new HardBrakeNotificationsImpl.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.talvario.sdk.hardbrake.HardBrakeDetector;

public interface HardBrakeNotifications {
    public void runIn();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * No wrapper is cached here: each call builds a new one, while the notifier inside it
         * comes from its own cached get.
         */
        public final HardBrakeNotifications get(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            HardBrakeDetector hardBrakeDetector = HardBrakeDetector.get(context.getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(hardBrakeDetector, "get(...)");
            HardBrakeNotifier hardBrakeNotifier = HardBrakeNotifier.companionInstance.get(context);
            return new HardBrakeNotificationsImpl(hardBrakeDetector, hardBrakeNotifier);
        }
    }
    static final Companion companionInstance = Companion.$$INSTANCE;

    public static HardBrakeNotifications get(Context context) {
        return companionInstance.get(context);
    }
}
