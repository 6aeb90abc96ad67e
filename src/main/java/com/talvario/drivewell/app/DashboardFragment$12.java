/*
 * Dashboard click listener that opens the vehicles screen, going through a confirmation dialog
 * first when a boolean resource enables it.
 */
package com.talvario.drivewell.app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

class DashboardFragment$12 implements View.OnClickListener{

    final DashboardFragment fragment;

    public DashboardFragment$12(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle mvArgs = new Bundle();
        mvArgs.putBoolean("is_launched_from_dashboard", true);
        // When the resource is true, an alert appears whose positive button opens the vehicles
        // screen and whose negative button cancels; otherwise the screen opens at once.
        if(this.fragment.mActivity.getResources().getBoolean(2131034418)) {
            (new AlertDialog.Builder(this.fragment.mActivity)).setTitle(this.fragment.getString(2131886651)).setMessage(this.fragment.getString(2131886650)).setPositiveButton(this.fragment.getString(2131886652), (dialog, which) -> DashboardFragment.openVehiclesScreen(this.fragment)).setNegativeButton(this.fragment.getString(2131886466), (dialog, which) -> dialog.cancel()).show();
        } else {
            DashboardFragment.openVehiclesScreen(this.fragment);
        }

    }
}
