/*
 * Implements three callback interfaces on one Fragment holder, so the same class can serve a
 * profile consumer, an activity result and a vehicle edit. Each entry point reads the id
 * differently: accept knows 0 and any other, onActivityResult knows 1, 2 and any other, and onEdit
 * ignores it. The id passed must therefore suit the interface the instance is registered under.
 */
package com.talvario.drivewell.app;

import androidx.activity.result.ActivityResultCallback;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.adapters.VehiclesAdapter;
import com.talvario.drivewell.util.RX;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.Vehicle;

import java.util.Map;

public final class MultiResultListener implements RX.Consumer, ActivityResultCallback, VehiclesAdapter.EditVehicleListener {
    public final int actionId;
    public final Fragment target;

    public MultiResultListener(Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.target = fragment;
    }

    @Override // com.talvario.drivewell.util.RX.Consumer
    public final void accept(Object obj) {
        int actionId = this.actionId;
        Fragment fragment = this.target;
        // Id 0 treats the fragment as a ContactUsByEmailFragment; any other id treats it as a
        // TripDetailFeedbackDialog.
        switch (actionId) {
            case 0:
                ContactUsByEmailFragment.onProfileLoaded((ContactUsByEmailFragment) fragment, (Profile) obj);
                break;
            default:
                TripDetailFeedbackDialog.onProfileLoaded((TripDetailFeedbackDialog) fragment, (Profile) obj);
                break;
        }
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int actionId = this.actionId;
        Fragment fragment = this.target;
        // The result is a Map for id 1, and a Boolean for 2 and any other id. Id 0 reaches
        // SettingsFragment here, not the contact screen it reaches in accept.
        switch (actionId) {
            case 1:
                OnboardingBluetoothPermissionFragment.onPermissionsResult((OnboardingBluetoothPermissionFragment) fragment, (Map) obj);
                break;
            case 2:
                OnboardingNotificationsPermissionFragment.handlePermissionResult((OnboardingNotificationsPermissionFragment) fragment, (Boolean) obj);
                break;
            default:
                SettingsFragment.handlePermissionResult((SettingsFragment) fragment, (Boolean) obj);
                break;
        }
    }

    @Override // com.talvario.drivewell.adapters.VehiclesAdapter.EditVehicleListener
    public final void onEdit(Vehicle vehicle) {
        // The id is ignored; the fragment is always cast to VehiclesFragment.
        VehiclesFragment.forwardUpdateVehicle((VehiclesFragment) this.target, vehicle);
    }
}
