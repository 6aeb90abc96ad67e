/*
 * Dispatches a click by an integer kind. Kind 0 forwards the click to the wrapped
 * View.OnClickListener. Any other kind casts the target to AlertDialog and passes it, with the
 * view, to MileageCreditHistoryCard.onDialogClick.
 */
package com.talvario.drivewell.cards.mileagecards.history;

import android.app.AlertDialog;
import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((View.OnClickListener) target).onClick(v);
                return;
            default:
                MileageCreditHistoryCard.onDialogClick((AlertDialog) target, v);
                return;
        }
    }
}
