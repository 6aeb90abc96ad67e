/*
 * Click listener for SettingsFragment that routes a clicked view to one of six static option
 * handlers, chosen by the id given at construction.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int actionId;
    public final SettingsFragment target;

    public SettingsClickListener(SettingsFragment settingsFragment, int actionId) {
        this.actionId = actionId;
        this.target = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 4 map in order to the first through fifth handlers; for example, 2 maps to the
        // third. Id 5 and every other unmatched id reach the sixth, so an id added past 5 needs
        // its own case or it will trigger that handler.
        switch (this.actionId) {
            case 0:
                SettingsFragment.onFirstOptionClick(this.target, view);
                break;
            case 1:
                SettingsFragment.onSecondOptionClick(this.target, view);
                break;
            case 2:
                SettingsFragment.onThirdOptionClick(this.target, view);
                break;
            case 3:
                SettingsFragment.onFourthOptionClick(this.target, view);
                break;
            case 4:
                SettingsFragment.onFifthOptionClick(this.target, view);
                break;
            default:
                SettingsFragment.onSixthOptionClick(this.target, view);
                break;
        }
    }
}
