/*
 * Forwards a compound button's checked change, with the button and its new state, to one of five
 * static handlers chosen by the id fixed at construction. Ids 0 to 3 go to switch handlers on
 * SettingsFragment; any other id goes to the terms toggle on LoginRequestPinFragment.
 */
package com.talvario.drivewell.app;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int actionId;
    /**
     * Typed as DwFragment so one class serves both screens. Each branch casts it, so the id and
     * the fragment's class must agree, or a ClassCastException is thrown when the change arrives.
     */
    public final DwFragment target;

    public CheckedChangeDispatcher(DwFragment dwFragment, int actionId) {
        this.actionId = actionId;
        this.target = dwFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.actionId) {
            case 0:
                SettingsFragment.onFirstSwitchChanged((SettingsFragment) this.target, button, isChecked);
                break;
            case 1:
                SettingsFragment.onSecondSwitchChanged((SettingsFragment) this.target, button, isChecked);
                break;
            case 2:
                SettingsFragment.onThirdSwitchChanged((SettingsFragment) this.target, button, isChecked);
                break;
            case 3:
                SettingsFragment.onFourthSwitchChanged((SettingsFragment) this.target, button, isChecked);
                break;
            default:
                LoginRequestPinFragment.onTosCheckedChanged((LoginRequestPinFragment) this.target, button, isChecked);
                break;
        }
    }
}
