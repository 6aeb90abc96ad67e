/*
 * Checked exception with a fixed message reporting an invalid registration token.
 */
package com.talvario.mobilesdk.core.internal;

public final class InvalidRegistrationTokenException extends Exception {
    public InvalidRegistrationTokenException() {
        super("The provided registration token is invalid.");
    }
}
