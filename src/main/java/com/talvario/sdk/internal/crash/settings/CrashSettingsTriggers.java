/*
 * Contract pairing a setter for the crash-detection flag with a Flow accessor for that status.
 */
package com.talvario.sdk.internal.crash.settings;

import kotlinx.coroutines.flow.Flow;

public interface CrashSettingsTriggers {
    void changeCrashDetectionStatus(boolean enabled);

    Flow getCrashDetectionStatus();
}
