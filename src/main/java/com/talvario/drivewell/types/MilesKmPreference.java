package com.talvario.drivewell.types;

/**
 * Default distance unit: kilometres, miles, or whatever the locale uses.
 */
public enum MilesKmPreference {
    LOCALE,
    KM,
    MILES
}
