/*
 * Connects the field_policy_number layout to typed, final references for its policy-number edit
 * text, icon, two line views and RelativeLayout root. The inflate overloads produce the view tree
 * and hand its root to bind. bind checks every required child by id, in order, and builds the
 * object only if all of them exist. The first missing id becomes the text of a
 * NullPointerException, so a layout that lacks a child fails at bind time rather than at a later
 * field read.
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

public final class FieldPolicyNumberBinding {
  private final RelativeLayout rootView;

  public final EditText registerPolicyNumberEditText;

  public final ImageView registerPolicyNumberImageView;

  /**
   * This holds the root view itself, which bind casts from rootView, so it matches getRoot().
   */
  public final RelativeLayout registerPolicyNumberLayout;

  public final View registerPolicyNumberLine;

  public final View registerTokenBelowLine;

  private FieldPolicyNumberBinding(RelativeLayout rootView,
      EditText registerPolicyNumberEditText,
      ImageView registerPolicyNumberImageView,
      RelativeLayout registerPolicyNumberLayout, View registerPolicyNumberLine,
      View registerTokenBelowLine) {
    this.rootView = rootView;
    this.registerPolicyNumberEditText = registerPolicyNumberEditText;
    this.registerPolicyNumberImageView = registerPolicyNumberImageView;
    this.registerPolicyNumberLayout = registerPolicyNumberLayout;
    this.registerPolicyNumberLine = registerPolicyNumberLine;
    this.registerTokenBelowLine = registerTokenBelowLine;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, no container layout params are applied, and the root is returned detached.
   */
  public static FieldPolicyNumberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FieldPolicyNumberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The manual addView below handles it, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.field_policy_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FieldPolicyNumberBinding bind(View rootView) {
    // When a required child is missing, id holds the resource id that was not found.
    int id;
    // Each lookup records its id first. For example, if the edit text is missing, the very first
    // check fails, the image and lines are never searched, and the message names
    // register_policy_number_editText.
    missingId: {
      id = R.id.register_policy_number_editText;
      EditText registerPolicyNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPolicyNumberEditText != null) {
        id = R.id.register_policy_number_imageView;
        ImageView registerPolicyNumberImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (registerPolicyNumberImageView != null) {
          // The root must be a RelativeLayout, or this cast throws ClassCastException.
          RelativeLayout registerPolicyNumberLayout = (RelativeLayout) rootView;

          id = R.id.register_policy_number_line;
          View registerPolicyNumberLine = ViewBindings.findChildViewById(rootView, id);
          if (registerPolicyNumberLine != null) {
            id = R.id.register_token_below_line;
            View registerTokenBelowLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTokenBelowLine != null) {
              return new FieldPolicyNumberBinding((RelativeLayout) rootView,
                  registerPolicyNumberEditText, registerPolicyNumberImageView,
                  registerPolicyNumberLayout, registerPolicyNumberLine, registerTokenBelowLine);
            }
          }
        }
      }
      // This is reached only when some lookup returned null.
      break missingId;
    }
    // getResourceName makes the reported id readable by using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
