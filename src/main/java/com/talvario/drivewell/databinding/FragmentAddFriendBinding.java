/*
 * Binds the fragment_add_friend layout: a RelativeLayout root holding an add-by-username TextView,
 * an empty-state message, a ListView and a ProgressBar. bind searches for these four in that order
 * and throws a NullPointerException naming the first id that is not found. The inflate overloads
 * inflate the layout, optionally add it to a parent, and then pass the root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  public final TextView addByUsername;

  @NonNull
  public final TextView addFriendEmptyMessage;

  @NonNull
  public final ListView addFriendListview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentAddFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addByUsername, @NonNull TextView addFriendEmptyMessage,
      @NonNull ListView addFriendListview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addByUsername = addByUsername;
    this.addFriendEmptyMessage = addFriendEmptyMessage;
    this.addFriendListview = addFriendListview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each lookup its id is kept in id, so the failure path can report the exact missing
      // view.
      id = R.id.addByUsername;
      TextView addByUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addByUsername == null) {
        break missingId;
      }

      id = R.id.addFriendEmptyMessage;
      TextView addFriendEmptyMessage =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addFriendEmptyMessage == null) {
        break missingId;
      }

      id = R.id.addFriendListview;
      ListView addFriendListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (addFriendListview == null) {
        break missingId;
      }

      // The last lookup; if it fails, the three views already found are discarded along with it.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentAddFriendBinding((RelativeLayout) rootView, addByUsername,
          addFriendEmptyMessage, addFriendListview, progressBar);
    }
    // For example, a layout lacking the ListView stops at that lookup, and the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned for bind. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
