/*
 * Connects the hard-brake detector to the notifier, so that detected hard-brake events are
 * delivered to the notifier as the detector's listener.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.hardbrake.HardBrakeDetector;

public final class HardBrakeNotificationsImpl implements HardBrakeNotifications {
    private final HardBrakeDetector hardBrakeDetector;
    private final HardBrakeNotifier notifier;

    public HardBrakeNotificationsImpl(HardBrakeDetector hardBrakeDetector, HardBrakeNotifier notifier) {
        Intrinsics.checkNotNullParameter(hardBrakeDetector, "hardBrakeDetector");
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        this.hardBrakeDetector = hardBrakeDetector;
        this.notifier = notifier;
    }

    @Override // com.talvario.drivewell.features.hardbrakingalert.data.repo.HardBrakeNotifications
    public void runIn() {
        this.hardBrakeDetector.setListener(this.notifier);
    }
}
