/*
 * Contract that sets up crash handling from a CrashAssistConfig and returns its
 * CrashComponentHolder.
 */
package com.talvario.sdk.internal.crash;

import com.talvario.mobilesdk.crash.internal.CrashAssistConfig;
import com.talvario.mobilesdk.crash.internal.CrashComponentHolder;

public interface CmtCrashFactory {

  CrashComponentHolder initCrash(CrashAssistConfig cmtCrashConfiguration);
}
