/*
 * Gives typed access to the field_registration_token layout: lines above and below a token edit
 * text, an icon and the RelativeLayout root. Both inflate overloads end in bind. bind can also
 * wrap an existing root. It searches for the four required children by id, and it builds the
 * object only when every search succeeds. A missing child is reported as a NullPointerException
 * with its resource name.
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

public final class FieldRegistrationTokenBinding {
  private final RelativeLayout rootView;

  public final View registerTokenAboveLine;

  public final View registerTokenBelowLine;

  public final EditText registerTokenEditText;

  public final ImageView registerTokenImageView;

  /**
   * This is the root itself, cast from rootView in bind rather than found by id, so it is the same
   * view as getRoot().
   */
  public final RelativeLayout registerTokenLayout;

  private FieldRegistrationTokenBinding(RelativeLayout rootView,
      View registerTokenAboveLine, View registerTokenBelowLine,
      EditText registerTokenEditText, ImageView registerTokenImageView,
      RelativeLayout registerTokenLayout) {
    this.rootView = rootView;
    this.registerTokenAboveLine = registerTokenAboveLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
    this.registerTokenEditText = registerTokenEditText;
    this.registerTokenImageView = registerTokenImageView;
    this.registerTokenLayout = registerTokenLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FieldRegistrationTokenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldRegistrationTokenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. parent still gives the root its layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.field_registration_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldRegistrationTokenBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // The checks run in a different order from the sibling layouts: above line, below line, edit
    // text, then image. For example, a layout that has only the below line fails at the first
    // step, and the message names register_token_above_line.
    missingId: {
      id = R.id.register_token_above_line;
      View registerTokenAboveLine = ViewBindings.findChildViewById(rootView, id);
      if (registerTokenAboveLine != null) {
        id = R.id.register_token_below_line;
        View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
        if (registerTokenBelowLine != null) {
          id = R.id.register_token_editText;
          EditText registerTokenEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
          if (registerTokenEditText != null) {
            id = R.id.register_token_imageView;
            ImageView registerTokenImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (registerTokenImageView != null) {
              // The root is cast only after all four children are found. A non-RelativeLayout root
              // throws ClassCastException here.
              RelativeLayout registerTokenLayout = (RelativeLayout) rootView;

              return new FieldRegistrationTokenBinding((RelativeLayout) rootView,
                  registerTokenAboveLine, registerTokenBelowLine, registerTokenEditText,
                  registerTokenImageView, registerTokenLayout);
            }
          }
        }
      }
      // This is reached only after a failed lookup, and it jumps to the throw below.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
