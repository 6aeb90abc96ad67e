/*
 * Forwards a compound button's checked change, with the button and its new state, to a static
 * handler on one of two fragment types, chosen by the kind fixed at construction.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation;

import android.widget.CompoundButton;

import com.talvario.drivewell.app.DwFragment;
import com.talvario.drivewell.features.trends.ui.TrendsFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final DwFragment fragment;

    public CheckedChangeDispatcher(DwFragment dwFragment, int kind) {
        this.kind = kind;
        this.fragment = dwFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        DwFragment dwFragment = this.fragment;
        // kind 0 routes to the eco score details screen, anything else to trends
        switch (kind) {
            case 0:
                EcoScoreDetailsFragment.onSummarySwitchChanged((EcoScoreDetailsFragment) dwFragment, compoundButton, isChecked);
                return;
            default:
                // The fragment is cast without a check, so it must be an EcoScoreDetailsFragment
                // for kind 0 and a TrendsFragment for every other kind, or a ClassCastException is
                // thrown.
                TrendsFragment.onCumulativeSwitchChanged((TrendsFragment) dwFragment, compoundButton, isChecked);
                return;
        }
    }
}
