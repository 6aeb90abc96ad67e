package com.talvario.sdk.internal.crash;

import com.talvario.mobilesdk.crash.internal.CrashAssistConfig;
import com.talvario.mobilesdk.crash.internal.CrashComponent2;

public interface CmtCrashFactory {

  /**
   * Returns the crash component, initializing it first when crash assist is enabled.
   */
  CrashComponent2 initCrash(CrashAssistConfig cmtCrashConfiguration);
}
