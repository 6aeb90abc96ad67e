/*
 * Turns a nullable Boolean answer into a stored CrashConfirmationEntity, and turns that entity
 * into the public CrashConfirmation of the same name; the two static methods keep no state.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;

import kotlin.NoWhenBranchMatchedException;

public final class ConfirmationMapper {

    public static final CrashConfirmationEntity toEntity(Boolean confirmation) {
        // A null Boolean means no answer was given, so it maps to UNSET rather than to either
        // decision.
        if (confirmation == null) {
            return CrashConfirmationEntity.UNSET;
        }
        return confirmation ? CrashConfirmationEntity.CONFIRMED : CrashConfirmationEntity.DISCONFIRMED;
    }

    public static final CrashConfirmation toCrashConfirmation(CrashConfirmationEntity entity) {
        switch (entity) {
            case CONFIRMED:
                return CrashConfirmation.CONFIRMED;
            case DISCONFIRMED:
                return CrashConfirmation.DISCONFIRMED;
            case UNSET:
                return CrashConfirmation.UNSET;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
