/*
 * Forwards each dialog button click, with its dialog and button index, to
 * ErrorCodeToErrorMessage.onCancelClicked.
 */
package com.talvario.drivewell.util;

import android.content.DialogInterface;

public final class ErrorCodeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ErrorCodeToErrorMessage.onCancelClicked(dialog, which);
    }
}
