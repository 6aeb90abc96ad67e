/*
 * Enumerates onboarding steps in declared order, ending with COMPLETE; ordinal() follows that
 * order.
 */
package com.talvario.drivewell.types;

public enum OnboardingStep {
    BLUETOOTH,
    LOCATION,
    ACTIVITY,
    NOTIFICATION,
    BATTERY_OPTIMIZATION,
    COMPLETE,
}
