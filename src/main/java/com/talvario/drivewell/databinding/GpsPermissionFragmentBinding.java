/*
 * Binds the gps_permission_fragment layout to four typed child views under a RelativeLayout root.
 * inflate inflates the layout, optionally adds it to a parent, and passes the view to bind; bind
 * looks up gps_permission_continue, gps_permission_description, gps_permission_where_to and
 * gps_permission_why in that order and constructs the binding only if all four exist, otherwise
 * throwing a NullPointerException naming the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class GpsPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button gpsPermissionContinue;

  @NonNull
  public final TextView gpsPermissionDescription;

  @NonNull
  public final TextView gpsPermissionWhereTo;

  @NonNull
  public final TextView gpsPermissionWhy;

  private GpsPermissionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gpsPermissionContinue, @NonNull TextView gpsPermissionDescription,
      @NonNull TextView gpsPermissionWhereTo, @NonNull TextView gpsPermissionWhy) {
    this.rootView = rootView;
    this.gpsPermissionContinue = gpsPermissionContinue;
    this.gpsPermissionDescription = gpsPermissionDescription;
    this.gpsPermissionWhereTo = gpsPermissionWhereTo;
    this.gpsPermissionWhy = gpsPermissionWhy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; the
    // parent only lends layout parameters until addView runs.
    View root = inflater.inflate(R.layout.gps_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsPermissionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, skipping
    // the constructor call.
    missingId: {
      id = R.id.gps_permission_continue;
      Button gpsPermissionContinue =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionContinue == null) {
        break missingId;
      }

      id = R.id.gps_permission_description;
      TextView gpsPermissionDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionDescription == null) {
        break missingId;
      }

      id = R.id.gps_permission_where_to;
      TextView gpsPermissionWhereTo =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionWhereTo == null) {
        break missingId;
      }

      id = R.id.gps_permission_why;
      TextView gpsPermissionWhy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionWhy == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as a ClassCastException only after
      // all four children were found.
      return new GpsPermissionFragmentBinding((RelativeLayout) rootView, gpsPermissionContinue,
          gpsPermissionDescription, gpsPermissionWhereTo, gpsPermissionWhy);
    }
    // Example: with gps_permission_where_to missing, continue and description are found, the third
    // lookup breaks, and the message names gps_permission_where_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
