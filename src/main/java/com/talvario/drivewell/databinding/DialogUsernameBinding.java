/*
 * Binds the dialog_username layout's text entry field and prompt label to typed fields. inflate
 * creates the tree and hands it to bind, which resolves both children by id before constructing,
 * so a returned binding always holds both views; a missing one raises a NullPointerException with
 * that id's resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DialogUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed EditText because bind casts the child found under R.id.newUsernameView to that class.
   */
  @NonNull
  public final EditText newUsernameView;

  @NonNull
  public final TextView usernamePrompt;

  private DialogUsernameBinding(@NonNull LinearLayout rootView, @NonNull EditText newUsernameView,
      @NonNull TextView usernamePrompt) {
    this.rootView = rootView;
    this.newUsernameView = newUsernameView;
    this.usernamePrompt = usernamePrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is added to it
    // explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsernameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides what is reported: if both children are absent, the break fires here
      // and the error names newUsernameView, never usernamePrompt.
      id = R.id.newUsernameView;
      EditText newUsernameView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newUsernameView == null) {
        break missingId;
      }

      id = R.id.usernamePrompt;
      TextView usernamePrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernamePrompt == null) {
        break missingId;
      }

      return new DialogUsernameBinding((LinearLayout) rootView, newUsernameView, usernamePrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
