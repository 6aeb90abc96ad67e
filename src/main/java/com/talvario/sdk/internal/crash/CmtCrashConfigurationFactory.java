/*
 * Contract for producing a CrashAssistConfig on each call to create.
 */
package com.talvario.sdk.internal.crash;

import com.talvario.mobilesdk.crash.internal.CrashAssistConfig;

public interface CmtCrashConfigurationFactory {

  CrashAssistConfig create();
}
