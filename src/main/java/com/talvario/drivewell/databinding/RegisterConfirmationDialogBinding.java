/*
 * Holds the root and four text views of register_confirmation_dialog; all four, including
 * popup_update and popup_yes, are typed as TextView. inflate creates the view and calls bind. bind
 * looks up each child under the root in field order and throws a NullPointerException naming the
 * first one absent, so every field of a returned binding is non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RegisterConfirmationDialogBinding {
  private final LinearLayout rootView;

  public final TextView popupMessage;

  public final TextView popupTitle;

  public final TextView popupUpdate;

  public final TextView popupYes;

  private RegisterConfirmationDialogBinding(LinearLayout rootView, TextView popupMessage,
      TextView popupTitle, TextView popupUpdate, TextView popupYes) {
    this.rootView = rootView;
    this.popupMessage = popupMessage;
    this.popupTitle = popupTitle;
    this.popupUpdate = popupUpdate;
    this.popupYes = popupYes;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterConfirmationDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterConfirmationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater compute layout params for it without attaching;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.register_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterConfirmationDialogBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after this block, reached only by break,
    // reports the ID that came back null.
    missingId: {
      id = R.id.popup_message;
      TextView popupMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.popup_update;
      TextView popupUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupUpdate == null) {
        break missingId;
      }

      id = R.id.popup_yes;
      TextView popupYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupYes == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast is checked only after all four children are
      // found.
      return new RegisterConfirmationDialogBinding((LinearLayout) rootView, popupMessage,
          popupTitle, popupUpdate, popupYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
