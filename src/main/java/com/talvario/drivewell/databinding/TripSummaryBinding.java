/*
 * Binds the trip_summary layout to three TextViews and two ImageViews under a RelativeLayout root.
 * inflate creates the tree from that layout and always ends in bind. bind checks the five IDs in a
 * fixed order and either returns a fully populated instance or throws, so none of the looked-up
 * fields of a returned binding is null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class TripSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView driveDistanceForDurationTextView;

  @NonNull
  public final TextView driveLocationTextView;

  @NonNull
  public final TextView driveVehicleName;

  @NonNull
  public final ImageView mapNavigationLeft;

  @NonNull
  public final ImageView mapNavigationRight;

  private TripSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView driveDistanceForDurationTextView,
      @NonNull TextView driveLocationTextView, @NonNull TextView driveVehicleName,
      @NonNull ImageView mapNavigationLeft, @NonNull ImageView mapNavigationRight) {
    this.rootView = rootView;
    this.driveDistanceForDurationTextView = driveDistanceForDurationTextView;
    this.driveLocationTextView = driveLocationTextView;
    this.driveVehicleName = driveVehicleName;
    this.mapNavigationLeft = mapNavigationLeft;
    this.mapNavigationRight = mapNavigationRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. Use the
    // three-argument form when the view will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps root as the inflated RelativeLayout.
    // Passing true would make the inflater return the parent instead, and bind would search the
    // wrong tree.
    View root = inflater.inflate(R.layout.trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written. If both driveVehicleName and mapNavigationLeft are
      // absent, id stops at R.id.driveVehicleName and only that name appears in the exception.
      id = R.id.driveDistanceForDurationTextView;
      TextView driveDistanceForDurationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveDistanceForDurationTextView == null) {
        break missingId;
      }

      id = R.id.driveLocationTextView;
      TextView driveLocationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveLocationTextView == null) {
        break missingId;
      }

      id = R.id.driveVehicleName;
      TextView driveVehicleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driveVehicleName == null) {
        break missingId;
      }

      id = R.id.mapNavigationLeft;
      ImageView mapNavigationLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationLeft == null) {
        break missingId;
      }

      id = R.id.mapNavigationRight;
      ImageView mapNavigationRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapNavigationRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type fails this cast with ClassCastException,
      // but only after all five lookups succeed.
      return new TripSummaryBinding((RelativeLayout) rootView, driveDistanceForDurationTextView,
          driveLocationTextView, driveVehicleName, mapNavigationLeft, mapNavigationRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
