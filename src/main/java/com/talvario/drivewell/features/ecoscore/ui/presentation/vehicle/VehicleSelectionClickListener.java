/*
 * Routes a click on the vehicle selection screen to one of two static handlers on
 * VehicleClassFragment, passing the fragment, the screen's binding and the clicked view.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle;

import android.view.View;

import com.talvario.drivewell.databinding.FragmentVehicleSelectionBinding;

public final class VehicleSelectionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 selects the done-button handler and every other value selects the
     * fuel-type handler.
     */
    public final int kind;
    public final VehicleClassFragment fragment;
    /**
     * Passed unchanged to either handler so it can reach the screen's views.
     */
    public final FragmentVehicleSelectionBinding binding;

    public VehicleSelectionClickListener(VehicleClassFragment vehicleClassFragment, FragmentVehicleSelectionBinding fragmentVehicleSelectionBinding, int kind) {
        this.kind = kind;
        this.fragment = vehicleClassFragment;
        this.binding = fragmentVehicleSelectionBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentVehicleSelectionBinding fragmentVehicleSelectionBinding = this.binding;
        VehicleClassFragment vehicleClassFragment = this.fragment;
        // kind selects which fragment handler receives the click
        switch (kind) {
            case 0:
                VehicleClassFragment.onDoneButtonClicked(vehicleClassFragment, fragmentVehicleSelectionBinding, view);
                return;
            default:
                VehicleClassFragment.onFuelTypeClicked(vehicleClassFragment, fragmentVehicleSelectionBinding, view);
                return;
        }
    }
}
