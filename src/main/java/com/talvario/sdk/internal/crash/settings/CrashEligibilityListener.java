package com.talvario.sdk.internal.crash.settings;

/**
 * Told whether crash detection is disabled for this device, at once and on every change.
 */
public interface CrashEligibilityListener {
    void onCrashEligibilityChange(boolean crashDisabled);
}
