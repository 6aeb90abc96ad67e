/*
 * Inflates or wraps the field_enrollment_code layout and exposes typed references to its views: an
 * edit text, an image, two line views and the RelativeLayout root. Both inflate overloads end in
 * bind. bind looks up each required child by id and builds the instance only when all of them are
 * found. If any is missing, it throws a NullPointerException that names the first missing id. The
 * references are resolved once and held in final fields, so callers read them directly instead of
 * searching the view tree again.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class FieldEnrollmentCodeBinding {
  private final RelativeLayout rootView;

  public final EditText registerEnrollmentCodeEditText;

  public final ImageView registerEnrollmentCodeImageView;

  /**
   * This is the root itself, not a child. bind casts rootView to fill it, so this field and
   * getRoot() return the same view.
   */
  public final RelativeLayout registerEnrollmentCodeLayout;

  public final View registerEnrollmentCodeLine;

  public final View registerTokenBelowLine;

  private FieldEnrollmentCodeBinding(RelativeLayout rootView,
      EditText registerEnrollmentCodeEditText,
      ImageView registerEnrollmentCodeImageView,
      RelativeLayout registerEnrollmentCodeLayout, View registerEnrollmentCodeLine,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerEnrollmentCodeEditText = registerEnrollmentCodeEditText;
    this.registerEnrollmentCodeImageView = registerEnrollmentCodeImageView;
    this.registerEnrollmentCodeLayout = registerEnrollmentCodeLayout;
    this.registerEnrollmentCodeLine = registerEnrollmentCodeLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view has no container to take layout params from, and it is returned
   * detached.
   */
  public static FieldEnrollmentCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldEnrollmentCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is added by hand
    // below. A non-null parent still supplies layout params for the root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.field_enrollment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldEnrollmentCodeBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // Every lookup sets id before searching, so a break leaves id on the first child that was not
    // found. For example, if the edit text and image are found but the line is missing, the
    // message names register_enrollment_code_line and the below-line lookup never runs.
    missingId: {
      id = R.id.register_enrollment_code_editText;
      EditText registerEnrollmentCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerEnrollmentCodeEditText != null) {
        id = R.id.register_enrollment_code_imageView;
        ImageView registerEnrollmentCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerEnrollmentCodeImageView != null) {
          // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
          RelativeLayout registerEnrollmentCodeLayout = (RelativeLayout) rootView;

          id = R.id.register_enrollment_code_line;
          View registerEnrollmentCodeLine = ViewBindings.findChildViewById(rootView, id);
          if (registerEnrollmentCodeLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldEnrollmentCodeBinding((RelativeLayout) rootView,
                  registerEnrollmentCodeEditText, registerEnrollmentCodeImageView,
                  registerEnrollmentCodeLayout, registerEnrollmentCodeLine, registerTokenBelowLine);
            }
          }
        }
      }
      // This is reached only after a lookup returned null, and it jumps to the throw below.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
