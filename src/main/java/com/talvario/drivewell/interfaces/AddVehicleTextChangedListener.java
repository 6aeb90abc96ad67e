package com.talvario.drivewell.interfaces;

/**
 * Told when a field of the add vehicle form changed, so the continue button can be re-enabled.
 */
public interface AddVehicleTextChangedListener {
    void setContinueButtonEnabled();
}
