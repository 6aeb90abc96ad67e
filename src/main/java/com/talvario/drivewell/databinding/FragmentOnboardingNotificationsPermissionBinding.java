/*
 * Holds direct references to the views of the notifications-permission onboarding layout: title
 * and details text, an icon, a dismiss image button and a continue button, all under a ScrollView
 * root. Callers get an instance either by inflating the layout through an inflate overload or by
 * handing an already inflated view to bind, and both paths end in bind. bind looks up each child
 * by id and stops with a NullPointerException naming the first id it cannot find. The fields are
 * final, so an instance keeps the same views for its lifetime.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentOnboardingNotificationsPermissionBinding implements ViewBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton dismissButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button permissionContinue;

  /**
   * Kept private and reachable only through getRoot, which returns it as a ScrollView rather than
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView title;

  private FragmentOnboardingNotificationsPermissionBinding(@NonNull ScrollView rootView,
      @NonNull TextView details, @NonNull ImageButton dismissButton, @NonNull ImageView icon,
      @NonNull Button permissionContinue, @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.dismissButton = dismissButton;
    this.icon = icon;
    this.permissionContinue = permissionContinue;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNotificationsPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params generated from a
    // container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNotificationsPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_onboarding_notifications_permission, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNotificationsPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.permission_continue;
      Button permissionContinue = ViewBindings.findChildViewById(rootView, id);
      if (permissionContinue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast needs the root to be a ScrollView, or
      // it throws ClassCastException.
      return new FragmentOnboardingNotificationsPermissionBinding((ScrollView) rootView, details,
          dismissButton, icon, permissionContinue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
