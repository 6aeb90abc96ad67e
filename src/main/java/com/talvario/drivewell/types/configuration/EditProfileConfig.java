package com.talvario.drivewell.types.configuration;

/**
 * Configuration section for the edit profile screen.
 */
public class EditProfileConfig extends ConfigurableContainer {
}
