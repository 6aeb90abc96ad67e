/*
 * Binds the field_name layout, which has three edit texts, an icon, two line views and a
 * RelativeLayout root, to final fields, so code reads the views without searching for them. Both
 * inflate overloads finish in bind. bind checks the six required children in a fixed order and
 * constructs only after all of them are found. If one is missing, the result is a
 * NullPointerException that names the first missing id, and no partial binding is returned.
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

public final class FieldNameBinding {
  private final RelativeLayout rootView;

  public final EditText registerFirstNameEditText;

  public final ImageView registerNameImageView;

  /**
   * This is the root itself, cast from rootView in bind, so it is the same view that getRoot()
   * returns.
   */
  public final RelativeLayout registerNameLayout;

  public final View registerNameLine;

  public final EditText registerNamePrimaryEditText;

  public final EditText registerNameSecondaryEditText;

  public final View registerTokenBelowLine;

  private FieldNameBinding(RelativeLayout rootView,
      EditText registerFirstNameEditText, ImageView registerNameImageView,
      RelativeLayout registerNameLayout, View registerNameLine,
      EditText registerNamePrimaryEditText, EditText registerNameSecondaryEditText,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerFirstNameEditText = registerFirstNameEditText;
    this.registerNameImageView = registerNameImageView;
    this.registerNameLayout = registerNameLayout;
    this.registerNameLine = registerNameLine;
    this.registerNamePrimaryEditText = registerNamePrimaryEditText;
    this.registerNameSecondaryEditText = registerNameSecondaryEditText;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root view takes no layout params from a container and is returned
   * unattached.
   */
  public static FieldNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step instead of the inflater. parent supplies layout params
    // when given, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.field_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldNameBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // The order is first-name edit text, image, line, primary edit text, secondary edit text, then
    // below line. id tracks the current step, so if only register_name_secondary_editText is
    // missing, the first four checks pass and the exception names that id.
    missingId: {
      id = R.id.register_first_name_editText;
      EditText registerFirstNameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerFirstNameEditText != null) {
        id = R.id.register_name_imageView;
        ImageView registerNameImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerNameImageView != null) {
          // The root must be a RelativeLayout, or this cast throws ClassCastException.
          RelativeLayout registerNameLayout = (RelativeLayout) rootView;

          id = R.id.register_name_line;
          View registerNameLine = ViewBindings.findChildViewById(rootView, id);
          if (registerNameLine != null) {
            id = R.id.register_name_primary_editText;
            EditText registerNamePrimaryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (registerNamePrimaryEditText != null) {
              id = R.id.register_name_secondary_editText;
              EditText registerNameSecondaryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
              if (registerNameSecondaryEditText != null) {
                id = R.id.register_token_below_line;
                View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
                if (registerTokenBelowLine != null) {
                  return new FieldNameBinding((RelativeLayout) rootView, registerFirstNameEditText,
                      registerNameImageView, registerNameLayout, registerNameLine,
                      registerNamePrimaryEditText, registerNameSecondaryEditText,
                      registerTokenBelowLine);
                }
              }
            }
          }
        }
      }
      // This is reached only after one of the six null checks fails, and it jumps past the return
      // to the throw.
      break missingId;
    }
    // The numeric id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
