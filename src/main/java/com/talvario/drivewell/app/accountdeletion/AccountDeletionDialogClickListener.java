/*
 * Routes dialog button presses back into the account deletion fragment. An index of 0 sends the
 * press to the first dialog's handler, and any other index sends it to the second. The dialog and
 * the pressed button value are passed through unchanged.
 */
package com.talvario.drivewell.app.accountdeletion;

import android.content.DialogInterface;

// Routes a dialog button click to the fragment handler selected by index.
public final class AccountDeletionDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AccountDeletionRequestFragment target;

    /**
     * The fragment comes first and the index second, the reverse of the field order.
     */
    public AccountDeletionDialogClickListener(AccountDeletionRequestFragment accountDeletionRequestFragment, int index) {
        this.index = index;
        this.target = accountDeletionRequestFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        AccountDeletionRequestFragment accountDeletionRequestFragment = this.target;
        switch (index) {
            case 0:
                AccountDeletionRequestFragment.onFirstDialogClick(accountDeletionRequestFragment, dialogInterface, which);
                return;
            // Any non-zero index, negative ones included, goes to the second dialog handler.
            default:
                AccountDeletionRequestFragment.onSecondDialogClick(accountDeletionRequestFragment, dialogInterface, which);
                return;
        }
    }
}
