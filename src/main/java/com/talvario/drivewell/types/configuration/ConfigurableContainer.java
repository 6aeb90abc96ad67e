package com.talvario.drivewell.types.configuration;

/**
 * Base of the configuration sections that the client configuration manager hands to its
 * subscribers, one subject per container class.
 */
public abstract class ConfigurableContainer {
}
