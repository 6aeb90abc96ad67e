/*
 * Gives typed access to the close button and message text of the dialog_tutorial_reminder layout.
 * Both inflate overloads end in bind, which looks up each required child under the root and builds
 * the object only when all are found; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DialogTutorialReminderBinding implements ViewBinding {
  /**
   * Same view getRoot returns; bind casts the given root to FrameLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView message;

  private DialogTutorialReminderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; attaching happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tutorial_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Example: closeButton found but message absent leaves id at R.id.message when the break
      // fires, so the error text ends in id/message.
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new DialogTutorialReminderBinding((FrameLayout) rootView, closeButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
