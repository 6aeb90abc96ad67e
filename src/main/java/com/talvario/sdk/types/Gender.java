package com.talvario.sdk.types;

/**
 * The user's gender as the backend stores it (lower case names in JSON).
 */
public enum Gender {
    male, female
}
