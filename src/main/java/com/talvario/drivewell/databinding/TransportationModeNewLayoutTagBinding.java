/*
 * Binds the transportation_mode_new_layout_tag resource to the same eleven typed fields as the
 * binding for transportation_mode_new_layout, with a ConstraintLayout root. Both inflate overloads
 * pass the inflated root to bind, which looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. So this layout must carry all eleven
 * ids with matching view types, and a returned binding never holds a null field.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class TransportationModeNewLayoutTagBinding {
  @NonNull
  public final Button cancelTripLabel;

  /**
   * Not to be confused with cancelTripLabel: a distinct id one letter longer, bound as an
   * ImageView, while the other is a Button.
   */
  @NonNull
  public final ImageView cancelTripsLabel;

  @NonNull
  public final View driverDivider;

  /**
   * Like driverDivider, kept as a plain View with no cast in bind, so its concrete type in the
   * layout is never checked.
   */
  @NonNull
  public final View nonDriverDivider;

  @NonNull
  public final GridView transModeGrid;

  @NonNull
  public final GridView transModeGridNotDriving;

  @NonNull
  public final RelativeLayout transportationModeLayout;

  @NonNull
  public final TextView travelModeText;

  @NonNull
  public final TextView tripLabelDefinition;

  @NonNull
  public final TextView tripLabelDrivingText;

  @NonNull
  public final TextView tripLabelNotDrivingText;

  /**
   * Private; getRoot exposes it, and it is the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private TransportationModeNewLayoutTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelTripLabel, @NonNull ImageView cancelTripsLabel,
      @NonNull View driverDivider, @NonNull View nonDriverDivider,
      @NonNull GridView transModeGrid, @NonNull GridView transModeGridNotDriving,
      @NonNull RelativeLayout transportationModeLayout, @NonNull TextView travelModeText,
      @NonNull TextView tripLabelDefinition, @NonNull TextView tripLabelDrivingText,
      @NonNull TextView tripLabelNotDrivingText) {
    this.rootView = rootView;
    this.cancelTripLabel = cancelTripLabel;
    this.cancelTripsLabel = cancelTripsLabel;
    this.driverDivider = driverDivider;
    this.nonDriverDivider = nonDriverDivider;
    this.transModeGrid = transModeGrid;
    this.transModeGridNotDriving = transModeGridNotDriving;
    this.transportationModeLayout = transportationModeLayout;
    this.travelModeText = travelModeText;
    this.tripLabelDefinition = tripLabelDefinition;
    this.tripLabelDrivingText = tripLabelDrivingText;
    this.tripLabelNotDrivingText = tripLabelNotDrivingText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransportationModeNewLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against a container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransportationModeNewLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the value handed to bind; attaching here would
    // return the parent, whose type would not match the root cast in bind.
    View root = inflater.inflate(R.layout.transportation_mode_new_layout_tag, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransportationModeNewLayoutTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // The lookup order matches the constructor's parameter order; changing it only changes which
    // id gets reported when more than one is missing.
    missingId: {
      id = R.id.cancel_trip_label;
      Button cancelTripLabel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripLabel == null) {
        break missingId;
      }

      id = R.id.cancel_trips_label;
      ImageView cancelTripsLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTripsLabel == null) {
        break missingId;
      }

      id = R.id.driver_divider;
      View driverDivider = ViewBindings.findChildViewById(rootView, id);
      if (driverDivider == null) {
        break missingId;
      }

      id = R.id.non_driver_divider;
      View nonDriverDivider = ViewBindings.findChildViewById(rootView, id);
      if (nonDriverDivider == null) {
        break missingId;
      }

      id = R.id.trans_mode_grid;
      GridView transModeGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (transModeGrid == null) {
        break missingId;
      }

      id = R.id.trans_mode_grid_not_driving;
      GridView transModeGridNotDriving = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (transModeGridNotDriving == null) {
        break missingId;
      }

      id = R.id.transportation_mode_layout;
      // Found as a descendant of the root, so it is a nested RelativeLayout and not the
      // ConstraintLayout held in rootView.
      RelativeLayout transportationModeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (transportationModeLayout == null) {
        break missingId;
      }

      id = R.id.travel_mode_text;
      TextView travelModeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travelModeText == null) {
        break missingId;
      }

      id = R.id.trip_label_definition;
      TextView tripLabelDefinition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelDefinition == null) {
        break missingId;
      }

      id = R.id.trip_label_driving_text;
      TextView tripLabelDrivingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelDrivingText == null) {
        break missingId;
      }

      id = R.id.trip_label_not_driving_text;
      TextView tripLabelNotDrivingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripLabelNotDrivingText == null) {
        break missingId;
      }

      // Casting the root comes after every child check, so a wrong root type shows as
      // ClassCastException only when all children are present.
      return new TransportationModeNewLayoutTagBinding((ConstraintLayout) rootView, cancelTripLabel,
          cancelTripsLabel, driverDivider, nonDriverDivider, transModeGrid, transModeGridNotDriving,
          transportationModeLayout, travelModeText, tripLabelDefinition, tripLabelDrivingText,
          tripLabelNotDrivingText);
    }
    // Example: a layout missing travel_mode_text passes the first seven lookups, keeps id at
    // R.id.travel_mode_text, and throws with a name such as package:id/travel_mode_text, never
    // reaching the last three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
