/*
 * Click listener that carries two extra values along with its target fragment. On click it passes
 * them, plus the clicked view, to one of two static handlers selected by the id.
 */
package com.talvario.drivewell.app;

import android.view.View;

import com.talvario.drivewell.types.MarketingMaterial;

public final class MarketingClickListener implements View.OnClickListener {
    /**
     * Typed as Object because the two branches need different types: Strings for id 0 on
     * DistractionSummaryFragment, and MarketingMaterial for any other id on
     * LoginRequestPinFragment. The casts happen on click, so a wrong type fails only then.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final int actionId;
    public final DwFragment target;

    public MarketingClickListener(DwFragment target, Object firstArg, Object secondArg, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DistractionSummaryFragment.onLinkClick((DistractionSummaryFragment) this.target, (String) this.firstArg, (String) this.secondArg, view);
                break;
            default:
                LoginRequestPinFragment.onSmsComplianceClick((LoginRequestPinFragment) this.target, (MarketingMaterial) this.firstArg, (MarketingMaterial) this.secondArg, view);
                break;
        }
    }
}
