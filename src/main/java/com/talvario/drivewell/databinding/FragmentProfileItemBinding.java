/*
 * Binds a profile list item laid out in a ConstraintLayout, which is also stored as profileItem.
 * The item contains the profileField and profileValue TextViews, an ImageView and a LinearLayout.
 * inflate creates the tree, and bind turns it into typed fields by looking up four children by id.
 * bind fails with a NullPointerException that names the first child absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentProfileItemBinding implements ViewBinding {
  @NonNull
  public final TextView profileField;

  /**
   * Same object as rootView, assigned from the root cast rather than found by id.
   */
  @NonNull
  public final ConstraintLayout profileItem;

  @NonNull
  public final ImageView profileNext;

  @NonNull
  public final LinearLayout profileNextParent;

  @NonNull
  public final TextView profileValue;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileField, @NonNull ConstraintLayout profileItem,
      @NonNull ImageView profileNext, @NonNull LinearLayout profileNextParent,
      @NonNull TextView profileValue) {
    this.rootView = rootView;
    this.profileField = profileField;
    this.profileItem = profileItem;
    this.profileNext = profileNext;
    this.profileNextParent = profileNextParent;
    this.profileValue = profileValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root; attaching, if requested, is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.profile_field;
      TextView profileField = ViewBindings.findChildViewById(rootView, id);
      if (profileField == null) {
        break missingId;
      }

      // The root needs no lookup or null check; a root of any other type makes this cast throw
      // ClassCastException.
      ConstraintLayout profileItem = (ConstraintLayout) rootView;

      // Order matters only for the error: if both profile_next and profile_value are missing, the
      // break happens here and the message names profile_next.
      id = R.id.profile_next;
      ImageView profileNext = ViewBindings.findChildViewById(rootView, id);
      if (profileNext == null) {
        break missingId;
      }

      id = R.id.profile_next_parent;
      LinearLayout profileNextParent = ViewBindings.findChildViewById(rootView, id);
      if (profileNextParent == null) {
        break missingId;
      }

      id = R.id.profile_value;
      TextView profileValue = ViewBindings.findChildViewById(rootView, id);
      if (profileValue == null) {
        break missingId;
      }

      return new FragmentProfileItemBinding((ConstraintLayout) rootView, profileField, profileItem,
          profileNext, profileNextParent, profileValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
