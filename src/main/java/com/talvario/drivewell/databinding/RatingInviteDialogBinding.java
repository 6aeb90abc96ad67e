/*
 * Wraps the rating_invite_dialog layout, whose LinearLayout root holds a button container, header
 * and body text, and two buttons. inflate builds the view tree and hands it to bind. bind resolves
 * the five children in order and throws a NullPointerException naming the first one missing, so
 * callers can rely on every field being non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RatingInviteDialogBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttonContainer;

  public final TextView dialogBody;

  public final TextView dialogHeader;

  public final Button noThanks;

  public final Button rateNow;

  private RatingInviteDialogBinding(LinearLayout rootView, LinearLayout buttonContainer,
      TextView dialogBody, TextView dialogHeader, Button noThanks, Button rateNow) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dialogBody = dialogBody;
    this.dialogHeader = dialogHeader;
    this.noThanks = noThanks;
    this.rateNow = rateNow;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RatingInviteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RatingInviteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching, and
    // bind then runs on the same root.
    View root = inflater.inflate(R.layout.rating_invite_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingInviteDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. A child found with the wrong widget type, such as a TextView
      // under no_thanks, fails on its cast with ClassCastException instead of the missing-view
      // error.
      id = R.id.buttonContainer;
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

      id = R.id.no_thanks;
      Button noThanks = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rate_now;
      Button rateNow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      // The root cast comes last here, so missing children are reported before a wrong root type.
      return new RatingInviteDialogBinding((LinearLayout) rootView, buttonContainer, dialogBody,
          dialogHeader, noThanks, rateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
