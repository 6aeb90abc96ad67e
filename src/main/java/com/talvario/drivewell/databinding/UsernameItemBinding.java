/*
 * Binds the username_item layout under a RelativeLayout root to an ImageView, a ProgressBar and
 * two TextViews. inflate creates the tree, and bind checks the four IDs in order, so a binding
 * exists only when all four are present. The binding keeps no state beyond these references.
 * Showing or hiding the progress bar, the button or the added text is done by whoever uses the
 * fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class UsernameItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addFriendButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userAddedText;

  @NonNull
  public final TextView username;

  private UsernameItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addFriendButton,
      @NonNull ProgressBar progressBar, @NonNull TextView userAddedText,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.progressBar = progressBar;
    this.userAddedText = userAddedText;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching through addView afterwards keeps root as the
    // RelativeLayout that bind expects.
    View root = inflater.inflate(R.layout.username_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order affects only the error message. If both progressBar and username are missing, id
      // stops at R.id.progressBar and that is the name reported.
      id = R.id.addFriendButton;
      ImageView addFriendButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar is a widely used ID. Because the search starts at this root's children, a
      // ProgressBar with the same ID elsewhere in the screen is not matched.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userAddedText;
      TextView userAddedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAddedText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the supplied root is any other
      // ViewGroup.
      return new UsernameItemBinding((RelativeLayout) rootView, addFriendButton, progressBar,
          userAddedText, username);
    }
    // This line is reached only through a break, so id always holds one of the four IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
