package com.talvario.drivewell.app.configuration;

/**
 * Where a client configuration comes from: built into the app's resources, a company
 * configuration fetched through a deep link, or the signed-in user's configuration.
 */
public enum ConfigType {
    EMBEDDED_COMPANY_CONFIG,
    REMOTE_COMPANY_CONFIG,
    USER_CONFIG
}
