/*
 * Binds the invite_friends_from_contacts_item layout, a RelativeLayout root holding one TextView
 * with id invite_friends_username. inflate inflates the layout, adds it to a parent only when
 * asked and calls bind, which finds that text view or throws.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class InviteFriendsFromContactsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView inviteFriendsUsername;

  private InviteFriendsFromContactsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView inviteFriendsUsername) {
    this.rootView = rootView;
    this.inviteFriendsUsername = inviteFriendsUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsFromContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsFromContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself, which bind then casts; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.invite_friends_from_contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsFromContactsItemBinding bind(@NonNull View rootView) {
    // Single required view, so the null check throws directly instead of using a labeled block;
    // the message names the id through getResourceName.
    int id = R.id.invite_friends_username;
    TextView inviteFriendsUsername =
        (TextView) ViewBindings.findChildViewById(rootView, id);
    if (inviteFriendsUsername == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException only after the username view was found.
    return new InviteFriendsFromContactsItemBinding((RelativeLayout) rootView,
        inviteFriendsUsername);
  }
}
