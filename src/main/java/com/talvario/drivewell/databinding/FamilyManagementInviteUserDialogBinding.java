/*
 * Binds the invite-user dialog layout, a LinearLayout holding a single EditText for the username.
 * Callers get a binding through inflate, which inflates
 * R.layout.family_management_invite_user_dialog and delegates to bind. They can also call bind
 * directly on a view inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FamilyManagementInviteUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, since bind throws rather than build a binding without it.
   */
  @NonNull
  public final EditText editUsername;

  private FamilyManagementInviteUserDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editUsername) {
    this.rootView = rootView;
    this.editUsername = editUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyManagementInviteUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagementInviteUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_management_invite_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagementInviteUserDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, a missing edit_username is the only case that reaches the exception
    // below.
    missingId: {
      id = R.id.edit_username;
      EditText editUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new FamilyManagementInviteUserDialogBinding((LinearLayout) rootView, editUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
