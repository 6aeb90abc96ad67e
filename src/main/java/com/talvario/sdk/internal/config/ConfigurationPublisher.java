package com.talvario.sdk.internal.config;

/**
 * Re-publishes the effective configuration to everyone collecting {@link ConfigurationFlow}.
 */
public interface ConfigurationPublisher {
    void publish();
}
