/*
 * Holds the acknowledge button and the header and message text views of the dialog_welcome_in_app
 * layout. Callers either inflate it, which runs bind on the fresh tree, or call bind on an
 * existing tree; bind checks the three children in a fixed order and either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DialogWelcomeInAppBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot; bind requires it to be a LinearLayout and casts it
   * only after all three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butAcknowledge;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtMessage;

  private DialogWelcomeInAppBinding(@NonNull LinearLayout rootView, @NonNull Button butAcknowledge,
      @NonNull TextView txtHeader, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.butAcknowledge = butAcknowledge;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_welcome_in_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeInAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butAcknowledge;
      Button butAcknowledge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butAcknowledge == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only when the button and header were found; if txtMessage is absent, id keeps
      // R.id.txtMessage and the error names it.
      id = R.id.txtMessage;
      TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new DialogWelcomeInAppBinding((LinearLayout) rootView, butAcknowledge, txtHeader,
          txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
