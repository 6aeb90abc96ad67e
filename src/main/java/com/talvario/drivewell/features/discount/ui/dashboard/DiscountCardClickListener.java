/*
 * Routes a view click to one of three static handlers on DiscountCardFragment. The handler is
 * chosen by the index fixed at construction, so one listener class can serve several buttons of
 * the same fragment.
 */
package com.talvario.drivewell.features.discount.ui.dashboard;

import android.view.View;

public final class DiscountCardClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final DiscountCardFragment fragment;

    public DiscountCardClickListener(DiscountCardFragment discountCardFragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = discountCardFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        DiscountCardFragment discountCardFragment = this.fragment;
        switch (actionIndex) {
            case 0:
                DiscountCardFragment.onPrimaryButtonClick(discountCardFragment, view);
                return;
            case 1:
                DiscountCardFragment.onSecondaryButtonClick(discountCardFragment, view);
                return;
            // Any index other than 0 or 1 lands here, negatives included; for example, index 2 and
            // index -1 both call onTertiaryButtonClick.
            default:
                DiscountCardFragment.onTertiaryButtonClick(discountCardFragment, view);
                return;
        }
    }
}
