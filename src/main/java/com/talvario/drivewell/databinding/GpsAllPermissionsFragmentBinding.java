/*
 * Binds the gps_all_permissions_fragment layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads end in bind: the one-argument form passes no parent and
 * no attach, and the three-argument form inflates the layout, optionally adds it to the parent,
 * then hands the view to bind. bind looks up eight required child views by id in a fixed order and
 * builds the instance only when every one is found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class GpsAllPermissionsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBarSpacing;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout allPermissionsLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button gpsPermissionContinue;

  @NonNull
  public final TextView gpsPermissionDescription;

  @NonNull
  public final LinearLayout gpsPermissionLayoutContinue;

  @NonNull
  public final TextView gpsPermissionTitle;

  @NonNull
  public final TextView gpsPermissionWhy;

  @NonNull
  public final TextView step;

  /**
   * Private, so bind is the only way in; it calls this only after every lookup returned a view,
   * which is what keeps each public field non-null.
   */
  private GpsAllPermissionsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBarSpacing, @NonNull RelativeLayout allPermissionsLayout,
      @NonNull ImageView closeButton, @NonNull Button gpsPermissionContinue,
      @NonNull TextView gpsPermissionDescription,
      @NonNull LinearLayout gpsPermissionLayoutContinue, @NonNull TextView gpsPermissionTitle,
      @NonNull TextView gpsPermissionWhy, @NonNull TextView step) {
    this.rootView = rootView;
    this.actionBarSpacing = actionBarSpacing;
    this.allPermissionsLayout = allPermissionsLayout;
    this.closeButton = closeButton;
    this.gpsPermissionContinue = gpsPermissionContinue;
    this.gpsPermissionDescription = gpsPermissionDescription;
    this.gpsPermissionLayoutContinue = gpsPermissionLayoutContinue;
    this.gpsPermissionTitle = gpsPermissionTitle;
    this.gpsPermissionWhy = gpsPermissionWhy;
    this.step = step;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsAllPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsAllPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the inflated layout rather than the parent;
    // the parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.gps_all_permissions_fragment, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsAllPermissionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing; the return is reached only when all eight views are found.
    missingId: {
      id = R.id.action_bar_spacing;
      LinearLayout actionBarSpacing =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarSpacing == null) {
        break missingId;
      }

      // Cast rather than searched, so a root that is not a RelativeLayout fails with a
      // ClassCastException here, after action_bar_spacing has already been found.
      RelativeLayout allPermissionsLayout = (RelativeLayout) rootView;

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.gps_permission_layout_continue;
      LinearLayout gpsPermissionLayoutContinue =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionLayoutContinue == null) {
        break missingId;
      }

      id = R.id.gps_permission_title;
      TextView gpsPermissionTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionTitle == null) {
        break missingId;
      }

      id = R.id.gps_permission_why;
      TextView gpsPermissionWhy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gpsPermissionWhy == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      return new GpsAllPermissionsFragmentBinding((RelativeLayout) rootView, actionBarSpacing,
          allPermissionsLayout, closeButton, gpsPermissionContinue, gpsPermissionDescription,
          gpsPermissionLayoutContinue, gpsPermissionTitle, gpsPermissionWhy, step);
    }
    // Example: if both close_button and step are absent, the break happens at close_button, so
    // only that name, in the package:id/entry form from getResourceName, ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
