package com.talvario.sdk;

import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

/**
 * Reports why trip recording cannot start, for the device settings sent to the backend.
 */
class NonStartManager {
    private static NonStartManager instance;
    private final CoreEnv env;

    NonStartManager(CoreEnv env) {
        this.env = env;
    }

    static synchronized NonStartManager get(CoreEnv env) {
        if (instance == null) {
            instance = new NonStartManager(env);
        }
        return instance;
    }

    List<NonStartReasons> getNonStartReasons() {
        return env.getNonStartReasons();
    }
}
