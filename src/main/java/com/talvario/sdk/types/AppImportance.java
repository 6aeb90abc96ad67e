package com.talvario.sdk.types;

/**
 * The app process importance as the system reports it.
 */
public enum AppImportance {
    FOREGROUND, FOREGROUND_SERVICE, TOP_SLEEPING, VISIBLE, PERCEPTIBLE, SERVICE, CACHED, OTHER
}
