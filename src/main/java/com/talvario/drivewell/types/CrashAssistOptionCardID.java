package com.talvario.drivewell.types;

/**
 * Cards of the crash assist screen; the names are the ids the configuration uses.
 */
public enum CrashAssistOptionCardID {
    crashDetected,
    crashAssistRequirements,
    crashSceneTips,
    crashAssist
}
