/*
 * Contract exposing a flow of effective configuration maps keyed by property name.
 */
package com.talvario.sdk.internal.config;

import kotlinx.coroutines.flow.Flow;

import java.util.Map;

public interface ConfigurationFlow {

    Flow<Map<String, Object>> getEffectiveConfig();
}
