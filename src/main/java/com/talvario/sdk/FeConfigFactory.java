/*
 * Builds a filter engine configuration, with the raw-data flag chosen by the caller.
 */
package com.talvario.sdk;

import app.network.FilterEngineConfiguration;

public interface FeConfigFactory {
    FilterEngineConfiguration create(boolean rawData);
}
