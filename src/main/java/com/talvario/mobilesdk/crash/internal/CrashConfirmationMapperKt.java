/*
 * Turns a stored crash's three-way confirmation into a triage update whose first field is a
 * nullable Boolean.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;

import kotlin.NoWhenBranchMatchedException;

public final class CrashConfirmationMapperKt {
    public static final TriageState toConfirmationUpdate(final InternalCrash $this$toConfirmationUpdate) {
        final CrashConfirmation confirmation = $this$toConfirmationUpdate.getConfirmed();
        final Boolean confirmed;
        // CONFIRMED gives true, DISCONFIRMED gives false and UNSET gives null, so null means no
        // answer yet. The default branch throws for any constant not listed here.
        switch (confirmation) {
            case CONFIRMED:
                confirmed = Boolean.TRUE;
                break;
            case DISCONFIRMED:
                confirmed = Boolean.FALSE;
                break;
            case UNSET:
                confirmed = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Mask 2 leaves the second constructor argument at its default.
        return new TriageState(confirmed, null);
    }
}
