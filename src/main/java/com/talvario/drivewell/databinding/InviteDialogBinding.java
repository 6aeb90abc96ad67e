/*
 * Binds the invite_dialog layout, a LinearLayout root with a button container, header and body
 * text views, and a negative and a positive button. inflate inflates the layout, attaches it only
 * on request and calls bind; bind resolves the five children by id in order, returning the binding
 * only when none are missing and otherwise throwing a NullPointerException for the first absent
 * id.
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

public final class InviteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private InviteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView dialogBody,
      @NonNull TextView dialogHeader, @NonNull Button negative, @NonNull Button positive) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dialogBody = dialogBody;
    this.dialogHeader = dialogHeader;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_dialog, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id left at the id
    // that was just searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      TextView dialogBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      // positive is searched last, so it is reported only when the four earlier views all exist.
      id = R.id.positive;
      Button positive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new InviteDialogBinding((LinearLayout) rootView, buttonContainer, dialogBody,
          dialogHeader, negative, positive);
    }
    // getResourceName turns the numeric id into its package:id/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
