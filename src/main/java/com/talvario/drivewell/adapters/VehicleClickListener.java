/*
 * Handles clicks on a vehicle row or its button by holding a context and a vehicle, and forwarding
 * each click to one of three static VehiclesAdapter navigation methods chosen by kind.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.view.View;

import com.talvario.sdk.types.Vehicle;

public final class VehicleClickListener implements View.OnClickListener {
  public final Context context;
  public final int kind;
  public final Vehicle vehicle;

  /**
   * This two-argument form sets kind 2, which takes the default branch and opens vehicle details;
   * VehiclesAdapter uses it for whole-row clicks.
   */
  public VehicleClickListener(Context context, Vehicle vehicle) {
    this.kind = 2;
    this.vehicle = vehicle;
    this.context = context;
  }

  public VehicleClickListener(Context context, Vehicle vehicle, int kind) {
    this.kind = kind;
    this.context = context;
    this.vehicle = vehicle;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    Context context = this.context;
    Vehicle vehicle = this.vehicle;
    // Kinds 0 and 1 both open tag scanning from the row's action button; any other value opens the
    // detail screen.
    switch (i) {
      case 0:
        VehiclesAdapter.openTagScanFromBody(context, vehicle, view);
        return;
      case 1:
        VehiclesAdapter.openTagScanFromPrefix(context, vehicle, view);
        return;
      default:
        VehiclesAdapter.openVehicleDetail(context, vehicle, view);
    }
  }
}
