package com.talvario.sdk.types;

/**
 * A drive id that is missing or malformed was given for a manual trip.
 */
public class InvalidDriveIdException extends IllegalArgumentException {
    public InvalidDriveIdException(String message) {
        super(message);
    }
}
