package com.talvario.sdk.internal.config;

import kotlinx.coroutines.flow.h_2;

public interface ConfigurationFlow {

    /**
     * Stream of the effective configuration as a map keyed by property name.
     */
    h_2 getEffectiveConfig();
}
