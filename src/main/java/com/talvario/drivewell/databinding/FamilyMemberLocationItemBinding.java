/*
 * Binds a location list item: a LinearLayout root with a username text view and a last-location
 * text view. inflate inflates R.layout.family_member_location_item and passes the root to bind.
 * bind finds both views by id in a fixed order and either returns a complete binding or throws,
 * naming the first id not found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FamilyMemberLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLastLocation;

  @NonNull
  public final TextView txtUsername;

  private FamilyMemberLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLastLocation, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.txtLastLocation = txtLastLocation;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the view is added to it below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.family_member_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberLocationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // txt_last_location is checked before txt_username, so if both are absent the exception names
    // txt_last_location.
    missingId: {
      id = R.id.txt_last_location;
      TextView txtLastLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocation == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new FamilyMemberLocationItemBinding((LinearLayout) rootView, txtLastLocation,
          txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
