package com.talvario.sdk;

/**
 * Writes the SDK's current recording status (why recording cannot start, if anything) to the
 * device log.
 */
class StatusChecker {
    private static StatusChecker instance;
    private final CoreEnv env;

    StatusChecker(CoreEnv env) {
        this.env = env;
    }

    static synchronized StatusChecker get(CoreEnv env) {
        if (instance == null) {
            instance = new StatusChecker(env);
        }
        return instance;
    }

    void check(String caller) {
        CLog.i("StatusChecker", caller + " nonStartReasons=" + env.getNonStartReasons()
                + " detector=" + env.getConfiguration().getActiveDriveDetector());
    }
}
