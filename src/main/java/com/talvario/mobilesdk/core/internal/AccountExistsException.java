/*
 * Checked exception raised when an account already exists, with a fixed message.
 */
package com.talvario.mobilesdk.core.internal;

public final class AccountExistsException extends Exception {
    public AccountExistsException() {
        super("An account exists for the provided UserIdentifier.");
    }
}
