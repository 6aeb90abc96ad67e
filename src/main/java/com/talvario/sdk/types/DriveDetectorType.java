package com.talvario.sdk.types;

/**
 * What detects drives: the phone alone, a vehicle tag, an external source, or an external source with a tag.
 */
public enum DriveDetectorType {
    PHONE_ONLY, TAG, EXTERNAL_ONLY, EXTERNAL_WITH_TAG
}
