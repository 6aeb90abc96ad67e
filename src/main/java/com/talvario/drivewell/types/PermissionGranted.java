package com.talvario.drivewell.types;

/**
 * Bus event: a runtime permission the app asked for was granted.
 */
public enum PermissionGranted {
    FINE_LOCATION
}
